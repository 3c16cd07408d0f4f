/*
 * Creates AddCustomer use cases for Dagger. Each one is constructed with a Documents repository,
 * then its UseCaseInterceptor is set through the setter shared by AbstractResultUseCase. Both
 * providers are stored unresolved and are consulted only when get() runs.
 */
package it.lanvoria.android.domain.usecases;

import dagger.internal.Factory;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;
import it.lanvoria.android.domain.repositories.Documents;

import javax.inject.Provider;

public final class AddCustomer_Factory implements Factory<AddCustomer> {
  private final Provider<Documents> documentsProvider;

  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public AddCustomer_Factory(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.documentsProvider = documentsProvider;
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  @Override
  public AddCustomer get() {
    AddCustomer instance = newInstance(documentsProvider.get());
    // Runs after the constructor because the interceptor is applied by a setter, not passed to
    // AddCustomer's constructor.
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
    return instance;
  }

  public static AddCustomer_Factory create(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new AddCustomer_Factory(documentsProvider, useCaseInterceptorProvider);
  }

  /**
   * Does not set the interceptor; a caller using this directly must inject it afterwards.
   */
  public static AddCustomer newInstance(Documents documents) {
    return new AddCustomer(documents);
  }
}

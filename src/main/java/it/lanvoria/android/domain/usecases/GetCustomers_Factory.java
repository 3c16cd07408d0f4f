/*
 * Creates GetCustomers objects for Dagger in two steps. It builds one with a Documents from its
 * provider, then sets a UseCaseInterceptor from the other provider. Both providers are called anew
 * on each get().
 */
package it.lanvoria.android.domain.usecases;

import dagger.internal.Factory;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;
import it.lanvoria.android.domain.repositories.Documents;

import javax.inject.Provider;

public final class GetCustomers_Factory implements Factory<GetCustomers> {
  private final Provider<Documents> documentsProvider;

  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public GetCustomers_Factory(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.documentsProvider = documentsProvider;
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  /**
   * The instance must exist before the interceptor can be set, hence constructor first and setter
   * second.
   */
  @Override
  public GetCustomers get() {
    GetCustomers instance = newInstance(documentsProvider.get());
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
    return instance;
  }

  public static GetCustomers_Factory create(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new GetCustomers_Factory(documentsProvider, useCaseInterceptorProvider);
  }

  /**
   * Runs the constructor only, so no interceptor is attached to an object made here.
   */
  public static GetCustomers newInstance(Documents documents) {
    return new GetCustomers(documents);
  }
}

/*
 * Supplies AddProjectRow use cases. get() resolves the Documents provider and constructs the use
 * case, then resolves the UseCaseInterceptor provider and injects it through the
 * AbstractResultUseCase setter. The order is fixed because the interceptor is not a constructor
 * argument.
 */
package it.lanvoria.android.domain.usecases;

import dagger.internal.Factory;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;
import it.lanvoria.android.domain.repositories.Documents;

import javax.inject.Provider;

public final class AddProjectRow_Factory implements Factory<AddProjectRow> {
  private final Provider<Documents> documentsProvider;

  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public AddProjectRow_Factory(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.documentsProvider = documentsProvider;
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  @Override
  public AddProjectRow get() {
    AddProjectRow instance = newInstance(documentsProvider.get());
    // Calls the base-class helper directly, the same call AddProjectRow_MembersInjector makes, so
    // no injector object is needed.
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
    return instance;
  }

  public static AddProjectRow_Factory create(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new AddProjectRow_Factory(documentsProvider, useCaseInterceptorProvider);
  }

  /**
   * Performs only the constructor step; the setter call happens in get().
   */
  public static AddProjectRow newInstance(Documents documents) {
    return new AddProjectRow(documents);
  }
}

/*
 * Builds AddUser use cases. Each get() asks the Documents provider for a repository and constructs
 * the use case with it. It then asks the UseCaseInterceptor provider and injects the result
 * through the setter inherited from AbstractResultUseCase. create and the constructor only wrap
 * the providers.
 */
package it.lanvoria.android.domain.usecases;

import dagger.internal.Factory;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;
import it.lanvoria.android.domain.repositories.Documents;

import javax.inject.Provider;

public final class AddUser_Factory implements Factory<AddUser> {
  private final Provider<Documents> documentsProvider;

  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public AddUser_Factory(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.documentsProvider = documentsProvider;
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  @Override
  public AddUser get() {
    AddUser instance = newInstance(documentsProvider.get());
    // Can only run once the instance exists, because the interceptor is applied to the object just
    // created.
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
    return instance;
  }

  public static AddUser_Factory create(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new AddUser_Factory(documentsProvider, useCaseInterceptorProvider);
  }

  /**
   * Runs the constructor alone, without the interceptor injection that get() adds.
   */
  public static AddUser newInstance(Documents documents) {
    return new AddUser(documents);
  }
}

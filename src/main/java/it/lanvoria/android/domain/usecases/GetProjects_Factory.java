/*
 * Creates GetProjects objects for Dagger. It constructs each with a Documents from its provider,
 * then passes in a UseCaseInterceptor from a second provider. Both providers are queried again on
 * every get().
 */
package it.lanvoria.android.domain.usecases;

import dagger.internal.Factory;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;
import it.lanvoria.android.domain.repositories.Documents;

import javax.inject.Provider;

public final class GetProjects_Factory implements Factory<GetProjects> {
  private final Provider<Documents> documentsProvider;

  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public GetProjects_Factory(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.documentsProvider = documentsProvider;
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  /**
   * Construction must come first, because the interceptor step needs an existing instance.
   */
  @Override
  public GetProjects get() {
    GetProjects instance = newInstance(documentsProvider.get());
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
    return instance;
  }

  public static GetProjects_Factory create(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new GetProjects_Factory(documentsProvider, useCaseInterceptorProvider);
  }

  /**
   * Runs only the constructor, so this class sets no interceptor on an object made here.
   */
  public static GetProjects newInstance(Documents documents) {
    return new GetProjects(documents);
  }
}

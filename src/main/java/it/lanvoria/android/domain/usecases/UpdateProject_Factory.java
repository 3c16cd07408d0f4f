/*
 * Builds UpdateProject objects for Dagger. It passes a Documents repository to the constructor via
 * newInstance and afterwards injects a UseCaseInterceptor through the AbstractResultUseCase
 * injector. Both providers are kept unresolved until get() runs, and each get() call draws from
 * them again.
 */
package it.lanvoria.android.domain.usecases;

import dagger.internal.Factory;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;
import it.lanvoria.android.domain.repositories.Documents;

import javax.inject.Provider;

public final class UpdateProject_Factory implements Factory<UpdateProject> {
  private final Provider<Documents> documentsProvider;

  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public UpdateProject_Factory(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.documentsProvider = documentsProvider;
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  @Override
  public UpdateProject get() {
    // Construction comes before member injection, since the interceptor is set on the finished
    // instance.
    UpdateProject instance = newInstance(documentsProvider.get());
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
    return instance;
  }

  public static UpdateProject_Factory create(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new UpdateProject_Factory(documentsProvider, useCaseInterceptorProvider);
  }

  /**
   * The result has no interceptor yet, so a direct caller must inject one before relying on it.
   */
  public static UpdateProject newInstance(Documents documents) {
    return new UpdateProject(documents);
  }
}

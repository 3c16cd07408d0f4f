/*
 * Builds DeleteProject objects for Dagger. It first constructs one with a Documents from its
 * provider, then passes it a UseCaseInterceptor from the second provider. Both providers are asked
 * again on every get().
 */
package it.lanvoria.android.domain.usecases;

import dagger.internal.Factory;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;
import it.lanvoria.android.domain.repositories.Documents;

import javax.inject.Provider;

public final class DeleteProject_Factory implements Factory<DeleteProject> {
  private final Provider<Documents> documentsProvider;

  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public DeleteProject_Factory(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.documentsProvider = documentsProvider;
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  /**
   * Order matters: the interceptor can only be set on an instance that the constructor has already
   * produced.
   */
  @Override
  public DeleteProject get() {
    DeleteProject instance = newInstance(documentsProvider.get());
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
    return instance;
  }

  public static DeleteProject_Factory create(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new DeleteProject_Factory(documentsProvider, useCaseInterceptorProvider);
  }

  /**
   * Calls the constructor alone, so an object from here has no interceptor set by this class.
   */
  public static DeleteProject newInstance(Documents documents) {
    return new DeleteProject(documents);
  }
}

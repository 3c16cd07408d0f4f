/*
 * Builds UpdateProjectRow objects for Dagger. get() asks the Documents provider for a repository,
 * constructs the use case through newInstance, then sets its UseCaseInterceptor through the
 * AbstractResultUseCase injector. The providers are stored at construction but not resolved, so
 * each get() call draws from both again.
 */
package it.lanvoria.android.domain.usecases;

import dagger.internal.Factory;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;
import it.lanvoria.android.domain.repositories.Documents;

import javax.inject.Provider;

public final class UpdateProjectRow_Factory implements Factory<UpdateProjectRow> {
  private final Provider<Documents> documentsProvider;

  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public UpdateProjectRow_Factory(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.documentsProvider = documentsProvider;
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  @Override
  public UpdateProjectRow get() {
    // The constructor has to run first, because the interceptor can only be injected into an
    // object that already exists.
    UpdateProjectRow instance = newInstance(documentsProvider.get());
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
    return instance;
  }

  public static UpdateProjectRow_Factory create(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new UpdateProjectRow_Factory(documentsProvider, useCaseInterceptorProvider);
  }

  /**
   * This builds the object without the interceptor, so a caller that uses it directly must inject
   * the interceptor itself.
   */
  public static UpdateProjectRow newInstance(Documents documents) {
    return new UpdateProjectRow(documents);
  }
}

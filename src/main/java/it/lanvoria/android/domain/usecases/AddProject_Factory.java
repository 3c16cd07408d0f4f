/*
 * Produces AddProject use cases. The Documents repository goes in through the constructor, and the
 * UseCaseInterceptor is set right after through the AbstractResultUseCase setter. The factory
 * keeps both providers and resolves them anew inside every get().
 */
package it.lanvoria.android.domain.usecases;

import dagger.internal.Factory;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;
import it.lanvoria.android.domain.repositories.Documents;

import javax.inject.Provider;

public final class AddProject_Factory implements Factory<AddProject> {
  private final Provider<Documents> documentsProvider;

  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public AddProject_Factory(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.documentsProvider = documentsProvider;
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  @Override
  public AddProject get() {
    AddProject instance = newInstance(documentsProvider.get());
    // Skipping this step would leave setUseCaseInterceptor uncalled on the returned AddProject,
    // since newInstance does not call it.
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
    return instance;
  }

  public static AddProject_Factory create(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new AddProject_Factory(documentsProvider, useCaseInterceptorProvider);
  }

  /**
   * Static constructor call on values that are already resolved, kept separate from the injection
   * step.
   */
  public static AddProject newInstance(Documents documents) {
    return new AddProject(documents);
  }
}

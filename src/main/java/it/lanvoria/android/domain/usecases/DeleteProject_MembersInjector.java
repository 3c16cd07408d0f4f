/*
 * Gives a DeleteProject that already exists its UseCaseInterceptor, through Dagger's
 * MembersInjector contract. It holds only a provider and asks it for the interceptor every time
 * injection runs.
 */
package it.lanvoria.android.domain.usecases;

import dagger.MembersInjector;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;

import javax.inject.Provider;

public final class DeleteProject_MembersInjector
    implements MembersInjector<DeleteProject> {
  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public DeleteProject_MembersInjector(
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  public static MembersInjector<DeleteProject> create(
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new DeleteProject_MembersInjector(useCaseInterceptorProvider);
  }

  /**
   * Each call draws from the provider again. Sharing one interceptor across instances depends on
   * how that provider is bound.
   */
  @Override
  public void injectMembers(DeleteProject instance) {
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
  }
}

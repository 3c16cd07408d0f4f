/*
 * Sets a UseCaseInterceptor on a DeleteProjectRow that already exists, using Dagger's
 * MembersInjector contract. It keeps just a provider and asks it for a value each time injection
 * runs.
 */
package it.lanvoria.android.domain.usecases;

import dagger.MembersInjector;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;

import javax.inject.Provider;

public final class DeleteProjectRow_MembersInjector
    implements MembersInjector<DeleteProjectRow> {
  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public DeleteProjectRow_MembersInjector(
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  public static MembersInjector<DeleteProjectRow> create(
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new DeleteProjectRow_MembersInjector(useCaseInterceptorProvider);
  }

  /**
   * Calls the provider on every injection. Whether separate instances receive the same interceptor
   * depends on how that provider is bound.
   */
  @Override
  public void injectMembers(DeleteProjectRow instance) {
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
  }
}

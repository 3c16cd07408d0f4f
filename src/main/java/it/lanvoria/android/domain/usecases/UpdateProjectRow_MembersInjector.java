/*
 * Sets the UseCaseInterceptor on an UpdateProjectRow that was built elsewhere, for Dagger member
 * injection. create() wraps the provider, and each injectMembers() call fetches one interceptor
 * from it.
 */
package it.lanvoria.android.domain.usecases;

import dagger.MembersInjector;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;

import javax.inject.Provider;

public final class UpdateProjectRow_MembersInjector implements MembersInjector<UpdateProjectRow> {
  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public UpdateProjectRow_MembersInjector(Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  public static MembersInjector<UpdateProjectRow> create(
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new UpdateProjectRow_MembersInjector(useCaseInterceptorProvider);
  }

  @Override
  public void injectMembers(UpdateProjectRow instance) {
    // Delegates to AbstractResultUseCase's injector, so UpdateProjectRow must be usable as that
    // type. The factory's get() makes the same call after construction.
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
  }
}

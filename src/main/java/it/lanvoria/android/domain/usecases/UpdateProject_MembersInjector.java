/*
 * Injects a UseCaseInterceptor into an UpdateProject created outside Dagger's factory. create()
 * wraps the provider, and injectMembers() pulls one interceptor from it on each call.
 */
package it.lanvoria.android.domain.usecases;

import dagger.MembersInjector;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;

import javax.inject.Provider;

public final class UpdateProject_MembersInjector implements MembersInjector<UpdateProject> {
  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public UpdateProject_MembersInjector(Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  public static MembersInjector<UpdateProject> create(
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new UpdateProject_MembersInjector(useCaseInterceptorProvider);
  }

  @Override
  public void injectMembers(UpdateProject instance) {
    // The setting goes through the AbstractResultUseCase injector, so UpdateProject must be
    // assignable to that type. This is the same step UpdateProject_Factory.get() performs.
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
  }
}

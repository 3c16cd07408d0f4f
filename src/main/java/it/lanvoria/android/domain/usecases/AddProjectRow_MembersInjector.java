/*
 * Injects a UseCaseInterceptor into an existing AddProjectRow. On each call, injectMembers asks
 * the provider for an interceptor and passes it to the static AbstractResultUseCase helper, which
 * invokes setUseCaseInterceptor. The Documents repository supplied to the constructor is
 * untouched.
 */
package it.lanvoria.android.domain.usecases;

import dagger.MembersInjector;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;

import javax.inject.Provider;

public final class AddProjectRow_MembersInjector implements MembersInjector<AddProjectRow> {
  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public AddProjectRow_MembersInjector(Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  public static MembersInjector<AddProjectRow> create(
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new AddProjectRow_MembersInjector(useCaseInterceptorProvider);
  }

  @Override
  public void injectMembers(AddProjectRow instance) {
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
  }
}

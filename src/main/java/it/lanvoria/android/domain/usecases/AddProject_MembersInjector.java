/*
 * Sets the UseCaseInterceptor on an AddProject constructed by other means. It reuses the
 * AbstractResultUseCase helper, so the setter path matches the one AddProject_Factory uses. The
 * Documents repository is not handled here.
 */
package it.lanvoria.android.domain.usecases;

import dagger.MembersInjector;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;

import javax.inject.Provider;

public final class AddProject_MembersInjector implements MembersInjector<AddProject> {
  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public AddProject_MembersInjector(Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  public static MembersInjector<AddProject> create(
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new AddProject_MembersInjector(useCaseInterceptorProvider);
  }

  @Override
  public void injectMembers(AddProject instance) {
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
  }
}

/*
 * Injects the UseCaseInterceptor into an AddCompany that already exists, delegating to the
 * AbstractResultUseCase helper. It leaves the Documents dependency alone, since that one is passed
 * to the constructor.
 */
package it.lanvoria.android.domain.usecases;

import dagger.MembersInjector;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;

import javax.inject.Provider;

public final class AddCompany_MembersInjector implements MembersInjector<AddCompany> {
  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public AddCompany_MembersInjector(Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  public static MembersInjector<AddCompany> create(
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new AddCompany_MembersInjector(useCaseInterceptorProvider);
  }

  @Override
  public void injectMembers(AddCompany instance) {
    // Calls the provider once per injection; whether the interceptor is shared depends on how that
    // provider is bound.
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
  }
}

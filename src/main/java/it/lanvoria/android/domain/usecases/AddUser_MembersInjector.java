/*
 * Injects only the UseCaseInterceptor into an AddUser. It fetches an interceptor from the provider
 * each time injectMembers runs and delegates to the AbstractResultUseCase helper, which calls
 * setUseCaseInterceptor.
 */
package it.lanvoria.android.domain.usecases;

import dagger.MembersInjector;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;

import javax.inject.Provider;

public final class AddUser_MembersInjector implements MembersInjector<AddUser> {
  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public AddUser_MembersInjector(Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  public static MembersInjector<AddUser> create(
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new AddUser_MembersInjector(useCaseInterceptorProvider);
  }

  @Override
  public void injectMembers(AddUser instance) {
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
  }
}

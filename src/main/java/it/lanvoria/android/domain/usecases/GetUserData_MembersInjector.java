/*
 * Sets a UseCaseInterceptor on a GetUserData that already exists, via Dagger's MembersInjector
 * contract. It stores a provider and queries it for the interceptor every time injection runs.
 */
package it.lanvoria.android.domain.usecases;

import dagger.MembersInjector;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;

import javax.inject.Provider;

public final class GetUserData_MembersInjector
    implements MembersInjector<GetUserData> {
  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public GetUserData_MembersInjector(
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  public static MembersInjector<GetUserData> create(
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new GetUserData_MembersInjector(useCaseInterceptorProvider);
  }

  /**
   * Asks the provider again on each call. Whether instances share one interceptor depends on the
   * provider's binding.
   */
  @Override
  public void injectMembers(GetUserData instance) {
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
  }
}

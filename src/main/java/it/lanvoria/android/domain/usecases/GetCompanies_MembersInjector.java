/*
 * Sets a UseCaseInterceptor on a GetCompanies that already exists, via Dagger's MembersInjector
 * contract. It keeps a provider rather than a value and queries it each time injection runs.
 */
package it.lanvoria.android.domain.usecases;

import dagger.MembersInjector;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;

import javax.inject.Provider;

public final class GetCompanies_MembersInjector
    implements MembersInjector<GetCompanies> {
  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public GetCompanies_MembersInjector(
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  public static MembersInjector<GetCompanies> create(
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new GetCompanies_MembersInjector(useCaseInterceptorProvider);
  }

  /**
   * Asks the provider again on every call. Whether instances end up sharing an interceptor depends
   * on that provider's binding.
   */
  @Override
  public void injectMembers(GetCompanies instance) {
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
  }
}

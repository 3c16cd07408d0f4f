/*
 * Supplies a GetCustomers that already exists with its UseCaseInterceptor, through Dagger's
 * MembersInjector contract. It stores a provider and asks it for the interceptor each time
 * injection runs.
 */
package it.lanvoria.android.domain.usecases;

import dagger.MembersInjector;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;

import javax.inject.Provider;

public final class GetCustomers_MembersInjector
    implements MembersInjector<GetCustomers> {
  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public GetCustomers_MembersInjector(
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  public static MembersInjector<GetCustomers> create(
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new GetCustomers_MembersInjector(useCaseInterceptorProvider);
  }

  /**
   * Draws a value from the provider on each call. Whether instances share one interceptor depends
   * on the provider's binding.
   */
  @Override
  public void injectMembers(GetCustomers instance) {
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
  }
}

/*
 * Sets a UseCaseInterceptor on a DeleteCustomer that already exists, through Dagger's
 * MembersInjector contract. It holds only a provider and asks it for the interceptor each time
 * injection runs.
 */
package it.lanvoria.android.domain.usecases;

import dagger.MembersInjector;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;

import javax.inject.Provider;

public final class DeleteCustomer_MembersInjector
    implements MembersInjector<DeleteCustomer> {
  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public DeleteCustomer_MembersInjector(
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  public static MembersInjector<DeleteCustomer> create(
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new DeleteCustomer_MembersInjector(useCaseInterceptorProvider);
  }

  /**
   * Fetches from the provider on every call. Whether two instances share one interceptor depends
   * on how that provider is bound.
   */
  @Override
  public void injectMembers(DeleteCustomer instance) {
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
  }
}

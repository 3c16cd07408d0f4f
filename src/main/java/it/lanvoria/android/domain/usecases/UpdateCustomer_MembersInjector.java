/*
 * Sets a UseCaseInterceptor on an UpdateCustomer that already exists, using Dagger's
 * MembersInjector contract. It keeps just a provider and asks it for the interceptor on each
 * injection.
 */
package it.lanvoria.android.domain.usecases;

import dagger.MembersInjector;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;

import javax.inject.Provider;

public final class UpdateCustomer_MembersInjector
    implements MembersInjector<UpdateCustomer> {
  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public UpdateCustomer_MembersInjector(
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  public static MembersInjector<UpdateCustomer> create(
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new UpdateCustomer_MembersInjector(useCaseInterceptorProvider);
  }

  /**
   * Calls the provider again every time. Whether separate instances share one interceptor depends
   * on that provider's binding.
   */
  @Override
  public void injectMembers(UpdateCustomer instance) {
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
  }
}

/*
 * Supplies an UpdateCompany that already exists with its UseCaseInterceptor, through Dagger's
 * MembersInjector contract. It holds only a provider and asks it for the interceptor each time
 * injection runs.
 */
package it.lanvoria.android.domain.usecases;

import dagger.MembersInjector;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;

import javax.inject.Provider;

public final class UpdateCompany_MembersInjector
    implements MembersInjector<UpdateCompany> {
  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public UpdateCompany_MembersInjector(
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  public static MembersInjector<UpdateCompany> create(
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new UpdateCompany_MembersInjector(useCaseInterceptorProvider);
  }

  /**
   * Fetches from the provider on every call. Whether instances share one interceptor depends on
   * how the provider is bound.
   */
  @Override
  public void injectMembers(UpdateCompany instance) {
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
  }
}

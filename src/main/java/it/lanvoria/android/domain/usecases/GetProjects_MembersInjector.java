/*
 * Gives a GetProjects that already exists its UseCaseInterceptor through Dagger's MembersInjector
 * contract. It keeps a provider and asks it for the interceptor each time injection runs.
 */
package it.lanvoria.android.domain.usecases;

import dagger.MembersInjector;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;

import javax.inject.Provider;

public final class GetProjects_MembersInjector
    implements MembersInjector<GetProjects> {
  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public GetProjects_MembersInjector(
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  public static MembersInjector<GetProjects> create(
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new GetProjects_MembersInjector(useCaseInterceptorProvider);
  }

  /**
   * Draws from the provider again on every call. Whether instances share one interceptor depends
   * on that provider's binding.
   */
  @Override
  public void injectMembers(GetProjects instance) {
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
  }
}

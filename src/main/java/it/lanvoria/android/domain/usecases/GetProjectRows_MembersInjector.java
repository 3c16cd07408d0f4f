/*
 * Sets a UseCaseInterceptor on a GetProjectRows that already exists, using Dagger's
 * MembersInjector contract. It holds just a provider and asks it for the interceptor on each
 * injection.
 */
package it.lanvoria.android.domain.usecases;

import dagger.MembersInjector;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;

import javax.inject.Provider;

public final class GetProjectRows_MembersInjector
    implements MembersInjector<GetProjectRows> {
  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public GetProjectRows_MembersInjector(
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  public static MembersInjector<GetProjectRows> create(
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new GetProjectRows_MembersInjector(useCaseInterceptorProvider);
  }

  /**
   * Calls the provider every time. Whether separate instances share the same interceptor depends
   * on how it is bound.
   */
  @Override
  public void injectMembers(GetProjectRows instance) {
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
  }
}

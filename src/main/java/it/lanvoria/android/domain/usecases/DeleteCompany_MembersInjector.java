/*
 * Supplies the UseCaseInterceptor to a DeleteCompany instance that already exists. It takes an
 * interceptor from the stored provider and passes it to the static AbstractResultUseCase helper.
 * The constructor dependency, Documents, is not involved.
 */
package it.lanvoria.android.domain.usecases;

import dagger.MembersInjector;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;

import javax.inject.Provider;

public final class DeleteCompany_MembersInjector implements MembersInjector<DeleteCompany> {
  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public DeleteCompany_MembersInjector(Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  public static MembersInjector<DeleteCompany> create(
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new DeleteCompany_MembersInjector(useCaseInterceptorProvider);
  }

  @Override
  public void injectMembers(DeleteCompany instance) {
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
  }
}

/*
 * Fills in the UseCaseInterceptor of an AddCustomer built elsewhere. It fetches an interceptor
 * from the stored provider and hands it to the AbstractResultUseCase helper. Only this setter
 * dependency is covered; the Documents repository comes through the constructor.
 */
package it.lanvoria.android.domain.usecases;

import dagger.MembersInjector;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;

import javax.inject.Provider;

public final class AddCustomer_MembersInjector implements MembersInjector<AddCustomer> {
  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public AddCustomer_MembersInjector(Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  public static MembersInjector<AddCustomer> create(
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new AddCustomer_MembersInjector(useCaseInterceptorProvider);
  }

  @Override
  public void injectMembers(AddCustomer instance) {
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
  }
}

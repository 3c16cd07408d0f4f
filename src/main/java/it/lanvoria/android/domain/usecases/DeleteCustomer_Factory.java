/*
 * Produces DeleteCustomer use cases for Dagger in two ordered steps on each get(). First it
 * constructs the use case with a Documents repository from the first provider. Then it sets a
 * UseCaseInterceptor from the second provider through the setter shared by AbstractResultUseCase.
 * The static create method and the constructor only keep the providers.
 */
package it.lanvoria.android.domain.usecases;

import dagger.internal.Factory;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;
import it.lanvoria.android.domain.repositories.Documents;

import javax.inject.Provider;

public final class DeleteCustomer_Factory implements Factory<DeleteCustomer> {
  private final Provider<Documents> documentsProvider;

  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public DeleteCustomer_Factory(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.documentsProvider = documentsProvider;
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  @Override
  public DeleteCustomer get() {
    DeleteCustomer instance = newInstance(documentsProvider.get());
    // Shares the AbstractResultUseCase injection path with the other use-case factories, so a
    // change to that helper affects them all.
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
    return instance;
  }

  public static DeleteCustomer_Factory create(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new DeleteCustomer_Factory(documentsProvider, useCaseInterceptorProvider);
  }

  /**
   * Builds a DeleteCustomer without calling the interceptor setter.
   */
  public static DeleteCustomer newInstance(Documents documents) {
    return new DeleteCustomer(documents);
  }
}

/*
 * Creates UpdateCustomer objects for Dagger. It constructs each around a Documents from its
 * provider, then sets a UseCaseInterceptor taken from a second provider. Both providers are asked
 * again every time get() is called.
 */
package it.lanvoria.android.domain.usecases;

import dagger.internal.Factory;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;
import it.lanvoria.android.domain.repositories.Documents;

import javax.inject.Provider;

public final class UpdateCustomer_Factory implements Factory<UpdateCustomer> {
  private final Provider<Documents> documentsProvider;

  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public UpdateCustomer_Factory(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.documentsProvider = documentsProvider;
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  /**
   * Construction precedes the interceptor step, because that step needs an existing instance to
   * work on.
   */
  @Override
  public UpdateCustomer get() {
    UpdateCustomer instance = newInstance(documentsProvider.get());
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
    return instance;
  }

  public static UpdateCustomer_Factory create(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new UpdateCustomer_Factory(documentsProvider, useCaseInterceptorProvider);
  }

  /**
   * Only runs the constructor. An object made here receives no interceptor from this class.
   */
  public static UpdateCustomer newInstance(Documents documents) {
    return new UpdateCustomer(documents);
  }
}

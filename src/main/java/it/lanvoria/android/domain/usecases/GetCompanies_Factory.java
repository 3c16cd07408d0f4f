/*
 * Produces GetCompanies objects for Dagger. It constructs each one around a Documents from its
 * provider, then attaches a UseCaseInterceptor from a second provider. Both providers are queried
 * again whenever get() runs.
 */
package it.lanvoria.android.domain.usecases;

import dagger.internal.Factory;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;
import it.lanvoria.android.domain.repositories.Documents;

import javax.inject.Provider;

public final class GetCompanies_Factory implements Factory<GetCompanies> {
  private final Provider<Documents> documentsProvider;

  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public GetCompanies_Factory(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.documentsProvider = documentsProvider;
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  /**
   * Construction comes before the interceptor step, because that step needs an existing instance.
   */
  @Override
  public GetCompanies get() {
    GetCompanies instance = newInstance(documentsProvider.get());
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
    return instance;
  }

  public static GetCompanies_Factory create(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new GetCompanies_Factory(documentsProvider, useCaseInterceptorProvider);
  }

  /**
   * Only invokes the constructor. An object made this way gets no interceptor from this class.
   */
  public static GetCompanies newInstance(Documents documents) {
    return new GetCompanies(documents);
  }
}

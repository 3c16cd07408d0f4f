/*
 * Builds UpdateCompany objects for Dagger in two steps. It first constructs one with a Documents
 * from its provider, then sets a UseCaseInterceptor from a second provider. Both providers are
 * queried anew on every get().
 */
package it.lanvoria.android.domain.usecases;

import dagger.internal.Factory;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;
import it.lanvoria.android.domain.repositories.Documents;

import javax.inject.Provider;

public final class UpdateCompany_Factory implements Factory<UpdateCompany> {
  private final Provider<Documents> documentsProvider;

  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public UpdateCompany_Factory(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.documentsProvider = documentsProvider;
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  /**
   * Order matters here: the interceptor can only be set after the constructor has produced the
   * instance.
   */
  @Override
  public UpdateCompany get() {
    UpdateCompany instance = newInstance(documentsProvider.get());
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
    return instance;
  }

  public static UpdateCompany_Factory create(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new UpdateCompany_Factory(documentsProvider, useCaseInterceptorProvider);
  }

  /**
   * Calls the constructor alone, so an object made here has no interceptor attached by this class.
   */
  public static UpdateCompany newInstance(Documents documents) {
    return new UpdateCompany(documents);
  }
}

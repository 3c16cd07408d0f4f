/*
 * Builds GetProjectRows objects for Dagger. It constructs one around a Documents obtained from its
 * provider, then sets a UseCaseInterceptor obtained from a second provider. Both providers are
 * asked again every time get() is called.
 */
package it.lanvoria.android.domain.usecases;

import dagger.internal.Factory;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;
import it.lanvoria.android.domain.repositories.Documents;

import javax.inject.Provider;

public final class GetProjectRows_Factory implements Factory<GetProjectRows> {
  private final Provider<Documents> documentsProvider;

  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public GetProjectRows_Factory(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.documentsProvider = documentsProvider;
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  /**
   * The interceptor step runs after construction, since it needs an existing instance to act on.
   */
  @Override
  public GetProjectRows get() {
    GetProjectRows instance = newInstance(documentsProvider.get());
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
    return instance;
  }

  public static GetProjectRows_Factory create(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new GetProjectRows_Factory(documentsProvider, useCaseInterceptorProvider);
  }

  /**
   * Only calls the constructor. An object made here receives no interceptor from this class.
   */
  public static GetProjectRows newInstance(Documents documents) {
    return new GetProjectRows(documents);
  }
}

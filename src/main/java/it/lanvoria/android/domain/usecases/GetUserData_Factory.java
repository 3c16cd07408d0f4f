/*
 * Produces GetUserData objects for Dagger. It builds one around a Documents from its provider,
 * then sets a UseCaseInterceptor from the other provider. Both providers are called again each
 * time get() runs.
 */
package it.lanvoria.android.domain.usecases;

import dagger.internal.Factory;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;
import it.lanvoria.android.domain.repositories.Documents;

import javax.inject.Provider;

public final class GetUserData_Factory implements Factory<GetUserData> {
  private final Provider<Documents> documentsProvider;

  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public GetUserData_Factory(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.documentsProvider = documentsProvider;
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  /**
   * The constructor runs before the interceptor step, because the setter needs an existing
   * instance.
   */
  @Override
  public GetUserData get() {
    GetUserData instance = newInstance(documentsProvider.get());
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
    return instance;
  }

  public static GetUserData_Factory create(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new GetUserData_Factory(documentsProvider, useCaseInterceptorProvider);
  }

  /**
   * Only invokes the constructor. An object from here gets no interceptor set by this class.
   */
  public static GetUserData newInstance(Documents documents) {
    return new GetUserData(documents);
  }
}

/*
 * Builds AddCompany use cases in two steps. The constructor receives a Documents repository, then
 * the UseCaseInterceptor is set through the setter shared by AbstractResultUseCase. get() performs
 * both steps on each call, resolving both providers at that time.
 */
package it.lanvoria.android.domain.usecases;

import dagger.internal.Factory;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;
import it.lanvoria.android.domain.repositories.Documents;

import javax.inject.Provider;

public final class AddCompany_Factory implements Factory<AddCompany> {
  private final Provider<Documents> documentsProvider;

  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public AddCompany_Factory(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.documentsProvider = documentsProvider;
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  @Override
  public AddCompany get() {
    AddCompany instance = newInstance(documentsProvider.get());
    // Has to come after construction, because the interceptor goes in through a setter on the
    // finished object rather than through the constructor.
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
    return instance;
  }

  public static AddCompany_Factory create(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new AddCompany_Factory(documentsProvider, useCaseInterceptorProvider);
  }

  /**
   * Calls only the constructor; get() applies the interceptor separately.
   */
  public static AddCompany newInstance(Documents documents) {
    return new AddCompany(documents);
  }
}

/*
 * Creates DeleteCompany use cases. It resolves the Documents provider and passes the repository to
 * the constructor, then sets a UseCaseInterceptor from the second provider through the
 * AbstractResultUseCase setter. Every get() builds a new DeleteCompany; the providers decide
 * whether the dependencies are shared.
 */
package it.lanvoria.android.domain.usecases;

import dagger.internal.Factory;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;
import it.lanvoria.android.domain.repositories.Documents;

import javax.inject.Provider;

public final class DeleteCompany_Factory implements Factory<DeleteCompany> {
  private final Provider<Documents> documentsProvider;

  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public DeleteCompany_Factory(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.documentsProvider = documentsProvider;
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  @Override
  public DeleteCompany get() {
    DeleteCompany instance = newInstance(documentsProvider.get());
    // Order matters: the setter needs an existing instance, and without this call it is never
    // invoked on the returned object.
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
    return instance;
  }

  public static DeleteCompany_Factory create(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new DeleteCompany_Factory(documentsProvider, useCaseInterceptorProvider);
  }

  /**
   * Does only the constructor step, taking an already-resolved repository.
   */
  public static DeleteCompany newInstance(Documents documents) {
    return new DeleteCompany(documents);
  }
}

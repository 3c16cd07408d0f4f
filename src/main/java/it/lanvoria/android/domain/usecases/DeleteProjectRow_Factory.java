/*
 * Creates DeleteProjectRow objects for Dagger in two steps. It constructs one around a Documents
 * taken from its provider, then sets a UseCaseInterceptor taken from a second provider. Both
 * providers are queried again on each get().
 */
package it.lanvoria.android.domain.usecases;

import dagger.internal.Factory;

import it.lanvoria.android.domain.core.AbstractResultUseCase_MembersInjector;
import it.lanvoria.android.domain.core.UseCaseInterceptor;
import it.lanvoria.android.domain.repositories.Documents;

import javax.inject.Provider;

public final class DeleteProjectRow_Factory implements Factory<DeleteProjectRow> {
  private final Provider<Documents> documentsProvider;

  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public DeleteProjectRow_Factory(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.documentsProvider = documentsProvider;
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  /**
   * The constructor runs first and the interceptor step second, because the setter needs an
   * existing instance to act on.
   */
  @Override
  public DeleteProjectRow get() {
    DeleteProjectRow instance = newInstance(documentsProvider.get());
    AbstractResultUseCase_MembersInjector.injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
    return instance;
  }

  public static DeleteProjectRow_Factory create(Provider<Documents> documentsProvider,
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new DeleteProjectRow_Factory(documentsProvider, useCaseInterceptorProvider);
  }

  /**
   * Only runs the constructor, so an object made here gets no interceptor from this class.
   */
  public static DeleteProjectRow newInstance(Documents documents) {
    return new DeleteProjectRow(documents);
  }
}

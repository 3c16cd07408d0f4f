/*
 * Performs setter injection of a UseCaseInterceptor into any AbstractResultUseCase. injectMembers
 * takes an interceptor from the stored provider and passes it to injectSetUseCaseInterceptor,
 * which calls setUseCaseInterceptor. The use-case factories and injectors call the same static
 * helper, so every subclass shares one injection path.
 */
package it.lanvoria.android.domain.core;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractResultUseCase_MembersInjector<I, O> implements MembersInjector<AbstractResultUseCase<I, O>> {
  private final Provider<UseCaseInterceptor> useCaseInterceptorProvider;

  public AbstractResultUseCase_MembersInjector(
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    this.useCaseInterceptorProvider = useCaseInterceptorProvider;
  }

  public static <I, O> MembersInjector<AbstractResultUseCase<I, O>> create(
      Provider<UseCaseInterceptor> useCaseInterceptorProvider) {
    return new AbstractResultUseCase_MembersInjector<I, O>(useCaseInterceptorProvider);
  }

  @Override
  public void injectMembers(AbstractResultUseCase<I, O> instance) {
    injectSetUseCaseInterceptor(instance, useCaseInterceptorProvider.get());
  }

  /**
   * Static so that subclass factories can inject an already-built instance without creating this
   * injector.
   */
  public static <I, O> void injectSetUseCaseInterceptor(AbstractResultUseCase<I, O> instance,
      UseCaseInterceptor useCaseInterceptor) {
    instance.setUseCaseInterceptor(useCaseInterceptor);
  }
}

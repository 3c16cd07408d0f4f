/*
 * Produces UseCaseInterceptor objects that need no dependencies. create returns one shared factory
 * held by a lazily loaded holder class, while get and newInstance build a new interceptor on every
 * call.
 */
package it.lanvoria.android.domain.core;

import dagger.internal.Factory;

public final class UseCaseInterceptor_Factory implements Factory<UseCaseInterceptor> {
  @Override
  public UseCaseInterceptor get() {
    return newInstance();
  }

  public static UseCaseInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UseCaseInterceptor newInstance() {
    return new UseCaseInterceptor();
  }

  private static final class InstanceHolder {
    private static final UseCaseInterceptor_Factory INSTANCE = new UseCaseInterceptor_Factory();
  }
}

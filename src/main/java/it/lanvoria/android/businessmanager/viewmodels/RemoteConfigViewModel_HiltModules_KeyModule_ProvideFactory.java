/*
 * Hands Dagger the RemoteConfigViewModel key string from KeyModule.provide, with a null check
 * applied. create returns one shared factory instance, which a holder class initializes lazily.
 */
package it.lanvoria.android.businessmanager.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RemoteConfigViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null key.
    return Preconditions.checkNotNullFromProvides(RemoteConfigViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RemoteConfigViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RemoteConfigViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

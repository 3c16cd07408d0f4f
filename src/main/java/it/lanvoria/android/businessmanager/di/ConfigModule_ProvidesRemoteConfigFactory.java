/*
 * Hands out FirebaseRemoteConfig from ConfigModule.INSTANCE through one shared factory, because
 * the binding has no dependencies.
 */
package it.lanvoria.android.businessmanager.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConfigModule_ProvidesRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  @Override
  public FirebaseRemoteConfig get() {
    return providesRemoteConfig();
  }

  public static ConfigModule_ProvidesRemoteConfigFactory create() {
    // Lazy holder: the instance is created when InstanceHolder is first touched, once only, even
    // under concurrent calls.
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseRemoteConfig providesRemoteConfig() {
    // Each call asks the module again, and a null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.providesRemoteConfig());
  }

  private static final class InstanceHolder {
    private static final ConfigModule_ProvidesRemoteConfigFactory INSTANCE = new ConfigModule_ProvidesRemoteConfigFactory();
  }
}

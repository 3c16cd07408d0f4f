/*
 * Builds RemoteConfigViewModel instances for Dagger. The constructor stores a FirebaseRemoteConfig
 * provider without calling it. Each get() asks that provider for a config and passes it to
 * newInstance, which calls the view model constructor.
 */
package it.lanvoria.android.businessmanager.viewmodels;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigViewModel_Factory implements Factory<RemoteConfigViewModel> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public RemoteConfigViewModel_Factory(Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public RemoteConfigViewModel get() {
    return newInstance(remoteConfigProvider.get());
  }

  /**
   * Static equivalent of the constructor; it wraps the given provider and does not resolve it.
   */
  public static RemoteConfigViewModel_Factory create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new RemoteConfigViewModel_Factory(remoteConfigProvider);
  }

  public static RemoteConfigViewModel newInstance(FirebaseRemoteConfig remoteConfig) {
    return new RemoteConfigViewModel(remoteConfig);
  }
}

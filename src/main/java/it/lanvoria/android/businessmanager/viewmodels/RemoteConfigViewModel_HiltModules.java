/*
 * Registers RemoteConfigViewModel with Dagger multibindings under its fully qualified class name.
 * BindsModule puts the view model into a ViewModel map keyed by that string, and KeyModule adds
 * the same string to a set of keys.
 */
package it.lanvoria.android.businessmanager.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RemoteConfigViewModel_HiltModules {
  private RemoteConfigViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("it.lanvoria.android.businessmanager.viewmodels.RemoteConfigViewModel")
    public abstract ViewModel binds(RemoteConfigViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to match the @StringKey text in BindsModule character for character, or this set entry
      // points at no map entry.
      return "it.lanvoria.android.businessmanager.viewmodels.RemoteConfigViewModel";
    }
  }
}

/*
 * Registers UserViewModel for Dagger multibindings under its fully qualified class name.
 * BindsModule maps that name to the view model in the ViewModel map, and KeyModule adds the same
 * name to the set of keys.
 */
package it.lanvoria.android.businessmanager.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserViewModel_HiltModules {
  private UserViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("it.lanvoria.android.businessmanager.viewmodels.UserViewModel")
    public abstract ViewModel binds(UserViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey value above, because the set key and the map key are
      // matched as plain strings.
      return "it.lanvoria.android.businessmanager.viewmodels.UserViewModel";
    }
  }
}

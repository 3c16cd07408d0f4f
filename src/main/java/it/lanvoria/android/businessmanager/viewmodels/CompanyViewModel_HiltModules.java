/*
 * Registers CompanyViewModel with Hilt. BindsModule places it into a String-keyed map of
 * ViewModel, and KeyModule adds the same class-name string to a set of String keys.
 */
package it.lanvoria.android.businessmanager.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompanyViewModel_HiltModules {
  // Private constructors here and below prevent instances; the modules expose only abstract or
  // static members, so Dagger never needs one.
  private CompanyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("it.lanvoria.android.businessmanager.viewmodels.CompanyViewModel")
    public abstract ViewModel binds(CompanyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey in BindsModule; renaming or moving the view model
      // means changing both strings.
      return "it.lanvoria.android.businessmanager.viewmodels.CompanyViewModel";
    }
  }
}

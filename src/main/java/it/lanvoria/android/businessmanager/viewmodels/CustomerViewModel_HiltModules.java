/*
 * Registers CustomerViewModel in Hilt's String-keyed ViewModel map through BindsModule, and
 * contributes the matching class-name key to a String set through KeyModule.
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
public final class CustomerViewModel_HiltModules {
  // Private constructors block instantiation; BindsModule holds only an abstract @Binds method and
  // KeyModule only a static method.
  private CustomerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("it.lanvoria.android.businessmanager.viewmodels.CustomerViewModel")
    public abstract ViewModel binds(CustomerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey in BindsModule character for character, or the map entry and the
      // set key name different classes.
      return "it.lanvoria.android.businessmanager.viewmodels.CustomerViewModel";
    }
  }
}

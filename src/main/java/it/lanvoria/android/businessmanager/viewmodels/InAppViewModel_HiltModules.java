/*
 * Registers InAppViewModel with Hilt. BindsModule puts it into a String-keyed ViewModel map, and
 * KeyModule adds the same class name to a String set.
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
public final class InAppViewModel_HiltModules {
  // The private constructors make clear that neither holder nor module is ever instantiated; their
  // members are abstract or static.
  private InAppViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("it.lanvoria.android.businessmanager.viewmodels.InAppViewModel")
    public abstract ViewModel binds(InAppViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep in step with the @StringKey above; the two strings must name the same class.
      return "it.lanvoria.android.businessmanager.viewmodels.InAppViewModel";
    }
  }
}

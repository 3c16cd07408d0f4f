/*
 * Serves InAppViewModel's key string from KeyModule.provide through one lazily created, shared
 * factory instance.
 */
package it.lanvoria.android.businessmanager.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InAppViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InAppViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates INSTANCE on first use, once only, even when calls run concurrently.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The literal is never null, so this check always passes; it is applied the same way as for
    // every provides method.
    return Preconditions.checkNotNullFromProvides(InAppViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final InAppViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InAppViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies CompanyViewModel's key string from KeyModule.provide through one shared factory, since
 * the value needs no dependencies.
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
public final class CompanyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CompanyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder defers creating the shared factory until this first call, and class
    // initialisation runs it only once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The returned literal can never be null, but the same non-null check applied to every
    // provides method runs anyway.
    return Preconditions.checkNotNullFromProvides(CompanyViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CompanyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompanyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

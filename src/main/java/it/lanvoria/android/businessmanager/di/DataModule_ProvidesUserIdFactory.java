/*
 * Yields the user id String by handing the BusinessManagerApplication to
 * DataModule.INSTANCE.providesUserId, with one module call per get().
 */
package it.lanvoria.android.businessmanager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.lanvoria.android.businessmanager.BusinessManagerApplication;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvidesUserIdFactory implements Factory<String> {
  private final Provider<BusinessManagerApplication> contextProvider;

  public DataModule_ProvidesUserIdFactory(Provider<BusinessManagerApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // Each get() asks the module again, so the id is not captured when the factory is created.
    return providesUserId(contextProvider.get());
  }

  public static DataModule_ProvidesUserIdFactory create(
      Provider<BusinessManagerApplication> contextProvider) {
    return new DataModule_ProvidesUserIdFactory(contextProvider);
  }

  public static String providesUserId(BusinessManagerApplication context) {
    // A null id is not passed through: it raises NullPointerException at injection.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.providesUserId(context));
  }
}

/*
 * Provides SessionStorage by giving the BusinessManagerApplication to
 * DataModule.INSTANCE.providesSessionStorage. The factory only holds the application provider, and
 * each get() produces a new module result.
 */
package it.lanvoria.android.businessmanager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.lanvoria.android.businessmanager.BusinessManagerApplication;
import it.lanvoria.android.domain.repositories.SessionStorage;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvidesSessionStorageFactory implements Factory<SessionStorage> {
  private final Provider<BusinessManagerApplication> contextProvider;

  public DataModule_ProvidesSessionStorageFactory(
      Provider<BusinessManagerApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionStorage get() {
    // The application is fetched at call time, so constructing this factory requires nothing to be
    // resolved yet.
    return providesSessionStorage(contextProvider.get());
  }

  public static DataModule_ProvidesSessionStorageFactory create(
      Provider<BusinessManagerApplication> contextProvider) {
    return new DataModule_ProvidesSessionStorageFactory(contextProvider);
  }

  public static SessionStorage providesSessionStorage(BusinessManagerApplication context) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null, so consumers
    // can rely on a non-null SessionStorage.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.providesSessionStorage(context));
  }
}

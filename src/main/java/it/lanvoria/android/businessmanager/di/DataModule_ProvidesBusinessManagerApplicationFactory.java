/*
 * Converts the framework Application into the app's BusinessManagerApplication through
 * DataModule.INSTANCE. The Firestore, session storage and user id factories take a Provider of
 * that concrete type, so this binding can stand between them and the plain Application.
 */
package it.lanvoria.android.businessmanager.di;

import android.app.Application;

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
public final class DataModule_ProvidesBusinessManagerApplicationFactory implements Factory<BusinessManagerApplication> {
  // Held as a provider and read only inside get(), so building the factory does not touch the
  // Application.
  private final Provider<Application> contextProvider;

  public DataModule_ProvidesBusinessManagerApplicationFactory(
      Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BusinessManagerApplication get() {
    return providesBusinessManagerApplication(contextProvider.get());
  }

  public static DataModule_ProvidesBusinessManagerApplicationFactory create(
      Provider<Application> contextProvider) {
    return new DataModule_ProvidesBusinessManagerApplicationFactory(contextProvider);
  }

  public static BusinessManagerApplication providesBusinessManagerApplication(Application context) {
    // How the Application becomes the subclass is decided in DataModule; a null return throws
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.providesBusinessManagerApplication(context));
  }
}

package it.lanvoria.android.businessmanager;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Written by hand in place of the class Hilt's annotation processor generates for
 * {@link BusinessManagerApplication}: it holds the application's singleton component, built on
 * first use.
 */
public abstract class Hilt_BusinessManagerApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Lazy: the SingletonCImpl is created on the first generatedComponent() call, and that same
   * instance is returned on every later call.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> new DaggerBusinessManagerApplication_HiltComponents_SingletonC.SingletonCImpl(
          new ApplicationContextModule(Hilt_BusinessManagerApplication.this)));

  @Override
  public final GeneratedComponentManager<?> componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }
}

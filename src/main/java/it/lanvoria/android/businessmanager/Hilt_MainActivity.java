package it.lanvoria.android.businessmanager;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Written by hand in place of the class Hilt's annotation processor generates for
 * {@link MainActivity}: its activity component comes from the application's singleton component,
 * and its default view model factory (used by {@code by viewModels()}) and hilt-navigation's
 * {@code hiltViewModel()} create the view models from that graph.
 */
public abstract class Hilt_MainActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * getApplication() must return an application whose generatedComponent() is a SingletonCImpl;
   * any other application class fails these casts.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> ((DaggerBusinessManagerApplication_HiltComponents_SingletonC.SingletonCImpl)
          ((GeneratedComponentManager<?>) getApplication()).generatedComponent()).activityComponent());

  @Override
  public final GeneratedComponentManager<?> componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory, so view models whose keys are in the activity component come from
    // the graph; all others still go to the factory passed here.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

/*
 * Wires the app's dependency graph for Hilt in three levels. SingletonCImpl turns module factories
 * into providers and wraps each scoped one in DoubleCheck, so it is built on its first get() and
 * reused after that. ActivityCImpl is made from the singleton component and hands Hilt's default
 * view model factories two things: the set of view model keys and a ViewModelCBuilder. Each
 * ViewModelCImpl that builder produces returns a map from those keys to view model factories.
 * Those factories are fed with the singleton's providers, so the view models reach the same
 * Documents, BillingClient, Remote Config and application instances.
 */
package it.lanvoria.android.businessmanager;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.SetBuilder;

import it.lanvoria.android.businessmanager.di.BillingModule_ProvidesBillingClientFactory;
import it.lanvoria.android.businessmanager.di.BillingModule_ProvidesPurchaseUpdateListenerFactory;
import it.lanvoria.android.businessmanager.di.ConfigModule_ProvidesRemoteConfigFactory;
import it.lanvoria.android.businessmanager.di.DataModule_ProvidesBusinessManagerApplicationFactory;
import it.lanvoria.android.businessmanager.di.DataModule_ProvidesDocumentsFactory;
import it.lanvoria.android.businessmanager.di.DataModule_ProvidesFirebaseFirestoreFactory;
import it.lanvoria.android.businessmanager.di.DataModule_ProvidesUserIdFactory;
import it.lanvoria.android.businessmanager.viewmodels.CompanyViewModel_Factory;
import it.lanvoria.android.businessmanager.viewmodels.CompanyViewModel_HiltModules;
import it.lanvoria.android.businessmanager.viewmodels.CustomerViewModel_Factory;
import it.lanvoria.android.businessmanager.viewmodels.CustomerViewModel_HiltModules;
import it.lanvoria.android.businessmanager.viewmodels.InAppViewModel_Factory;
import it.lanvoria.android.businessmanager.viewmodels.InAppViewModel_HiltModules;
import it.lanvoria.android.businessmanager.viewmodels.ProjectViewModel_Factory;
import it.lanvoria.android.businessmanager.viewmodels.ProjectViewModel_HiltModules;
import it.lanvoria.android.businessmanager.viewmodels.RemoteConfigViewModel_Factory;
import it.lanvoria.android.businessmanager.viewmodels.RemoteConfigViewModel_HiltModules;
import it.lanvoria.android.businessmanager.viewmodels.UserViewModel_Factory;
import it.lanvoria.android.businessmanager.viewmodels.UserViewModel_HiltModules;
import it.lanvoria.android.domain.core.UseCaseInterceptor;
import it.lanvoria.android.domain.core.UseCaseInterceptor_Factory;
import it.lanvoria.android.domain.repositories.Documents;
import it.lanvoria.android.domain.usecases.AddCompany_Factory;
import it.lanvoria.android.domain.usecases.AddCustomer_Factory;
import it.lanvoria.android.domain.usecases.AddProjectRow_Factory;
import it.lanvoria.android.domain.usecases.AddProject_Factory;
import it.lanvoria.android.domain.usecases.AddUser_Factory;
import it.lanvoria.android.domain.usecases.DeleteCompany_Factory;
import it.lanvoria.android.domain.usecases.DeleteCustomer_Factory;
import it.lanvoria.android.domain.usecases.DeleteProjectRow_Factory;
import it.lanvoria.android.domain.usecases.DeleteProject_Factory;
import it.lanvoria.android.domain.usecases.GetCompanies_Factory;
import it.lanvoria.android.domain.usecases.GetCustomers_Factory;
import it.lanvoria.android.domain.usecases.GetProjectRows_Factory;
import it.lanvoria.android.domain.usecases.GetProjects_Factory;
import it.lanvoria.android.domain.usecases.GetUserData_Factory;
import it.lanvoria.android.domain.usecases.UpdateCompany_Factory;
import it.lanvoria.android.domain.usecases.UpdateCustomer_Factory;
import it.lanvoria.android.domain.usecases.UpdateProjectRow_Factory;
import it.lanvoria.android.domain.usecases.UpdateProject_Factory;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Written by hand in place of the component Hilt's annotation processor generates for
 * {@link BusinessManagerApplication}, from the checked-in module, use case and view model
 * factories: the singleton component (each {@code @Singleton} held once), the activity component
 * that gives Hilt's view model factories the view model keys, and the view model component that
 * maps each key to its view model's factory. Use cases are unscoped: each one is built by its
 * factory, which also injects its UseCaseInterceptor.
 */
public final class DaggerBusinessManagerApplication_HiltComponents_SingletonC {
  /**
   * Never instantiated: the class only groups the nested component classes.
   */
  private DaggerBusinessManagerApplication_HiltComponents_SingletonC() {
  }

  /**
   * Root component, created by Hilt_BusinessManagerApplication's component manager from an
   * ApplicationContextModule over the application. Its fields are package-visible so
   * ViewModelCImpl can read them directly.
   */
  static final class SingletonCImpl implements GeneratedComponent {
    final Provider<BusinessManagerApplication> application;

    /**
     * Read by every use case factory in ViewModelCImpl, so all of them reach the same cached
     * Documents.
     */
    final Provider<Documents> documents;

    final Provider<BillingClient> billingClient;

    final Provider<FirebaseRemoteConfig> remoteConfig;

    /**
     * Not wrapped in DoubleCheck, so this component caches no instance. Each use case factory gets
     * this same provider, and whether its get() calls share an object is left to
     * UseCaseInterceptor_Factory.
     */
    final Provider<UseCaseInterceptor> useCaseInterceptor = UseCaseInterceptor_Factory.create();

    /**
     * Fields are assigned in dependency order, so each factory receives providers created on an
     * earlier line: documents needs firestore and userId, which both need application. Nothing is
     * built here; every DoubleCheck provider calls its factory on the first get() and returns that
     * result afterwards.
     */
    SingletonCImpl(ApplicationContextModule applicationContextModule) {
      Provider<Application> context = ApplicationContextModule_ProvideApplicationFactory.create(applicationContextModule);
      // Wraps the context provider in DoubleCheck, so Firestore, the user id and the billing
      // client all derive from one cached application object.
      application = DoubleCheck.provider(DataModule_ProvidesBusinessManagerApplicationFactory.create(context));
      Provider<FirebaseFirestore> firestore = DoubleCheck.provider(DataModule_ProvidesFirebaseFirestoreFactory.create(application));
      // Cached like the others, so every consumer of this provider, documents included, sees the
      // first user id it produced for as long as the component lives.
      Provider<String> userId = DoubleCheck.provider(DataModule_ProvidesUserIdFactory.create(application));
      documents = DoubleCheck.provider(DataModule_ProvidesDocumentsFactory.create(firestore, userId));
      // Kept local because only the billing client's factory uses the listener, so no view model
      // can reach it.
      Provider<PurchasesUpdatedListener> purchasesUpdatedListener = DoubleCheck.provider(BillingModule_ProvidesPurchaseUpdateListenerFactory.create());
      billingClient = DoubleCheck.provider(BillingModule_ProvidesBillingClientFactory.create(application, purchasesUpdatedListener));
      // Needs no other provider; DoubleCheck keeps the first instance for every later
      // RemoteConfigViewModel.
      remoteConfig = DoubleCheck.provider(ConfigModule_ProvidesRemoteConfigFactory.create());
    }

    /**
     * Returns a new activity component on each call, all sharing this singleton's providers.
     * Hilt_MainActivity's component manager calls it when the activity first needs its component.
     */
    ActivityCImpl activityComponent() {
      return new ActivityCImpl(this);
    }
  }

  /**
   * Implements the entry points that Hilt's default view model factory and HiltViewModelFactory
   * look up on the activity component, which is why it exposes the key set and the view model
   * component builder.
   */
  static final class ActivityCImpl implements GeneratedComponent, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, DefaultViewModelFactories.ActivityEntryPoint {
    private final SingletonCImpl singletonC;

    ActivityCImpl(SingletonCImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Must carry the same six keys as the map in ViewModelCImpl.getHiltViewModelMap. Hilt's
      // factory uses this set to decide which view model classes it creates and the map to create
      // them, so a key missing here leaves that view model to the default factory.
      return SetBuilder.<String>newSetBuilder(6)
          .add(CompanyViewModel_HiltModules.KeyModule.provide())
          .add(CustomerViewModel_HiltModules.KeyModule.provide())
          .add(InAppViewModel_HiltModules.KeyModule.provide())
          .add(ProjectViewModel_HiltModules.KeyModule.provide())
          .add(RemoteConfigViewModel_HiltModules.KeyModule.provide())
          .add(UserViewModel_HiltModules.KeyModule.provide())
          .build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A fresh builder per call, holding only the singleton component.
      return new ViewModelCBuilder(singletonC);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Calls getViewModelKeys and getViewModelComponentBuilder again, so each call gets its own
      // key set and builder.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }
  }

  /**
   * Both setters below discard their argument. This works because no view model in the map takes a
   * SavedStateHandle or a ViewModelLifecycle, so build needs only the singleton component.
   */
  static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonC;

    ViewModelCBuilder(SingletonCImpl singletonC) {
      this.singletonC = singletonC;
    }

    /**
     * Returns this so Hilt can chain the calls before build.
     */
    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // A new view model component per build call, reading the same singleton providers.
      return new ViewModelCImpl(singletonC);
    }
  }

  /**
   * The raw Provider casts in getHiltViewModelMap need these suppressions: each factory provides
   * its own view model type, while the map's value type is Provider<ViewModel>.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  static final class ViewModelCImpl implements ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    private final SingletonCImpl s;

    ViewModelCImpl(SingletonCImpl singletonC) {
      this.s = singletonC;
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Read once so every use case factory below receives the same two providers; the map and its
      // use case factories are rebuilt on each call.
      Provider<Documents> d = s.documents;
      Provider<UseCaseInterceptor> i = s.useCaseInterceptor;
      // Six entries, one per key in ActivityCImpl.getViewModelKeys. ProjectViewModel's factory
      // takes nine use cases, the last being GetCustomers, and UserViewModel's also takes the
      // application provider.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(6)
          .put(CompanyViewModel_HiltModules.KeyModule.provide(), (Provider) CompanyViewModel_Factory.create(
              GetCompanies_Factory.create(d, i), AddCompany_Factory.create(d, i), DeleteCompany_Factory.create(d, i), UpdateCompany_Factory.create(d, i)))
          .put(CustomerViewModel_HiltModules.KeyModule.provide(), (Provider) CustomerViewModel_Factory.create(
              GetCustomers_Factory.create(d, i), AddCustomer_Factory.create(d, i), DeleteCustomer_Factory.create(d, i), UpdateCustomer_Factory.create(d, i)))
          .put(InAppViewModel_HiltModules.KeyModule.provide(), (Provider) InAppViewModel_Factory.create(s.billingClient))
          .put(ProjectViewModel_HiltModules.KeyModule.provide(), (Provider) ProjectViewModel_Factory.create(
              GetProjects_Factory.create(d, i), AddProject_Factory.create(d, i), DeleteProject_Factory.create(d, i), UpdateProject_Factory.create(d, i),
              GetProjectRows_Factory.create(d, i), AddProjectRow_Factory.create(d, i), DeleteProjectRow_Factory.create(d, i), UpdateProjectRow_Factory.create(d, i),
              GetCustomers_Factory.create(d, i)))
          .put(RemoteConfigViewModel_HiltModules.KeyModule.provide(), (Provider) RemoteConfigViewModel_Factory.create(s.remoteConfig))
          .put(UserViewModel_HiltModules.KeyModule.provide(), (Provider) UserViewModel_Factory.create(
              GetUserData_Factory.create(d, i), AddUser_Factory.create(d, i), s.application))
          .build();
    }
  }
}

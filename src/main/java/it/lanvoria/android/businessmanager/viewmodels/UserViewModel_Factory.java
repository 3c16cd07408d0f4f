/*
 * Creates UserViewModel instances from three providers: GetUserData, AddUser and
 * BusinessManagerApplication. The constructor and create only store the providers. get() resolves
 * them in that order and passes the results to newInstance, which calls the UserViewModel
 * constructor.
 */
package it.lanvoria.android.businessmanager.viewmodels;

import dagger.internal.Factory;

import it.lanvoria.android.businessmanager.BusinessManagerApplication;
import it.lanvoria.android.domain.usecases.AddUser;
import it.lanvoria.android.domain.usecases.GetUserData;

import javax.inject.Provider;

public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private final Provider<GetUserData> getUserDataProvider;

  private final Provider<AddUser> addUserProvider;

  private final Provider<BusinessManagerApplication> applicationProvider;

  public UserViewModel_Factory(Provider<GetUserData> getUserDataProvider,
      Provider<AddUser> addUserProvider,
      Provider<BusinessManagerApplication> applicationProvider) {
    this.getUserDataProvider = getUserDataProvider;
    this.addUserProvider = addUserProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserViewModel get() {
    // The providers are asked here rather than in the constructor, so each view model gets
    // whatever they yield at the moment it is built. Argument order must match the UserViewModel
    // constructor.
    return newInstance(getUserDataProvider.get(), addUserProvider.get(), applicationProvider.get());
  }

  public static UserViewModel_Factory create(Provider<GetUserData> getUserDataProvider,
      Provider<AddUser> addUserProvider,
      Provider<BusinessManagerApplication> applicationProvider) {
    return new UserViewModel_Factory(getUserDataProvider, addUserProvider, applicationProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller can build a view model without any
   * providers.
   */
  public static UserViewModel newInstance(GetUserData getUserData, AddUser addUser,
      BusinessManagerApplication application) {
    return new UserViewModel(getUserData, addUser, application);
  }
}

/*
 * Builds CustomerViewModel from four customer use cases for listing, adding, deleting and
 * updating. The factory stores one provider per use case and resolves all four only when get() is
 * called. newInstance is the direct path for callers that already hold the use cases, with no
 * provider in between.
 */
package it.lanvoria.android.businessmanager.viewmodels;

import dagger.internal.Factory;

import it.lanvoria.android.domain.usecases.AddCustomer;
import it.lanvoria.android.domain.usecases.DeleteCustomer;
import it.lanvoria.android.domain.usecases.GetCustomers;
import it.lanvoria.android.domain.usecases.UpdateCustomer;

import javax.inject.Provider;

/**
 * Suppresses unchecked and raw-type warnings along with the KotlinInternal inspections.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CustomerViewModel_Factory implements Factory<CustomerViewModel> {
  // Each provider is read on every get(), so two CustomerViewModels share a use case instance only
  // if that provider returns the same object.
  private final Provider<GetCustomers> getCustomersProvider;

  private final Provider<AddCustomer> addCustomerProvider;

  private final Provider<DeleteCustomer> deleteCustomerProvider;

  private final Provider<UpdateCustomer> updateCustomerProvider;

  public CustomerViewModel_Factory(Provider<GetCustomers> getCustomersProvider,
      Provider<AddCustomer> addCustomerProvider, Provider<DeleteCustomer> deleteCustomerProvider,
      Provider<UpdateCustomer> updateCustomerProvider) {
    this.getCustomersProvider = getCustomersProvider;
    this.addCustomerProvider = addCustomerProvider;
    this.deleteCustomerProvider = deleteCustomerProvider;
    this.updateCustomerProvider = updateCustomerProvider;
  }

  @Override
  public CustomerViewModel get() {
    // Arguments are resolved left to right, from GetCustomers through UpdateCustomer; their
    // distinct types keep the constructor order checked at compile time.
    return newInstance(getCustomersProvider.get(), addCustomerProvider.get(), deleteCustomerProvider.get(), updateCustomerProvider.get());
  }

  public static CustomerViewModel_Factory create(Provider<GetCustomers> getCustomersProvider,
      Provider<AddCustomer> addCustomerProvider, Provider<DeleteCustomer> deleteCustomerProvider,
      Provider<UpdateCustomer> updateCustomerProvider) {
    // Only wraps the providers; nothing is resolved until get().
    return new CustomerViewModel_Factory(getCustomersProvider, addCustomerProvider, deleteCustomerProvider, updateCustomerProvider);
  }

  public static CustomerViewModel newInstance(GetCustomers getCustomers, AddCustomer addCustomer,
      DeleteCustomer deleteCustomer, UpdateCustomer updateCustomer) {
    // No null checks here: the constructor receives whatever the four providers returned.
    return new CustomerViewModel(getCustomers, addCustomer, deleteCustomer, updateCustomer);
  }
}

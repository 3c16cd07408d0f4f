/*
 * Constructs CompanyViewModel from four use cases, one each for reading, adding, deleting and
 * updating companies. Each use case is taken from its own provider when get() runs. create() only
 * stores the providers, and the static newInstance lets a caller that already holds the four use
 * cases skip them.
 */
package it.lanvoria.android.businessmanager.viewmodels;

import dagger.internal.Factory;

import it.lanvoria.android.domain.usecases.AddCompany;
import it.lanvoria.android.domain.usecases.DeleteCompany;
import it.lanvoria.android.domain.usecases.GetCompanies;
import it.lanvoria.android.domain.usecases.UpdateCompany;

import javax.inject.Provider;

/**
 * Silences unchecked and raw-type warnings and the KotlinInternal inspections for the types
 * referenced here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CompanyViewModel_Factory implements Factory<CompanyViewModel> {
  // Providers rather than instances, so every CompanyViewModel receives the use cases as the graph
  // hands them out at the moment it is built.
  private final Provider<GetCompanies> getCompaniesProvider;

  private final Provider<AddCompany> addCompanyProvider;

  private final Provider<DeleteCompany> deleteCompanyProvider;

  private final Provider<UpdateCompany> updateCompanyProvider;

  public CompanyViewModel_Factory(Provider<GetCompanies> getCompaniesProvider,
      Provider<AddCompany> addCompanyProvider, Provider<DeleteCompany> deleteCompanyProvider,
      Provider<UpdateCompany> updateCompanyProvider) {
    this.getCompaniesProvider = getCompaniesProvider;
    this.addCompanyProvider = addCompanyProvider;
    this.deleteCompanyProvider = deleteCompanyProvider;
    this.updateCompanyProvider = updateCompanyProvider;
  }

  @Override
  public CompanyViewModel get() {
    // Providers are queried left to right in constructor order; because all four parameter types
    // differ, a swapped argument fails to compile rather than misbinding.
    return newInstance(getCompaniesProvider.get(), addCompanyProvider.get(), deleteCompanyProvider.get(), updateCompanyProvider.get());
  }

  public static CompanyViewModel_Factory create(Provider<GetCompanies> getCompaniesProvider,
      Provider<AddCompany> addCompanyProvider, Provider<DeleteCompany> deleteCompanyProvider,
      Provider<UpdateCompany> updateCompanyProvider) {
    return new CompanyViewModel_Factory(getCompaniesProvider, addCompanyProvider, deleteCompanyProvider, updateCompanyProvider);
  }

  public static CompanyViewModel newInstance(GetCompanies getCompanies, AddCompany addCompany,
      DeleteCompany deleteCompany, UpdateCompany updateCompany) {
    // Unlike the module factories, there is no null check here: the constructor receives exactly
    // what the providers returned.
    return new CompanyViewModel(getCompanies, addCompany, deleteCompany, updateCompany);
  }
}

/*
 * Creates WelcomeViewModel objects from a company-repository provider and a country-preferences
 * provider. The constructor and create store both providers. Each get() reads them again and
 * passes the values to newInstance, company repository first, and newInstance calls the view-model
 * constructor.
 */
package com.elvivo.ui.welcome;

import com.elvivo.data.preferences.CountryPreferences;
import com.elvivo.data.repository.CompanyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  private final Provider<CompanyRepository> companyRepoProvider;

  private final Provider<CountryPreferences> countryPrefsProvider;

  public WelcomeViewModel_Factory(Provider<CompanyRepository> companyRepoProvider,
      Provider<CountryPreferences> countryPrefsProvider) {
    this.companyRepoProvider = companyRepoProvider;
    this.countryPrefsProvider = countryPrefsProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // Each call queries both providers afresh, so the factory never holds a repository or
    // preferences object itself.
    return newInstance(companyRepoProvider.get(), countryPrefsProvider.get());
  }

  public static WelcomeViewModel_Factory create(Provider<CompanyRepository> companyRepoProvider,
      Provider<CountryPreferences> countryPrefsProvider) {
    return new WelcomeViewModel_Factory(companyRepoProvider, countryPrefsProvider);
  }

  /**
   * Accepts concrete dependencies, so callers that already hold them can build the view model
   * without providers.
   */
  public static WelcomeViewModel newInstance(CompanyRepository companyRepo,
      CountryPreferences countryPrefs) {
    return new WelcomeViewModel(companyRepo, countryPrefs);
  }
}

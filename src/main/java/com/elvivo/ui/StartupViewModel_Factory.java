/*
 * Builds StartupViewModel instances from a CompanyRepository provider and a CountryPreferences
 * provider. get() resolves the repository first, then the preferences, and hands both to the
 * view-model constructor. Each call therefore yields a fresh view model, while the providers
 * decide whether the dependencies are shared.
 */
package com.elvivo.ui;

import com.elvivo.data.preferences.CountryPreferences;
import com.elvivo.data.repository.CompanyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StartupViewModel_Factory implements Factory<StartupViewModel> {
  private final Provider<CompanyRepository> companyRepoProvider;

  private final Provider<CountryPreferences> countryPrefsProvider;

  public StartupViewModel_Factory(Provider<CompanyRepository> companyRepoProvider,
      Provider<CountryPreferences> countryPrefsProvider) {
    this.companyRepoProvider = companyRepoProvider;
    this.countryPrefsProvider = countryPrefsProvider;
  }

  @Override
  public StartupViewModel get() {
    // Nothing here caches the result, so a second get() builds a second StartupViewModel.
    return newInstance(companyRepoProvider.get(), countryPrefsProvider.get());
  }

  public static StartupViewModel_Factory create(
      Provider<CompanyRepository> companyRepoProvider,
      Provider<CountryPreferences> countryPrefsProvider) {
    return new StartupViewModel_Factory(companyRepoProvider, countryPrefsProvider);
  }

  public static StartupViewModel newInstance(CompanyRepository companyRepo,
      CountryPreferences countryPrefs) {
    return new StartupViewModel(companyRepo, countryPrefs);
  }
}

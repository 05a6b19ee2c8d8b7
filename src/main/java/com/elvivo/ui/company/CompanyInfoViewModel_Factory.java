/*
 * Builds CompanyInfoViewModel objects for Dagger from a provider of CompanyRepository and a
 * provider of CountryPreferences. create() only stores the providers, so no dependency is resolved
 * until get() runs. get() then queries both providers and passes the results to newInstance, the
 * one place the constructor is called.
 */
package com.elvivo.ui.company;

import com.elvivo.data.preferences.CountryPreferences;
import com.elvivo.data.repository.CompanyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyInfoViewModel_Factory implements Factory<CompanyInfoViewModel> {
  private final Provider<CompanyRepository> repoProvider;

  private final Provider<CountryPreferences> countryPrefsProvider;

  public CompanyInfoViewModel_Factory(Provider<CompanyRepository> repoProvider,
      Provider<CountryPreferences> countryPrefsProvider) {
    this.repoProvider = repoProvider;
    this.countryPrefsProvider = countryPrefsProvider;
  }

  @Override
  public CompanyInfoViewModel get() {
    // Each call asks both providers again, so whether the repository and preferences are shared
    // between view models depends on how those bindings are scoped.
    return newInstance(repoProvider.get(), countryPrefsProvider.get());
  }

  public static CompanyInfoViewModel_Factory create(Provider<CompanyRepository> repoProvider,
      Provider<CountryPreferences> countryPrefsProvider) {
    return new CompanyInfoViewModel_Factory(repoProvider, countryPrefsProvider);
  }

  public static CompanyInfoViewModel newInstance(CompanyRepository repo,
      CountryPreferences countryPrefs) {
    return new CompanyInfoViewModel(repo, countryPrefs);
  }
}

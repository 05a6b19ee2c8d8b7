/*
 * Creates StatsViewModel objects from providers for the invoice repository, the country
 * preferences and the company repository. The three providers are stored at construction. Each
 * get() reads all three and passes them to newInstance, which calls the view-model constructor.
 * The parameter order here is invoice repository, country preferences, company repository, which
 * differs from the order used by the welcome factory.
 */
package com.elvivo.ui.stats;

import com.elvivo.data.preferences.CountryPreferences;
import com.elvivo.data.repository.CompanyRepository;
import com.elvivo.data.repository.InvoiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatsViewModel_Factory implements Factory<StatsViewModel> {
  private final Provider<InvoiceRepository> repoProvider;

  private final Provider<CountryPreferences> countryPrefsProvider;

  private final Provider<CompanyRepository> companyRepoProvider;

  public StatsViewModel_Factory(Provider<InvoiceRepository> repoProvider,
      Provider<CountryPreferences> countryPrefsProvider,
      Provider<CompanyRepository> companyRepoProvider) {
    this.repoProvider = repoProvider;
    this.countryPrefsProvider = countryPrefsProvider;
    this.companyRepoProvider = companyRepoProvider;
  }

  @Override
  public StatsViewModel get() {
    // Arguments are read in the order newInstance declares them, and each provider is queried on
    // every call.
    return newInstance(repoProvider.get(), countryPrefsProvider.get(), companyRepoProvider.get());
  }

  public static StatsViewModel_Factory create(Provider<InvoiceRepository> repoProvider,
      Provider<CountryPreferences> countryPrefsProvider,
      Provider<CompanyRepository> companyRepoProvider) {
    return new StatsViewModel_Factory(repoProvider, countryPrefsProvider, companyRepoProvider);
  }

  /**
   * Keep this parameter order in step with StatsViewModel's constructor, since the two preference
   * and repository types sit between the invoice repository and the end of the list.
   */
  public static StatsViewModel newInstance(InvoiceRepository repo,
      CountryPreferences countryPrefs, CompanyRepository companyRepo) {
    return new StatsViewModel(repo, countryPrefs, companyRepo);
  }
}

/*
 * Creates InvoiceDetailViewModel objects for Dagger from five providers, one for each constructor
 * argument. The constructor and create only store the providers and do not call them. Each get()
 * asks every provider for a value and passes the five values to newInstance, which calls the
 * view-model constructor in the same argument order. The factory keeps no state between calls
 * apart from the stored providers, so whether repeated get() calls share repositories depends on
 * how those providers are scoped.
 */
package com.elvivo.ui.invoices.detail;

import androidx.lifecycle.SavedStateHandle;

import com.elvivo.core.pdf.InvoicePdfGenerator;
import com.elvivo.data.preferences.CountryPreferences;
import com.elvivo.data.repository.CompanyRepository;
import com.elvivo.data.repository.InvoiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceDetailViewModel_Factory implements Factory<InvoiceDetailViewModel> {
  private final Provider<SavedStateHandle> handleProvider;

  private final Provider<InvoiceRepository> invoiceRepoProvider;

  private final Provider<CompanyRepository> companyRepoProvider;

  private final Provider<InvoicePdfGenerator> pdfGeneratorProvider;

  private final Provider<CountryPreferences> countryPrefsProvider;

  public InvoiceDetailViewModel_Factory(Provider<SavedStateHandle> handleProvider,
      Provider<InvoiceRepository> invoiceRepoProvider,
      Provider<CompanyRepository> companyRepoProvider,
      Provider<InvoicePdfGenerator> pdfGeneratorProvider,
      Provider<CountryPreferences> countryPrefsProvider) {
    this.handleProvider = handleProvider;
    this.invoiceRepoProvider = invoiceRepoProvider;
    this.companyRepoProvider = companyRepoProvider;
    this.pdfGeneratorProvider = pdfGeneratorProvider;
    this.countryPrefsProvider = countryPrefsProvider;
  }

  @Override
  public InvoiceDetailViewModel get() {
    // Every provider is queried again on each call rather than once in the constructor, so each
    // view model receives whatever the providers return at that moment, including its own
    // SavedStateHandle.
    return newInstance(handleProvider.get(), invoiceRepoProvider.get(), companyRepoProvider.get(), pdfGeneratorProvider.get(), countryPrefsProvider.get());
  }

  /**
   * Static equivalent of the constructor that performs no checks, so a null provider fails only
   * later, when get() dereferences it.
   */
  public static InvoiceDetailViewModel_Factory create(
      Provider<SavedStateHandle> handleProvider,
      Provider<InvoiceRepository> invoiceRepoProvider,
      Provider<CompanyRepository> companyRepoProvider,
      Provider<InvoicePdfGenerator> pdfGeneratorProvider,
      Provider<CountryPreferences> countryPrefsProvider) {
    return new InvoiceDetailViewModel_Factory(handleProvider, invoiceRepoProvider, companyRepoProvider, pdfGeneratorProvider, countryPrefsProvider);
  }

  /**
   * Skips the providers entirely, so callers that already hold the five dependencies can build the
   * view model directly.
   */
  public static InvoiceDetailViewModel newInstance(SavedStateHandle handle,
      InvoiceRepository invoiceRepo, CompanyRepository companyRepo,
      InvoicePdfGenerator pdfGenerator, CountryPreferences countryPrefs) {
    return new InvoiceDetailViewModel(handle, invoiceRepo, companyRepo, pdfGenerator, countryPrefs);
  }
}

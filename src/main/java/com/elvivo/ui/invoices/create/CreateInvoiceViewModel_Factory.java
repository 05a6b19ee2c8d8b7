/*
 * Builds CreateInvoiceViewModel objects for Dagger from seven providers: the client, company,
 * invoice and bon repositories, the PDF generator, country preferences and a SavedStateHandle.
 * create() and the constructor only store the providers. get() queries every provider once per
 * call, in constructor order, and forwards the seven results to newInstance, which alone calls the
 * CreateInvoiceViewModel constructor.
 */
package com.elvivo.ui.invoices.create;

import androidx.lifecycle.SavedStateHandle;

import com.elvivo.core.pdf.InvoicePdfGenerator;
import com.elvivo.data.preferences.CountryPreferences;
import com.elvivo.data.repository.BonRepository;
import com.elvivo.data.repository.ClientRepository;
import com.elvivo.data.repository.CompanyRepository;
import com.elvivo.data.repository.InvoiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateInvoiceViewModel_Factory implements Factory<CreateInvoiceViewModel> {
  private final Provider<ClientRepository> clientRepoProvider;

  private final Provider<CompanyRepository> companyRepoProvider;

  private final Provider<InvoiceRepository> invoiceRepoProvider;

  private final Provider<BonRepository> bonRepoProvider;

  private final Provider<InvoicePdfGenerator> pdfGeneratorProvider;

  private final Provider<CountryPreferences> countryPrefsProvider;

  /**
   * Like the other dependencies, this is held as a provider, so the SavedStateHandle is looked up
   * when get() runs, not when this factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CreateInvoiceViewModel_Factory(Provider<ClientRepository> clientRepoProvider,
      Provider<CompanyRepository> companyRepoProvider,
      Provider<InvoiceRepository> invoiceRepoProvider, Provider<BonRepository> bonRepoProvider,
      Provider<InvoicePdfGenerator> pdfGeneratorProvider,
      Provider<CountryPreferences> countryPrefsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.clientRepoProvider = clientRepoProvider;
    this.companyRepoProvider = companyRepoProvider;
    this.invoiceRepoProvider = invoiceRepoProvider;
    this.bonRepoProvider = bonRepoProvider;
    this.pdfGeneratorProvider = pdfGeneratorProvider;
    this.countryPrefsProvider = countryPrefsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CreateInvoiceViewModel get() {
    // Java evaluates arguments from left to right, so if one provider throws, the providers after
    // it are never queried and no view model is built.
    return newInstance(clientRepoProvider.get(), companyRepoProvider.get(), invoiceRepoProvider.get(), bonRepoProvider.get(), pdfGeneratorProvider.get(), countryPrefsProvider.get(), savedStateHandleProvider.get());
  }

  public static CreateInvoiceViewModel_Factory create(
      Provider<ClientRepository> clientRepoProvider,
      Provider<CompanyRepository> companyRepoProvider,
      Provider<InvoiceRepository> invoiceRepoProvider, Provider<BonRepository> bonRepoProvider,
      Provider<InvoicePdfGenerator> pdfGeneratorProvider,
      Provider<CountryPreferences> countryPrefsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CreateInvoiceViewModel_Factory(clientRepoProvider, companyRepoProvider, invoiceRepoProvider, bonRepoProvider, pdfGeneratorProvider, countryPrefsProvider, savedStateHandleProvider);
  }

  /**
   * Adding a CreateInvoiceViewModel dependency needs matching edits here, in get(), in create(),
   * in the factory constructor and in a new provider field, with the same order kept in each
   * place.
   */
  public static CreateInvoiceViewModel newInstance(ClientRepository clientRepo,
      CompanyRepository companyRepo, InvoiceRepository invoiceRepo, BonRepository bonRepo,
      InvoicePdfGenerator pdfGenerator, CountryPreferences countryPrefs,
      SavedStateHandle savedStateHandle) {
    return new CreateInvoiceViewModel(clientRepo, companyRepo, invoiceRepo, bonRepo, pdfGenerator, countryPrefs, savedStateHandle);
  }
}

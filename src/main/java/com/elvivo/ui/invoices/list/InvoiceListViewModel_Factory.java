/*
 * Creates InvoiceListViewModel objects from an invoice-repository provider and a
 * company-repository provider. Each get() reads both providers anew and passes the values to
 * newInstance, invoice repository first, and newInstance calls the view-model constructor. create
 * mirrors the public constructor and stores the providers without calling them.
 */
package com.elvivo.ui.invoices.list;

import com.elvivo.data.repository.CompanyRepository;
import com.elvivo.data.repository.InvoiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceListViewModel_Factory implements Factory<InvoiceListViewModel> {
  private final Provider<InvoiceRepository> repoProvider;

  private final Provider<CompanyRepository> companyRepoProvider;

  public InvoiceListViewModel_Factory(Provider<InvoiceRepository> repoProvider,
      Provider<CompanyRepository> companyRepoProvider) {
    this.repoProvider = repoProvider;
    this.companyRepoProvider = companyRepoProvider;
  }

  @Override
  public InvoiceListViewModel get() {
    // No value is cached, so each call asks both providers again.
    return newInstance(repoProvider.get(), companyRepoProvider.get());
  }

  public static InvoiceListViewModel_Factory create(Provider<InvoiceRepository> repoProvider,
      Provider<CompanyRepository> companyRepoProvider) {
    return new InvoiceListViewModel_Factory(repoProvider, companyRepoProvider);
  }

  /**
   * Accepts concrete repositories, so callers that already hold them can build the view model
   * without providers.
   */
  public static InvoiceListViewModel newInstance(InvoiceRepository repo,
      CompanyRepository companyRepo) {
    return new InvoiceListViewModel(repo, companyRepo);
  }
}

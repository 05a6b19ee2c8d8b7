/*
 * Builds ClientsListViewModel instances from providers of client, invoice, bon and company
 * repositories. create wraps the providers in a factory. Each get call resolves all four providers
 * and hands the values to newInstance, which calls the constructor directly. The factory keeps no
 * instance, so each get returns a new view model, and the providers alone decide whether
 * repositories are shared between view models.
 */
package com.elvivo.ui.clients.list;

import com.elvivo.data.repository.BonRepository;
import com.elvivo.data.repository.ClientRepository;
import com.elvivo.data.repository.CompanyRepository;
import com.elvivo.data.repository.InvoiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientsListViewModel_Factory implements Factory<ClientsListViewModel> {
  private final Provider<ClientRepository> clientRepoProvider;

  private final Provider<InvoiceRepository> invoiceRepoProvider;

  private final Provider<BonRepository> bonRepoProvider;

  private final Provider<CompanyRepository> companyRepoProvider;

  public ClientsListViewModel_Factory(Provider<ClientRepository> clientRepoProvider,
      Provider<InvoiceRepository> invoiceRepoProvider, Provider<BonRepository> bonRepoProvider,
      Provider<CompanyRepository> companyRepoProvider) {
    this.clientRepoProvider = clientRepoProvider;
    this.invoiceRepoProvider = invoiceRepoProvider;
    this.bonRepoProvider = bonRepoProvider;
    this.companyRepoProvider = companyRepoProvider;
  }

  @Override
  public ClientsListViewModel get() {
    // The arguments follow the constructor's order of client, invoice, bon, company. All four are
    // different types, so reordering the arguments here would fail to compile rather than silently
    // mis-wire the repositories.
    return newInstance(clientRepoProvider.get(), invoiceRepoProvider.get(), bonRepoProvider.get(), companyRepoProvider.get());
  }

  public static ClientsListViewModel_Factory create(
      Provider<ClientRepository> clientRepoProvider,
      Provider<InvoiceRepository> invoiceRepoProvider, Provider<BonRepository> bonRepoProvider,
      Provider<CompanyRepository> companyRepoProvider) {
    return new ClientsListViewModel_Factory(clientRepoProvider, invoiceRepoProvider, bonRepoProvider, companyRepoProvider);
  }

  public static ClientsListViewModel newInstance(ClientRepository clientRepo,
      InvoiceRepository invoiceRepo, BonRepository bonRepo, CompanyRepository companyRepo) {
    return new ClientsListViewModel(clientRepo, invoiceRepo, bonRepo, companyRepo);
  }
}

/*
 * Builds ClientDetailViewModel instances for Dagger from providers of a client repository, a bon
 * repository, an invoice repository and a SavedStateHandle. create wraps the providers in a
 * factory. Each get call resolves all four providers and passes the values to newInstance, which
 * calls the constructor directly. The factory keeps no instance, so every get returns a new view
 * model; any sharing of the dependencies depends only on the providers.
 */
package com.elvivo.ui.clients.detail;

import androidx.lifecycle.SavedStateHandle;

import com.elvivo.data.repository.BonRepository;
import com.elvivo.data.repository.ClientRepository;
import com.elvivo.data.repository.InvoiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientDetailViewModel_Factory implements Factory<ClientDetailViewModel> {
  private final Provider<ClientRepository> clientRepoProvider;

  private final Provider<BonRepository> bonRepoProvider;

  private final Provider<InvoiceRepository> invoiceRepoProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ClientDetailViewModel_Factory(Provider<ClientRepository> clientRepoProvider,
      Provider<BonRepository> bonRepoProvider, Provider<InvoiceRepository> invoiceRepoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.clientRepoProvider = clientRepoProvider;
    this.bonRepoProvider = bonRepoProvider;
    this.invoiceRepoProvider = invoiceRepoProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ClientDetailViewModel get() {
    // Each call pulls a value from every provider again, in the constructor's order of client,
    // bon, invoice, then saved state. If a provider throws, no view model is built.
    return newInstance(clientRepoProvider.get(), bonRepoProvider.get(), invoiceRepoProvider.get(), savedStateHandleProvider.get());
  }

  public static ClientDetailViewModel_Factory create(Provider<ClientRepository> clientRepoProvider,
      Provider<BonRepository> bonRepoProvider, Provider<InvoiceRepository> invoiceRepoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ClientDetailViewModel_Factory(clientRepoProvider, bonRepoProvider, invoiceRepoProvider, savedStateHandleProvider);
  }

  /**
   * Static and provider-free, so code that already holds the dependencies, including a prepared
   * SavedStateHandle, can build the view model without going through Dagger.
   */
  public static ClientDetailViewModel newInstance(ClientRepository clientRepo, BonRepository bonRepo,
      InvoiceRepository invoiceRepo, SavedStateHandle savedStateHandle) {
    return new ClientDetailViewModel(clientRepo, bonRepo, invoiceRepo, savedStateHandle);
  }
}

/*
 * Builds InvoiceCsvExporter objects. get asks invoiceRepoProvider for an InvoiceRepository at call
 * time and passes it to newInstance, so each call yields a new exporter, even when the provider
 * hands back the same repository.
 */
package com.elvivo.core.csv;

import com.elvivo.data.repository.InvoiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceCsvExporter_Factory implements Factory<InvoiceCsvExporter> {
  private final Provider<InvoiceRepository> invoiceRepoProvider;

  public InvoiceCsvExporter_Factory(Provider<InvoiceRepository> invoiceRepoProvider) {
    this.invoiceRepoProvider = invoiceRepoProvider;
  }

  @Override
  public InvoiceCsvExporter get() {
    return newInstance(invoiceRepoProvider.get());
  }

  public static InvoiceCsvExporter_Factory create(
      Provider<InvoiceRepository> invoiceRepoProvider) {
    return new InvoiceCsvExporter_Factory(invoiceRepoProvider);
  }

  /**
   * This static path builds the exporter from a repository the caller already holds, with no
   * provider involved.
   */
  public static InvoiceCsvExporter newInstance(InvoiceRepository invoiceRepo) {
    return new InvoiceCsvExporter(invoiceRepo);
  }
}

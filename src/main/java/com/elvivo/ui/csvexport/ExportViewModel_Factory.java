/*
 * Builds ExportViewModel objects for Dagger from a Context provider and an InvoiceCsvExporter
 * provider. create() merely stores the providers. Each get() call queries both, in constructor
 * order, and passes the results to newInstance, the sole place the ExportViewModel constructor is
 * invoked.
 */
package com.elvivo.ui.csvexport;

import android.content.Context;

import com.elvivo.core.csv.InvoiceCsvExporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExportViewModel_Factory implements Factory<ExportViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<InvoiceCsvExporter> exporterProvider;

  public ExportViewModel_Factory(Provider<Context> contextProvider,
      Provider<InvoiceCsvExporter> exporterProvider) {
    this.contextProvider = contextProvider;
    this.exporterProvider = exporterProvider;
  }

  @Override
  public ExportViewModel get() {
    // Nothing is cached in this factory, so every get() call yields a new ExportViewModel.
    return newInstance(contextProvider.get(), exporterProvider.get());
  }

  public static ExportViewModel_Factory create(Provider<Context> contextProvider,
      Provider<InvoiceCsvExporter> exporterProvider) {
    return new ExportViewModel_Factory(contextProvider, exporterProvider);
  }

  public static ExportViewModel newInstance(Context context, InvoiceCsvExporter exporter) {
    return new ExportViewModel(context, exporter);
  }
}

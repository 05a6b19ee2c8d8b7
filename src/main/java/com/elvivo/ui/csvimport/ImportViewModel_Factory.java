/*
 * Builds ImportViewModel objects for Dagger from a Context provider and an InvoiceCsvImporter
 * provider. create() only keeps the providers. Each get() call queries both and passes the results
 * to newInstance, the only place the ImportViewModel constructor is invoked, and callers that
 * already hold both dependencies can call that public method directly.
 */
package com.elvivo.ui.csvimport;

import android.content.Context;

import com.elvivo.core.csv.InvoiceCsvImporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImportViewModel_Factory implements Factory<ImportViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<InvoiceCsvImporter> importerProvider;

  public ImportViewModel_Factory(Provider<Context> contextProvider,
      Provider<InvoiceCsvImporter> importerProvider) {
    this.contextProvider = contextProvider;
    this.importerProvider = importerProvider;
  }

  @Override
  public ImportViewModel get() {
    return newInstance(contextProvider.get(), importerProvider.get());
  }

  public static ImportViewModel_Factory create(Provider<Context> contextProvider,
      Provider<InvoiceCsvImporter> importerProvider) {
    return new ImportViewModel_Factory(contextProvider, importerProvider);
  }

  public static ImportViewModel newInstance(Context context, InvoiceCsvImporter importer) {
    return new ImportViewModel(context, importer);
  }
}

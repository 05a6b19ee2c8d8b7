/*
 * Creates InvoiceCsvImporter objects from an AppDatabase. get fetches the database from dbProvider
 * on every call and passes it to newInstance, which constructs a fresh importer each time.
 */
package com.elvivo.core.csv;

import com.elvivo.data.local.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceCsvImporter_Factory implements Factory<InvoiceCsvImporter> {
  private final Provider<AppDatabase> dbProvider;

  public InvoiceCsvImporter_Factory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public InvoiceCsvImporter get() {
    return newInstance(dbProvider.get());
  }

  public static InvoiceCsvImporter_Factory create(Provider<AppDatabase> dbProvider) {
    return new InvoiceCsvImporter_Factory(dbProvider);
  }

  /**
   * Needs only a ready AppDatabase and no factory instance.
   */
  public static InvoiceCsvImporter newInstance(AppDatabase db) {
    return new InvoiceCsvImporter(db);
  }
}

/*
 * Produces the InvoiceDao. Each get obtains the AppDatabase from dbProvider and asks
 * DatabaseModule.INSTANCE.invoiceDao for its DAO. A null from the module fails in
 * checkNotNullFromProvides rather than being injected.
 */
package com.elvivo.core.di;

import com.elvivo.data.local.AppDatabase;
import com.elvivo.data.local.dao.InvoiceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_InvoiceDaoFactory implements Factory<InvoiceDao> {
  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_InvoiceDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public InvoiceDao get() {
    return invoiceDao(dbProvider.get());
  }

  public static DatabaseModule_InvoiceDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_InvoiceDaoFactory(dbProvider);
  }

  /**
   * This static path builds the DAO straight from a database the caller already holds.
   */
  public static InvoiceDao invoiceDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.invoiceDao(db));
  }
}

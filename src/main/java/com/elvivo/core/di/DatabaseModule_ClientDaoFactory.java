/*
 * Yields a ClientDao for injection. get resolves the AppDatabase through dbProvider on every call
 * and hands it to DatabaseModule.INSTANCE.clientDao. Any null that method returns is rejected by
 * checkNotNullFromProvides rather than passed on.
 */
package com.elvivo.core.di;

import com.elvivo.data.local.AppDatabase;
import com.elvivo.data.local.dao.ClientDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ClientDaoFactory implements Factory<ClientDao> {
  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ClientDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ClientDao get() {
    return clientDao(dbProvider.get());
  }

  public static DatabaseModule_ClientDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ClientDaoFactory(dbProvider);
  }

  /**
   * This static form is for a caller that already has a database.
   */
  public static ClientDao clientDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.clientDao(db));
  }
}

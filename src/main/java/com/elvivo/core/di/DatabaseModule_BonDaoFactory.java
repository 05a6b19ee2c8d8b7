/*
 * Supplies a BonDao. get pulls the AppDatabase from dbProvider, then delegates to
 * DatabaseModule.INSTANCE.bonDao. checkNotNullFromProvides turns a null DAO into an immediate
 * failure, so none is ever injected.
 */
package com.elvivo.core.di;

import com.elvivo.data.local.AppDatabase;
import com.elvivo.data.local.dao.BonDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_BonDaoFactory implements Factory<BonDao> {
  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_BonDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public BonDao get() {
    return bonDao(dbProvider.get());
  }

  public static DatabaseModule_BonDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_BonDaoFactory(dbProvider);
  }

  /**
   * The DAO comes entirely from the module for the given database.
   */
  public static BonDao bonDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.bonDao(db));
  }
}

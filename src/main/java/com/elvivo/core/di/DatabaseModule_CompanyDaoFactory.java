/*
 * Supplies the CompanyDao. get looks up the AppDatabase through dbProvider and calls
 * DatabaseModule.INSTANCE.companyDao with it. checkNotNullFromProvides throws if the module
 * returns null, so a missing DAO is never handed out.
 */
package com.elvivo.core.di;

import com.elvivo.data.local.AppDatabase;
import com.elvivo.data.local.dao.CompanyDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_CompanyDaoFactory implements Factory<CompanyDao> {
  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_CompanyDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CompanyDao get() {
    return companyDao(dbProvider.get());
  }

  public static DatabaseModule_CompanyDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_CompanyDaoFactory(dbProvider);
  }

  /**
   * Because this DAO needs an AppDatabase, the database factory receives it lazily.
   */
  public static CompanyDao companyDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.companyDao(db));
  }
}

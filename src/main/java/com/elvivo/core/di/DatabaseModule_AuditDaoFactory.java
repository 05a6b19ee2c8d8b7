/*
 * Provides an AuditDao. On each get it resolves an AppDatabase from dbProvider and asks
 * DatabaseModule.INSTANCE.auditDao for that database's DAO. A null from the module fails in
 * checkNotNullFromProvides instead of reaching the caller.
 */
package com.elvivo.core.di;

import com.elvivo.data.local.AppDatabase;
import com.elvivo.data.local.dao.AuditDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_AuditDaoFactory implements Factory<AuditDao> {
  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_AuditDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AuditDao get() {
    return auditDao(dbProvider.get());
  }

  public static DatabaseModule_AuditDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_AuditDaoFactory(dbProvider);
  }

  /**
   * Callers that already hold a database can use this static route and skip the provider.
   */
  public static AuditDao auditDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.auditDao(db));
  }
}

/*
 * Builds the AppDatabase from a Context and a CompanyDao, leaving construction to
 * DatabaseModule.INSTANCE.provideDatabase and rejecting a null result. The CompanyDao is handed
 * over as a Lazy instead of being resolved before the database exists.
 */
package com.elvivo.core.di;

import android.content.Context;

import com.elvivo.data.local.AppDatabase;
import com.elvivo.data.local.dao.CompanyDao;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  private final Provider<CompanyDao> companyDaoProvider;

  public DatabaseModule_ProvideDatabaseFactory(Provider<Context> contextProvider,
      Provider<CompanyDao> companyDaoProvider) {
    this.contextProvider = contextProvider;
    this.companyDaoProvider = companyDaoProvider;
  }

  @Override
  public AppDatabase get() {
    // DoubleCheck.lazy defers companyDaoProvider.get until the module calls get on the Lazy, and
    // then resolves it at most once. The CompanyDao factory itself takes an AppDatabase, so this
    // deferral lets the database exist before its DAO is requested.
    return provideDatabase(contextProvider.get(), DoubleCheck.lazy(companyDaoProvider));
  }

  public static DatabaseModule_ProvideDatabaseFactory create(Provider<Context> contextProvider,
      Provider<CompanyDao> companyDaoProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(contextProvider, companyDaoProvider);
  }

  public static AppDatabase provideDatabase(Context context, Lazy<CompanyDao> companyDao) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabase(context, companyDao));
  }
}

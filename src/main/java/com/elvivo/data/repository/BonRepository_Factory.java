/*
 * Creates BonRepository objects from three providers (database, bon DAO and company DAO) that are
 * fixed when the factory is built. get() resolves all three in that order and passes them to the
 * repository constructor. create() and the constructor only store the providers and resolve
 * nothing.
 */
package com.elvivo.data.repository;

import com.elvivo.data.local.AppDatabase;
import com.elvivo.data.local.dao.BonDao;
import com.elvivo.data.local.dao.CompanyDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BonRepository_Factory implements Factory<BonRepository> {
  private final Provider<AppDatabase> dbProvider;

  private final Provider<BonDao> bonDaoProvider;

  private final Provider<CompanyDao> companyDaoProvider;

  public BonRepository_Factory(Provider<AppDatabase> dbProvider,
      Provider<BonDao> bonDaoProvider, Provider<CompanyDao> companyDaoProvider) {
    this.dbProvider = dbProvider;
    this.bonDaoProvider = bonDaoProvider;
    this.companyDaoProvider = companyDaoProvider;
  }

  @Override
  public BonRepository get() {
    // The argument order must match newInstance and the BonRepository constructor: db, bonDao,
    // companyDao. Because the three types differ, a swapped argument fails to compile rather than
    // silently miswiring.
    return newInstance(dbProvider.get(), bonDaoProvider.get(), companyDaoProvider.get());
  }

  public static BonRepository_Factory create(Provider<AppDatabase> dbProvider,
      Provider<BonDao> bonDaoProvider, Provider<CompanyDao> companyDaoProvider) {
    return new BonRepository_Factory(dbProvider, bonDaoProvider, companyDaoProvider);
  }

  public static BonRepository newInstance(AppDatabase db, BonDao bonDao, CompanyDao companyDao) {
    return new BonRepository(db, bonDao, companyDao);
  }
}

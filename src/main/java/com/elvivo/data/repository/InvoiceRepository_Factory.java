/*
 * Assembles InvoiceRepository objects from six dependencies: the database; the invoice, company
 * and audit DAOs; the BackupManager; and CountryPreferences. The factory stores one provider per
 * dependency and resolves nothing until get(). get() fetches each dependency in declared order and
 * passes the results straight to newInstance. create() and the public constructor are equivalent
 * ways to obtain a factory.
 */
package com.elvivo.data.repository;

import com.elvivo.core.backup.BackupManager;
import com.elvivo.data.local.AppDatabase;
import com.elvivo.data.local.dao.AuditDao;
import com.elvivo.data.local.dao.CompanyDao;
import com.elvivo.data.local.dao.InvoiceDao;
import com.elvivo.data.preferences.CountryPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InvoiceRepository_Factory implements Factory<InvoiceRepository> {
  // These fields mirror the constructor parameters one to one, and each is assigned once and never
  // replaced.
  private final Provider<AppDatabase> dbProvider;

  private final Provider<InvoiceDao> invoiceDaoProvider;

  private final Provider<CompanyDao> companyDaoProvider;

  private final Provider<AuditDao> auditDaoProvider;

  private final Provider<BackupManager> backupManagerProvider;

  private final Provider<CountryPreferences> countryPrefsProvider;

  public InvoiceRepository_Factory(Provider<AppDatabase> dbProvider,
      Provider<InvoiceDao> invoiceDaoProvider, Provider<CompanyDao> companyDaoProvider,
      Provider<AuditDao> auditDaoProvider, Provider<BackupManager> backupManagerProvider,
      Provider<CountryPreferences> countryPrefsProvider) {
    this.dbProvider = dbProvider;
    this.invoiceDaoProvider = invoiceDaoProvider;
    this.companyDaoProvider = companyDaoProvider;
    this.auditDaoProvider = auditDaoProvider;
    this.backupManagerProvider = backupManagerProvider;
    this.countryPrefsProvider = countryPrefsProvider;
  }

  @Override
  public InvoiceRepository get() {
    // Providers are resolved left to right, so an exception from an earlier provider stops the
    // later ones from being called and no repository is built.
    return newInstance(dbProvider.get(), invoiceDaoProvider.get(), companyDaoProvider.get(), auditDaoProvider.get(), backupManagerProvider.get(), countryPrefsProvider.get());
  }

  public static InvoiceRepository_Factory create(Provider<AppDatabase> dbProvider,
      Provider<InvoiceDao> invoiceDaoProvider, Provider<CompanyDao> companyDaoProvider,
      Provider<AuditDao> auditDaoProvider, Provider<BackupManager> backupManagerProvider,
      Provider<CountryPreferences> countryPrefsProvider) {
    return new InvoiceRepository_Factory(dbProvider, invoiceDaoProvider, companyDaoProvider, auditDaoProvider, backupManagerProvider, countryPrefsProvider);
  }

  // This parameter order is the contract that get() and the InvoiceRepository constructor both
  // follow. A new dependency needs a field and a constructor parameter and a create parameter,
  // each in the matching position.
  public static InvoiceRepository newInstance(AppDatabase db, InvoiceDao invoiceDao,
      CompanyDao companyDao, AuditDao auditDao, BackupManager backupManager,
      CountryPreferences countryPrefs) {
    return new InvoiceRepository(db, invoiceDao, companyDao, auditDao, backupManager, countryPrefs);
  }
}

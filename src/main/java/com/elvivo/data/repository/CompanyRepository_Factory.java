/*
 * Produces CompanyRepository objects by resolving the stored CompanyDao provider on each get()
 * call and passing the DAO to the repository constructor.
 */
package com.elvivo.data.repository;

import com.elvivo.data.local.dao.CompanyDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CompanyRepository_Factory implements Factory<CompanyRepository> {
  private final Provider<CompanyDao> daoProvider;

  public CompanyRepository_Factory(Provider<CompanyDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public CompanyRepository get() {
    return newInstance(daoProvider.get());
  }

  public static CompanyRepository_Factory create(Provider<CompanyDao> daoProvider) {
    return new CompanyRepository_Factory(daoProvider);
  }

  // Builds the repository directly, without a provider; get() routes through here so both paths
  // construct it the same way.
  public static CompanyRepository newInstance(CompanyDao dao) {
    return new CompanyRepository(dao);
  }
}

/*
 * Builds BonListViewModel instances from two providers, one for a bon repository and one for a
 * company repository. create wraps the providers in a factory. On every call, get resolves both
 * providers in constructor order and passes them to newInstance, which calls the constructor
 * directly. Nothing is cached, so callers that already hold plain repositories can use newInstance
 * and skip the providers.
 */
package com.elvivo.ui.bons.list;

import com.elvivo.data.repository.BonRepository;
import com.elvivo.data.repository.CompanyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BonListViewModel_Factory implements Factory<BonListViewModel> {
  private final Provider<BonRepository> bonRepoProvider;

  private final Provider<CompanyRepository> companyRepoProvider;

  public BonListViewModel_Factory(Provider<BonRepository> bonRepoProvider,
      Provider<CompanyRepository> companyRepoProvider) {
    this.bonRepoProvider = bonRepoProvider;
    this.companyRepoProvider = companyRepoProvider;
  }

  @Override
  public BonListViewModel get() {
    return newInstance(bonRepoProvider.get(), companyRepoProvider.get());
  }

  public static BonListViewModel_Factory create(Provider<BonRepository> bonRepoProvider,
      Provider<CompanyRepository> companyRepoProvider) {
    return new BonListViewModel_Factory(bonRepoProvider, companyRepoProvider);
  }

  public static BonListViewModel newInstance(BonRepository bonRepo,
      CompanyRepository companyRepo) {
    return new BonListViewModel(bonRepo, companyRepo);
  }
}

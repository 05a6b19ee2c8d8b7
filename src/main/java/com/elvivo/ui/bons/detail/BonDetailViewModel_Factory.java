/*
 * Builds BonDetailViewModel instances for Dagger from four providers, one per constructor
 * argument. The static create method wraps the providers in a factory. Each get call asks every
 * provider for a value and hands the four results to newInstance, which calls the constructor
 * directly. Nothing is cached here, so every get yields a new view model; the providers alone
 * decide whether the repositories, generator and saved state are shared.
 */
package com.elvivo.ui.bons.detail;

import androidx.lifecycle.SavedStateHandle;

import com.elvivo.core.pdf.BonPdfGenerator;
import com.elvivo.data.repository.BonRepository;
import com.elvivo.data.repository.CompanyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BonDetailViewModel_Factory implements Factory<BonDetailViewModel> {
  private final Provider<BonRepository> bonRepoProvider;

  private final Provider<CompanyRepository> companyRepoProvider;

  private final Provider<BonPdfGenerator> bonPdfGeneratorProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public BonDetailViewModel_Factory(Provider<BonRepository> bonRepoProvider,
      Provider<CompanyRepository> companyRepoProvider,
      Provider<BonPdfGenerator> bonPdfGeneratorProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.bonRepoProvider = bonRepoProvider;
    this.companyRepoProvider = companyRepoProvider;
    this.bonPdfGeneratorProvider = bonPdfGeneratorProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BonDetailViewModel get() {
    // The providers are read in constructor order on every call, so a provider that throws stops
    // construction before the constructor runs.
    return newInstance(bonRepoProvider.get(), companyRepoProvider.get(), bonPdfGeneratorProvider.get(), savedStateHandleProvider.get());
  }

  public static BonDetailViewModel_Factory create(Provider<BonRepository> bonRepoProvider,
      Provider<CompanyRepository> companyRepoProvider,
      Provider<BonPdfGenerator> bonPdfGeneratorProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BonDetailViewModel_Factory(bonRepoProvider, companyRepoProvider, bonPdfGeneratorProvider, savedStateHandleProvider);
  }

  /**
   * Static and provider-free, so code that already holds the four dependencies can build the view
   * model without going through Dagger.
   */
  public static BonDetailViewModel newInstance(BonRepository bonRepo,
      CompanyRepository companyRepo, BonPdfGenerator bonPdfGenerator,
      SavedStateHandle savedStateHandle) {
    return new BonDetailViewModel(bonRepo, companyRepo, bonPdfGenerator, savedStateHandle);
  }
}

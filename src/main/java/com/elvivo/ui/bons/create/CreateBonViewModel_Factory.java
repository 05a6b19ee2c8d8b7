/*
 * Builds CreateBonViewModel objects from the bon, client and company repositories plus a
 * SavedStateHandle. The four providers are stored at construction. get() resolves them in declared
 * order and passes the results through newInstance to the view-model constructor, so every call
 * returns a new view model.
 */
package com.elvivo.ui.bons.create;

import androidx.lifecycle.SavedStateHandle;

import com.elvivo.data.repository.BonRepository;
import com.elvivo.data.repository.ClientRepository;
import com.elvivo.data.repository.CompanyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreateBonViewModel_Factory implements Factory<CreateBonViewModel> {
  private final Provider<BonRepository> bonRepoProvider;

  private final Provider<ClientRepository> clientRepoProvider;

  private final Provider<CompanyRepository> companyRepoProvider;

  // The SavedStateHandle comes from a provider just as the repositories do, so the view model gets
  // whichever handle that provider returns on each get().
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CreateBonViewModel_Factory(Provider<BonRepository> bonRepoProvider,
      Provider<ClientRepository> clientRepoProvider,
      Provider<CompanyRepository> companyRepoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.bonRepoProvider = bonRepoProvider;
    this.clientRepoProvider = clientRepoProvider;
    this.companyRepoProvider = companyRepoProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CreateBonViewModel get() {
    // Resolution order is the bon, client and company repositories, then the saved-state handle.
    // An exception from any provider aborts the call before the view model is constructed.
    return newInstance(bonRepoProvider.get(), clientRepoProvider.get(), companyRepoProvider.get(), savedStateHandleProvider.get());
  }

  public static CreateBonViewModel_Factory create(Provider<BonRepository> bonRepoProvider,
      Provider<ClientRepository> clientRepoProvider,
      Provider<CompanyRepository> companyRepoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CreateBonViewModel_Factory(bonRepoProvider, clientRepoProvider, companyRepoProvider, savedStateHandleProvider);
  }

  public static CreateBonViewModel newInstance(BonRepository bonRepo, ClientRepository clientRepo,
      CompanyRepository companyRepo, SavedStateHandle savedStateHandle) {
    return new CreateBonViewModel(bonRepo, clientRepo, companyRepo, savedStateHandle);
  }
}

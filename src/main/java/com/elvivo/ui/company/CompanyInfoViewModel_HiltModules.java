/*
 * Registers CompanyInfoViewModel under its class key, via @LazyClassKey, in two Dagger map
 * multibindings. KeyModule puts a constant true marker into a Boolean map, and BindsModule maps
 * the same key to the injected instance typed as ViewModel, so both must name the same class.
 */
package com.elvivo.ui.company;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CompanyInfoViewModel_HiltModules {
  private CompanyInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CompanyInfoViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CompanyInfoViewModel.class)
    public abstract ViewModel binds(CompanyInfoViewModel viewModel);
  }
}

/*
 * Registers ImportViewModel under its class key, via @LazyClassKey, in two Dagger map
 * multibindings. KeyModule contributes a constant true marker to a Boolean map, and BindsModule
 * maps that same key to the injected ImportViewModel typed as ViewModel.
 */
package com.elvivo.ui.csvimport;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ImportViewModel_HiltModules {
  private ImportViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ImportViewModel.class)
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
    @LazyClassKey(ImportViewModel.class)
    public abstract ViewModel binds(ImportViewModel viewModel);
  }
}

/*
 * Registers ExportViewModel under its class key, via @LazyClassKey, in two Dagger map
 * multibindings. KeyModule adds a constant true marker to a Boolean map, and BindsModule maps the
 * same key to the injected ExportViewModel typed as ViewModel.
 */
package com.elvivo.ui.csvexport;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ExportViewModel_HiltModules {
  private ExportViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ExportViewModel.class)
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
    @LazyClassKey(ExportViewModel.class)
    public abstract ViewModel binds(ExportViewModel viewModel);
  }
}

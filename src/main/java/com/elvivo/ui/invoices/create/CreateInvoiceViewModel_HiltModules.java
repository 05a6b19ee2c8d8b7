/*
 * Registers CreateInvoiceViewModel under its class key, via @LazyClassKey, in two Dagger map
 * multibindings. KeyModule adds a constant true marker to a Boolean map, and BindsModule maps the
 * same key to the injected instance typed as ViewModel, so the class key must match in both.
 */
package com.elvivo.ui.invoices.create;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateInvoiceViewModel_HiltModules {
  private CreateInvoiceViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreateInvoiceViewModel.class)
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
    @LazyClassKey(CreateInvoiceViewModel.class)
    public abstract ViewModel binds(CreateInvoiceViewModel viewModel);
  }
}

/*
 * Contains two Dagger modules keyed by InvoiceDetailViewModel's class. BindsModule puts the
 * injected instance into a class-keyed map as a ViewModel. KeyModule puts true under the same key,
 * marking that class as present.
 */
package com.elvivo.ui.invoices.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InvoiceDetailViewModel_HiltModules {
  private InvoiceDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InvoiceDetailViewModel.class)
    public abstract ViewModel binds(InvoiceDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InvoiceDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

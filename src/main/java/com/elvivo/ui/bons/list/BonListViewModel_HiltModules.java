/*
 * Registers BonListViewModel in two Dagger map multibindings, both keyed lazily by its class.
 * BindsModule exposes the instance as a ViewModel, and KeyModule puts true under the same key.
 * Private constructors keep all three classes from being instantiated.
 */
package com.elvivo.ui.bons.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BonListViewModel_HiltModules {
  private BonListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BonListViewModel.class)
    public abstract ViewModel binds(BonListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BonListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

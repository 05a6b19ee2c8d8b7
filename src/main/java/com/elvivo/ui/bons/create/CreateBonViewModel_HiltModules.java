/*
 * Enters CreateBonViewModel into Dagger's class-keyed maps twice: BindsModule maps it as a
 * ViewModel, and KeyModule maps the same class key to true.
 */
package com.elvivo.ui.bons.create;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreateBonViewModel_HiltModules {
  private CreateBonViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreateBonViewModel.class)
    public abstract ViewModel binds(CreateBonViewModel createBonViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The method is static and stateless, so Dagger can call it without a module instance, which
     * the private constructor above forbids anyway.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CreateBonViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

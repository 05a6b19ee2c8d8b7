/*
 * Exposes CreateBonViewModel_HiltModules.KeyModule.provide() as a Dagger Boolean factory. Because
 * it needs no inputs, create() hands out one shared, lazily built instance.
 */
package com.elvivo.ui.bons.create;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreateBonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // Boxes the primitive result of provide() into a Boolean to satisfy the Factory<Boolean>
  // contract; the value is always true.
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateBonViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateBonViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CreateBonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateBonViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies the boolean that KeyModule contributes for BonDetailViewModel by passing every call
 * through to KeyModule.provide and boxing the result in get. create always returns one shared
 * instance, which the InstanceHolder idiom builds when that nested class first loads.
 */
package com.elvivo.ui.bons.detail;

import dagger.internal.Factory;

public final class BonDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BonDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BonDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BonDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BonDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies the boolean that KeyModule contributes for BonListViewModel by passing every call
 * through to KeyModule.provide and boxing the result in get. create always returns one shared
 * instance, which the InstanceHolder idiom builds when that nested class first loads.
 */
package com.elvivo.ui.bons.list;

import dagger.internal.Factory;

public final class BonListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BonListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BonListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BonListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BonListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Wraps the KeyModule's constant true marker for CompanyInfoViewModel as a Dagger
 * Factory<Boolean>. It keeps no state, so create() hands back one shared instance and get() just
 * boxes the value returned by provide().
 */
package com.elvivo.ui.company;

import dagger.internal.Factory;

public final class CompanyInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CompanyInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CompanyInfoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder only once, on the first create() call, and that is when the
   * shared instance is built.
   */
  private static final class InstanceHolder {
    private static final CompanyInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompanyInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

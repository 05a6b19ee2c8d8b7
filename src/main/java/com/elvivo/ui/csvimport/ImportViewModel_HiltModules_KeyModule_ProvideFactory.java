/*
 * Presents the constant true marker from ImportViewModel_HiltModules.KeyModule as a Dagger
 * Factory<Boolean>. With no fields, one instance is enough: create() returns the holder's lazily
 * built singleton and get() boxes the result of provide().
 */
package com.elvivo.ui.csvimport;

import dagger.internal.Factory;

public final class ImportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ImportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ImportViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ImportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

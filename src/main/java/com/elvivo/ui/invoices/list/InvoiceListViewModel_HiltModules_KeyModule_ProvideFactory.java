/*
 * Exposes KeyModule's constant true as a Dagger Factory for InvoiceListViewModel's key entry.
 */
package com.elvivo.ui.invoices.list;

import dagger.internal.Factory;

public final class InvoiceListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InvoiceListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InvoiceListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on the first create() call, which builds the single shared
   * factory lazily. A single instance is enough because the factory holds no fields.
   */
  private static final class InstanceHolder {
    private static final InvoiceListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvoiceListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

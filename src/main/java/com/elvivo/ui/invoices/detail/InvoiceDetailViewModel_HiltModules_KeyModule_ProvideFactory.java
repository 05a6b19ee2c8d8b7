/*
 * Exposes KeyModule's constant true as a Dagger Factory for InvoiceDetailViewModel's key entry.
 */
package com.elvivo.ui.invoices.detail;

import dagger.internal.Factory;

public final class InvoiceDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InvoiceDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InvoiceDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on the first create() call, which builds the single shared
   * factory lazily. A single instance is enough because the factory holds no fields.
   */
  private static final class InstanceHolder {
    private static final InvoiceDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvoiceDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

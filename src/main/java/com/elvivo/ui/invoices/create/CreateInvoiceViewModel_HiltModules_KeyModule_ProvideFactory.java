/*
 * Turns the constant true marker from CreateInvoiceViewModel_HiltModules.KeyModule into a Dagger
 * Factory<Boolean>. It holds no state, so create() returns one shared instance, made once by the
 * nested holder's class initialization on first use. get() boxes the result of provide().
 */
package com.elvivo.ui.invoices.create;

import dagger.internal.Factory;

public final class CreateInvoiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateInvoiceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateInvoiceViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CreateInvoiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateInvoiceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

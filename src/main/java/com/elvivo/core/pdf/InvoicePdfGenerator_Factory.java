/*
 * Creates InvoicePdfGenerator objects. get resolves a Context from contextProvider each time and
 * passes it to newInstance, which constructs a separate generator for every call.
 */
package com.elvivo.core.pdf;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoicePdfGenerator_Factory implements Factory<InvoicePdfGenerator> {
  private final Provider<Context> contextProvider;

  public InvoicePdfGenerator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InvoicePdfGenerator get() {
    return newInstance(contextProvider.get());
  }

  public static InvoicePdfGenerator_Factory create(Provider<Context> contextProvider) {
    return new InvoicePdfGenerator_Factory(contextProvider);
  }

  /**
   * The Context given here is the only thing the generator receives.
   */
  public static InvoicePdfGenerator newInstance(Context context) {
    return new InvoicePdfGenerator(context);
  }
}

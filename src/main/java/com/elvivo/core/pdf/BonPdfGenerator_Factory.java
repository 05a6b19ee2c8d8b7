/*
 * Creates a new BonPdfGenerator on each get. It passes the Context taken from contextProvider at
 * that moment into the generator's constructor through newInstance.
 */
package com.elvivo.core.pdf;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BonPdfGenerator_Factory implements Factory<BonPdfGenerator> {
  private final Provider<Context> contextProvider;

  public BonPdfGenerator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BonPdfGenerator get() {
    return newInstance(contextProvider.get());
  }

  public static BonPdfGenerator_Factory create(Provider<Context> contextProvider) {
    return new BonPdfGenerator_Factory(contextProvider);
  }

  /**
   * The static builder takes a ready Context, with no provider involved.
   */
  public static BonPdfGenerator newInstance(Context context) {
    return new BonPdfGenerator(context);
  }
}

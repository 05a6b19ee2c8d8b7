/*
 * Supplies the application CoroutineScope by delegating to
 * CoroutinesModule.INSTANCE.applicationScope. A null from the module fails in
 * checkNotNullFromProvides rather than being injected.
 */
package com.elvivo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutinesModule_ApplicationScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return applicationScope();
  }

  public static CoroutinesModule_ApplicationScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope applicationScope() {
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.INSTANCE.applicationScope());
  }

  /**
   * The factory holds no state, so create returns this one holder-owned instance on every call,
   * built when the holder class is first touched.
   */
  private static final class InstanceHolder {
    private static final CoroutinesModule_ApplicationScopeFactory INSTANCE = new CoroutinesModule_ApplicationScopeFactory();
  }
}

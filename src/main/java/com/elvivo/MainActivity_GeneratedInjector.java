/*
 * Declares a hook that injects a given MainActivity's dependencies.
 */
package com.elvivo;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}

package com.elvivo;

/**
 * The only contract here is the single void method taking a ElviVoApp instance.
 */
public interface ElviVoApp_GeneratedInjector {
  /**
   * Injects dependencies into the given {@code application}.
   */
  void injectElviVoApp(ElviVoApp application);
}

/*
 * Creates SecurityViewModel objects from an Android Context provider and a SecurityPreferences
 * provider. The constructor and create store both providers. Each get() reads both providers again
 * and forwards the values to newInstance, context first and preferences second, and newInstance
 * calls the view-model constructor.
 */
package com.elvivo.ui.security;

import android.content.Context;

import com.elvivo.data.preferences.SecurityPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityViewModel_Factory implements Factory<SecurityViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SecurityPreferences> prefsProvider;

  public SecurityViewModel_Factory(Provider<Context> contextProvider,
      Provider<SecurityPreferences> prefsProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public SecurityViewModel get() {
    // Nothing is cached between calls, so each view model gets whatever Context the provider
    // currently returns.
    return newInstance(contextProvider.get(), prefsProvider.get());
  }

  public static SecurityViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SecurityPreferences> prefsProvider) {
    return new SecurityViewModel_Factory(contextProvider, prefsProvider);
  }

  public static SecurityViewModel newInstance(Context context, SecurityPreferences prefs) {
    return new SecurityViewModel(context, prefs);
  }
}

/*
 * Builds BackupPreferences objects for Dagger. The factory holds a Context provider, and each
 * get() call pulls a Context from it and passes it to the BackupPreferences constructor.
 */
package com.elvivo.data.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BackupPreferences_Factory implements Factory<BackupPreferences> {
  // This provider is resolved only when get() runs, so creating the factory does not fetch a
  // Context.
  private final Provider<Context> contextProvider;

  public BackupPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BackupPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static BackupPreferences_Factory create(Provider<Context> contextProvider) {
    return new BackupPreferences_Factory(contextProvider);
  }

  public static BackupPreferences newInstance(Context context) {
    return new BackupPreferences(context);
  }
}

/*
 * Creates BackupManager instances for the Dagger graph. It keeps one provider per constructor
 * dependency: context, backup preferences, database and coroutine scope. Each get() reads all four
 * providers and passes the values to the BackupManager constructor. The factory itself caches
 * nothing, so whether instances are shared depends on how the component wraps it.
 */
package com.elvivo.core.backup;

import android.content.Context;

import com.elvivo.data.local.AppDatabase;
import com.elvivo.data.preferences.BackupPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class BackupManager_Factory implements Factory<BackupManager> {
  /**
   * Providers are held rather than values, so each dependency is resolved only when get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<BackupPreferences> prefsProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public BackupManager_Factory(Provider<Context> contextProvider,
      Provider<BackupPreferences> prefsProvider, Provider<AppDatabase> databaseProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.databaseProvider = databaseProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public BackupManager get() {
    // Each call builds a new BackupManager; dependencies are fetched in constructor-parameter
    // order.
    return newInstance(contextProvider.get(), prefsProvider.get(), databaseProvider.get(), scopeProvider.get());
  }

  public static BackupManager_Factory create(Provider<Context> contextProvider,
      Provider<BackupPreferences> prefsProvider, Provider<AppDatabase> databaseProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new BackupManager_Factory(contextProvider, prefsProvider, databaseProvider, scopeProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build an instance without providers.
   */
  public static BackupManager newInstance(Context context, BackupPreferences prefs,
      AppDatabase database, CoroutineScope scope) {
    return new BackupManager(context, prefs, database, scope);
  }
}

/*
 * Creates BackupViewModel objects from a Context, a BackupPreferences and a BackupManager. The
 * three providers are stored at construction and resolved only inside get(), in that order.
 * newInstance then passes the resolved objects to the view-model constructor, so each get() call
 * returns a new view model.
 */
package com.elvivo.ui.backup;

import android.content.Context;

import com.elvivo.core.backup.BackupManager;
import com.elvivo.data.preferences.BackupPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BackupViewModel_Factory implements Factory<BackupViewModel> {
  // The Context is fetched anew from this provider on each get(), from whatever binding Dagger
  // supplies for Context.
  private final Provider<Context> contextProvider;

  private final Provider<BackupPreferences> prefsProvider;

  private final Provider<BackupManager> managerProvider;

  public BackupViewModel_Factory(Provider<Context> contextProvider,
      Provider<BackupPreferences> prefsProvider, Provider<BackupManager> managerProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public BackupViewModel get() {
    return newInstance(contextProvider.get(), prefsProvider.get(), managerProvider.get());
  }

  public static BackupViewModel_Factory create(Provider<Context> contextProvider,
      Provider<BackupPreferences> prefsProvider, Provider<BackupManager> managerProvider) {
    return new BackupViewModel_Factory(contextProvider, prefsProvider, managerProvider);
  }

  // The argument order matches the BackupViewModel constructor: context, prefs, manager.
  public static BackupViewModel newInstance(Context context, BackupPreferences prefs,
      BackupManager manager) {
    return new BackupViewModel(context, prefs, manager);
  }
}

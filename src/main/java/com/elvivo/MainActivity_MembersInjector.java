/*
 * Fills a MainActivity's securityPrefs field from a Provider of SecurityPreferences. The
 * constructor or create stores the provider, and injectMembers passes one get() result to the
 * static injectSecurityPrefs.
 */
package com.elvivo;

import com.elvivo.data.preferences.SecurityPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SecurityPreferences> securityPrefsProvider;

  public MainActivity_MembersInjector(Provider<SecurityPreferences> securityPrefsProvider) {
    this.securityPrefsProvider = securityPrefsProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<SecurityPreferences> securityPrefsProvider) {
    return new MainActivity_MembersInjector(securityPrefsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The provider is asked anew on every injectMembers call, not once at construction.
    injectSecurityPrefs(instance, securityPrefsProvider.get());
  }

  /**
   * Static so a ready value can be set without any provider.
   */
  public static void injectSecurityPrefs(MainActivity instance,
      SecurityPreferences securityPrefs) {
    instance.securityPrefs = securityPrefs;
  }
}

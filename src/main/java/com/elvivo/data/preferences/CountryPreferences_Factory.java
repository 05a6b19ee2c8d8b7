/*
 * Supplies CountryPreferences instances to Dagger. On every get() call it asks the stored Context
 * provider for a Context and hands it to the CountryPreferences constructor, so each call yields a
 * new object.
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
public final class CountryPreferences_Factory implements Factory<CountryPreferences> {
  private final Provider<Context> contextProvider;

  public CountryPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CountryPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static CountryPreferences_Factory create(Provider<Context> contextProvider) {
    return new CountryPreferences_Factory(contextProvider);
  }

  // This static path skips the provider and can be used wherever a Context is already in hand;
  // get() also routes through it.
  public static CountryPreferences newInstance(Context context) {
    return new CountryPreferences(context);
  }
}

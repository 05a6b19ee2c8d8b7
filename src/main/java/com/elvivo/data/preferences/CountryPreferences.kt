package com.elvivo.data.preferences

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.elvivo.core.country.CountryProfile
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The DataStore that keeps the country settings. */
internal val Context.countryDataStore by preferencesDataStore(name = "country_prefs")

/**
 * The country settings: the profile (France unless a country was chosen by hand), whether the
 * country was chosen by hand, and whether VAT is not applied (franchise en base).
 */
class CountryPreferences @Inject constructor(@ApplicationContext private val context: Context) {

    private val manualCountry = stringPreferencesKey("manual_country")
    private val taxOptedOut = booleanPreferencesKey("tax_opted_out")

    val settings: Flow<CountrySettings> = context.countryDataStore.data.map { p ->
        CountrySettings(CountryProfile.forCode(p[manualCountry]), p[taxOptedOut] ?: false)
    }

    /** True while a country chosen by hand overrides the automatic one. */
    val isManual: Flow<Boolean> = context.countryDataStore.data.map { it[manualCountry] != null }

    suspend fun setTaxOptedOut(optedOut: Boolean) {
        context.countryDataStore.edit { it[taxOptedOut] = optedOut }
    }

    /** Drops the country chosen by hand, so the automatic one applies again. */
    suspend fun useAutomaticCountry() {
        context.countryDataStore.edit { it.remove(manualCountry) }
    }
}

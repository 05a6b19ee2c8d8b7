package com.elvivo.data.preferences

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/** Kho lưu bền cho thiết lập quốc gia. */
internal val Context.countryDataStore by preferencesDataStore(name = "country_prefs")

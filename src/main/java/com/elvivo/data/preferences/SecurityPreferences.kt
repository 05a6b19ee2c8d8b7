package com.elvivo.data.preferences

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The DataStore that keeps the security settings. */
internal val Context.securityDataStore by preferencesDataStore(name = "security_prefs")

/** The app-lock switch: when on, the app asks for the device credential before showing. */
class SecurityPreferences @Inject constructor(@ApplicationContext private val context: Context) {

    private val lockEnabledKey = booleanPreferencesKey("app_lock_enabled")

    val lockEnabled: Flow<Boolean> = context.securityDataStore.data.map { it[lockEnabledKey] ?: false }

    suspend fun setLockEnabled(enabled: Boolean) {
        context.securityDataStore.edit { it[lockEnabledKey] = enabled }
    }
}

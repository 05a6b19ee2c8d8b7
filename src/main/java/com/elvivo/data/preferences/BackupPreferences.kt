/*
 * Keeps three backup settings under separate keys in the backup_prefs DataStore file. Each setter
 * edits one key, and readers observe all three together as one BackupSettings Flow.
 */
package com.elvivo.data.preferences

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A top-level delegate, so every Context in the process shares a single DataStore instance for
 * this file.
 */
internal val Context.backupDataStore by preferencesDataStore(name = "backup_prefs")

/** The backup settings: automatic backup on or off, the chosen folder, the last backup time. */
data class BackupSettings(
    val autoEnabled: Boolean = false,
    val folderUri: String? = null,
    val lastBackupAt: Long? = null,
)

class BackupPreferences @Inject constructor(@ApplicationContext private val context: Context) {

    private val autoEnabled = booleanPreferencesKey("auto_enabled")
    private val folderUri = stringPreferencesKey("folder_uri")
    private val lastBackupAt = longPreferencesKey("last_backup_at")

    // Emits again after every edit. A key never written maps to false for autoEnabled and to null
    // for the other two.
    val settings: Flow<BackupSettings> = context.backupDataStore.data.map {
        BackupSettings(it[autoEnabled] ?: false, it[folderUri], it[lastBackupAt])
    }

    suspend fun setAutoEnabled(enabled: Boolean) {
        context.backupDataStore.edit { it[autoEnabled] = enabled }
    }

    suspend fun setFolderUri(uri: String?) {
        // Passing null removes the key, so settings then reports no folder rather than an empty
        // string.
        context.backupDataStore.edit { if (uri == null) it.remove(folderUri) else it[folderUri] = uri }
    }

    suspend fun setLastBackupAt(epochMillis: Long) {
        context.backupDataStore.edit { it[lastBackupAt] = epochMillis }
    }
}

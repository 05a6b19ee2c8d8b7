package com.elvivo.ui.backup

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Process
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvivo.MainActivity
import com.elvivo.core.backup.BackupManager
import com.elvivo.data.preferences.BackupPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Backup settings, "back up now" and restore. */
@HiltViewModel
class BackupViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val prefs: BackupPreferences,
    private val manager: BackupManager,
) : ViewModel() {

    private val _state = MutableStateFlow(BackupUiState())
    val state: StateFlow<BackupUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch { prefs.settings.collect { s -> _state.update { it.copy(settings = s) } } }
    }

    fun setAutoEnabled(enabled: Boolean) {
        viewModelScope.launch { prefs.setAutoEnabled(enabled) }
    }

    /** Keeps access to the folder picked with OpenDocumentTree across restarts, and saves it. */
    fun onFolderPicked(uri: Uri) {
        context.contentResolver.takePersistableUriPermission(
            uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
        )
        viewModelScope.launch { prefs.setFolderUri(uri.toString()) }
    }

    fun backupNow() = runTask { manager.backupNow() }

    /** Replaces the database with the backup at [uri]; then the screen asks to relaunch. */
    fun restore(uri: Uri) = runTask {
        manager.restore(uri)
        _state.update { it.copy(restoreDone = true) }
    }

    /** Restarts the app so it opens the restored database. */
    fun relaunch() {
        context.startActivity(Intent.makeRestartActivityTask(ComponentName(context, MainActivity::class.java)))
        Process.killProcess(Process.myPid())
    }

    private fun runTask(block: suspend () -> Unit) {
        _state.update { it.copy(isRunning = true, lastMessage = null) }
        viewModelScope.launch {
            val error = runCatching { block() }.exceptionOrNull()
            _state.update { it.copy(isRunning = false, lastMessage = error?.let { e -> e.message ?: e.toString() }) }
        }
    }
}

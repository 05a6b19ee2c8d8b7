package com.elvivo.ui.backup

import com.elvivo.data.preferences.BackupSettings

/**
 * Defaults describe an idle screen: no backup running and no message.
 */
data class BackupUiState(
    val settings: BackupSettings = BackupSettings(),
    val isRunning: Boolean = false,
    val lastMessage: String? = null,
    /** The database was replaced; the app must relaunch. */
    val restoreDone: Boolean = false,
)

/*
 * Renders the backup settings from BackupViewModel's state and hands every action to the view
 * model: the switch, folder choice, backup now, restore and relaunch. System pickers supply the
 * URIs. A picked folder goes straight to the view model, while a picked file is held until the
 * user confirms it in a dialog. While state.isRunning is true, both the backup and restore buttons
 * are disabled. After a restore, a dialog that cannot be dismissed offers only a relaunch.
 */
package com.elvivo.ui.backup

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elvivo.R
import com.elvivo.core.country.LocalCountryProfile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Settings > Backup: automatic backup, folder, "back up now", and restore. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BackupScreen(
    onBack: () -> Unit,
    vm: BackupViewModel = hiltViewModel(),
) {
    // Collection pauses while the screen is below STARTED, so state follows the view model
    // whenever the screen is visible.
    val state by vm.state.collectAsStateWithLifecycle()
    val settings = state.settings
    val profile = LocalCountryProfile.current
    // Holds the file chosen for restore until it is confirmed. remember keeps it across
    // recompositions but not across configuration changes.
    var pendingRestore by remember { mutableStateOf<Uri?>(null) }
    // OpenDocumentTree gives null when the user backs out. That case is ignored, so the saved
    // folder stays.
    val folderPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        uri?.let(vm::onFolderPicked)
    }
    // A cancelled pick stores null, which shows no dialog.
    val filePicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        pendingRestore = uri
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.backup_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.action_back))
                    }
                },
            )
        },
    ) { padding ->
        Column(
            Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(stringResource(R.string.backup_intro_title), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.backup_intro_body), style = MaterialTheme.typography.bodyMedium)
            Card(Modifier.fillMaxWidth()) {
                Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(stringResource(R.string.backup_auto_title), style = MaterialTheme.typography.titleSmall)
                        Text(
                            stringResource(
                                if (settings.autoEnabled) R.string.backup_auto_enabled_subtitle
                                else R.string.backup_auto_disabled_subtitle
                            ),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // The switch has no state of its own. It shows settings.autoEnabled and passes
                    // each toggle to the view model.
                    Switch(checked = settings.autoEnabled, onCheckedChange = vm::setAutoEnabled)
                }
            }
            // The whole card opens the folder picker. null starts the picker with no initial
            // location.
            Card(Modifier.fillMaxWidth().clickable { folderPicker.launch(null) }) {
                Column(Modifier.padding(16.dp)) {
                    Text(stringResource(R.string.backup_folder_title), style = MaterialTheme.typography.titleSmall)
                    // Shows the URI's last path segment, the full URI string when it has no
                    // segment, or the empty-folder text when no folder is saved.
                    Text(
                        settings.folderUri?.let { Uri.parse(it).lastPathSegment ?: it }
                            ?: stringResource(R.string.backup_folder_empty),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            Text(
                settings.lastBackupAt?.let {
                    // The time uses a 24-hour HH:mm pattern with the French locale, while the date
                    // comes from the country profile. For example, a backup at 14:05 reads as the
                    // profile's date followed by 14:05.
                    val time = SimpleDateFormat("HH:mm", Locale.FRANCE).format(Date(it))
                    stringResource(R.string.backup_last, "${profile.formatDate(it)} $time")
                } ?: stringResource(R.string.backup_last_never),
                style = MaterialTheme.typography.bodyMedium,
            )
            // Enabled only when a folder is saved and no job is running.
            Button(
                onClick = vm::backupNow,
                enabled = settings.folderUri != null && !state.isRunning,
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.backup_now)) }
            // Any message carried in state is shown in the error colour.
            state.lastMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }

            Text(stringResource(R.string.restore_section_title), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.restore_section_body), style = MaterialTheme.typography.bodyMedium)
            OutlinedButton(
                onClick = { filePicker.launch(arrayOf("*/*")) },
                enabled = !state.isRunning,
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.restore_button)) }
        }
    }

    // Confirm, cancel and dismiss all clear pendingRestore first, which closes the dialog. Confirm
    // then passes the held URI to vm.restore.
    pendingRestore?.let { uri ->
        AlertDialog(
            onDismissRequest = { pendingRestore = null },
            title = { Text(stringResource(R.string.restore_dialog_title)) },
            text = { Text(stringResource(R.string.restore_dialog_body)) },
            confirmButton = {
                TextButton(onClick = { pendingRestore = null; vm.restore(uri) }) {
                    Text(stringResource(R.string.restore_dialog_confirm))
                }
            },
            dismissButton = {
                TextButton(onClick = { pendingRestore = null }) { Text(stringResource(R.string.action_cancel)) }
            },
        )
    }
    // onDismissRequest does nothing, so back presses and outside taps leave the dialog up until
    // relaunch is chosen.
    if (state.restoreDone) {
        // The old database is closed: the only way on is a relaunch.
        AlertDialog(
            onDismissRequest = {},
            title = { Text(stringResource(R.string.restore_done_title)) },
            text = { Text(stringResource(R.string.restore_done_body)) },
            confirmButton = {
                TextButton(onClick = vm::relaunch) { Text(stringResource(R.string.restore_done_relaunch)) }
            },
        )
    }
}

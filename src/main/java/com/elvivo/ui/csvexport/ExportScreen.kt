/*
 * Draws one of four layouts from ExportViewModel's state: an intro with a generate button, a
 * spinner while running, the result with share and new-export buttons, or the error with a retry
 * button. Every button only calls a view model method. All state changes happen there, and this
 * screen simply recomposes when the state changes.
 */
package com.elvivo.ui.csvexport

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elvivo.R

/** Generates the CSV export of the invoices, then offers to share it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExportScreen(
    onBack: () -> Unit,
    vm: ExportViewModel = hiltViewModel(),
) {
    val state by vm.state.collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.export_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.action_back))
                    }
                },
            )
        },
    ) { padding ->
        Column(
            Modifier.padding(padding).padding(16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Copying the state into s lets the Done and Error branches smart-cast to read count
            // and message; a delegated property like state cannot be smart-cast.
            when (val s = state) {
                ExportUiState.Idle -> {
                    Text(stringResource(R.string.export_intro_title), style = MaterialTheme.typography.titleMedium)
                    Text(stringResource(R.string.export_intro_body))
                    // export ignores the call while an export is already running.
                    Button(onClick = vm::export) { Text(stringResource(R.string.export_generate)) }
                }
                ExportUiState.Running -> {
                    CircularProgressIndicator()
                    Text(stringResource(R.string.export_running))
                }
                is ExportUiState.Done -> {
                    Text(stringResource(R.string.export_done_title), style = MaterialTheme.typography.titleMedium)
                    // Only a count of exactly 1 uses the singular string. Zero and every other
                    // count use the plural string with the number filled in.
                    Text(
                        if (s.count == 1) stringResource(R.string.export_done_count_one)
                        else stringResource(R.string.export_done_count_many, s.count)
                    )
                    // share uses the file kept in the current Done state.
                    Button(onClick = vm::share) { Text(stringResource(R.string.export_share)) }
                    // Returns to Idle, after which the previous file can no longer be shared from
                    // this screen.
                    OutlinedButton(onClick = vm::reset) { Text(stringResource(R.string.export_new)) }
                }
                is ExportUiState.Error -> {
                    Text(stringResource(R.string.export_error_title), style = MaterialTheme.typography.titleMedium)
                    Text(s.message)
                    // Retry starts a new export, which gets a freshly time-stamped file name.
                    Button(onClick = vm::export) { Text(stringResource(R.string.action_retry)) }
                }
            }
        }
    }
}

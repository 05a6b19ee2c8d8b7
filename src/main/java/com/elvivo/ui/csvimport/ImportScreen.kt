/*
 * Lets the user pick a text file with the system document picker and shows the import progress
 * from ImportViewModel. A picked URI goes to vm.import, while a cancelled pick returns null and
 * leaves the state unchanged. The Done layout shows the imported, skipped and next-number values,
 * lists the first SHOWN_ERRORS error lines, and ends with a count of the rest. Both the Done and
 * Error layouts offer a new pick, so an import can be repeated without leaving the screen.
 */
package com.elvivo.ui.csvimport

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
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

/** How many errors are listed before "… and N more". */
private const val SHOWN_ERRORS = 5

/** Picks a CSV file with the system picker and imports its invoices. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ImportScreen(
    onBack: () -> Unit,
    vm: ImportViewModel = hiltViewModel(),
) {
    val state by vm.state.collectAsStateWithLifecycle()
    // The launcher has to be registered during every composition, so it is remembered here rather
    // than created inside a click handler.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) vm.import(uri)
    }
    val pick = { picker.launch(arrayOf("text/*")) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.import_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.action_back))
                    }
                },
            )
        },
    ) { padding ->
        Column(
            Modifier.padding(padding).padding(16.dp).fillMaxWidth().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Copying the state into s lets the Done and Error branches smart-cast to read result
            // and message.
            when (val s = state) {
                ImportUiState.Idle -> {
                    Text(stringResource(R.string.import_intro_title), style = MaterialTheme.typography.titleMedium)
                    Text(stringResource(R.string.import_intro_body))
                    // The first pick starts from Idle; the chosen file is handled in the launcher
                    // callback above.
                    Button(onClick = pick) { Text(stringResource(R.string.import_choose_file)) }
                }
                ImportUiState.Running -> {
                    CircularProgressIndicator()
                    Text(stringResource(R.string.import_running))
                }
                is ImportUiState.Done -> {
                    val r = s.result
                    Text(stringResource(R.string.import_done_title), style = MaterialTheme.typography.titleMedium)
                    Text(stringResource(R.string.import_done_imported, r.imported))
                    Text(stringResource(R.string.import_done_skipped, r.skipped))
                    Text(stringResource(R.string.import_done_max_number, r.nextNumber))
                    if (r.errors.isNotEmpty()) {
                        Text(stringResource(R.string.import_done_details), style = MaterialTheme.typography.titleSmall)
                        // For example, 8 errors show the first 5 lines and then the more-errors
                        // text with 3. Exactly 5 errors show all five and no extra line.
                        r.errors.take(SHOWN_ERRORS).forEach { Text(it, style = MaterialTheme.typography.bodySmall) }
                        if (r.errors.size > SHOWN_ERRORS) {
                            Text(stringResource(R.string.import_done_more_errors, r.errors.size - SHOWN_ERRORS))
                        }
                    }
                    // Picking again from Done calls import directly. The view model accepts it
                    // because it only rejects calls while Running.
                    Button(onClick = pick) { Text(stringResource(R.string.import_done_pick_again)) }
                }
                is ImportUiState.Error -> {
                    Text(stringResource(R.string.import_error_title), style = MaterialTheme.typography.titleMedium)
                    Text(s.message)
                    // From Error, the user goes straight back to the picker rather than retrying
                    // the same URI.
                    Button(onClick = pick) { Text(stringResource(R.string.import_choose_file)) }
                }
            }
        }
    }
}

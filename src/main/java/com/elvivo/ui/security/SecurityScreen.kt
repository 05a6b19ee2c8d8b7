/*
 * Shows the app-lock switch bound to SecurityViewModel. lockEnabled comes in as a flow, each
 * toggle goes out through setLockEnabled, and the saved value flows back to move the switch.
 * canAuthenticate is a plain value fixed when the view model is created, so the switch's enabled
 * state and the warning below both follow that single check.
 */
package com.elvivo.ui.security

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elvivo.R

/** Settings > Security: the app-lock switch. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SecurityScreen(
    onBack: () -> Unit,
    vm: SecurityViewModel = hiltViewModel(),
) {
    // Until the preference loads, the view model's initial false shows the switch off.
    val lockEnabled by vm.lockEnabled.collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.security_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.action_back))
                    }
                },
            )
        },
    ) { padding ->
        Column(
            Modifier.padding(padding).fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(stringResource(R.string.security_intro_title), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.security_intro_body), style = MaterialTheme.typography.bodyMedium)
            // The switch is disabled only when the device can't authenticate and the lock is off,
            // the one case in which setLockEnabled would ignore the change.
            Card(Modifier.fillMaxWidth()) {
                Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the labels the spare width, so the switch keeps its size at
                    // the end of the row.
                    Column(Modifier.weight(1f)) {
                        Text(stringResource(R.string.security_toggle_label), style = MaterialTheme.typography.titleSmall)
                        Text(stringResource(R.string.security_toggle_subtitle), style = MaterialTheme.typography.bodySmall)
                    }
                    // Turning the lock off stays possible when the device can no longer authenticate.
                    Switch(
                        checked = lockEnabled,
                        onCheckedChange = vm::setLockEnabled,
                        enabled = vm.canAuthenticate || lockEnabled,
                    )
                }
            }
            // The warning shows whenever the device can't authenticate, with the lock on or off,
            // so it also explains a disabled switch.
            if (!vm.canAuthenticate) {
                Text(
                    stringResource(R.string.security_no_auth_available),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

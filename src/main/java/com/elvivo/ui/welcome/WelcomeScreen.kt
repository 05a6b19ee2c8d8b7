/*
 * First-launch form that collects the business name, manager name, EVTC number and vehicle plate
 * into WelcomeViewModel. Each field shows the view model's state and sends every keystroke back
 * through its own handler. The start button stays disabled until state.canSave. The finish
 * callback is handed to save, so the view model decides when the app moves on.
 */
package com.elvivo.ui.welcome

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elvivo.R

/** First launch: the four details the app needs, then [onFinished] opens the app. */
@Composable
fun WelcomeScreen(onFinished: () -> Unit, vm: WelcomeViewModel = hiltViewModel()) {
    // Lifecycle-aware collection pauses while the screen is stopped. Every state change recomposes
    // the fields with the current values.
    val state by vm.state.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.welcome_title), style = MaterialTheme.typography.headlineMedium)
        Text(stringResource(R.string.welcome_subtitle_vtc), style = MaterialTheme.typography.bodyMedium)
        WelcomeField(state.name, vm::onNameChange, stringResource(R.string.welcome_business_name))
        WelcomeField(state.manager, vm::onManagerChange, stringResource(R.string.welcome_manager_name))
        WelcomeField(state.evtcNumber, vm::onEvtcChange, stringResource(R.string.welcome_evtc_number), stringResource(R.string.welcome_evtc_hint))
        WelcomeField(state.vehiclePlate, vm::onPlateChange, stringResource(R.string.welcome_vehicle_plate), stringResource(R.string.welcome_vehicle_plate_hint))
        // onFinished is not called here but passed to save.
        Button(onClick = { vm.save(onFinished) }, enabled = state.canSave, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.welcome_start))
        }
    }
}

@Composable
private fun WelcomeField(value: String, onChange: (String) -> Unit, label: String, hint: String? = null) {
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        label = { Text(label) },
        placeholder = hint?.let { { Text(it) } },
        singleLine = true,
        modifier = Modifier.fillMaxWidth(),
    )
}

/*
 * Shows the form for entering a new bon and routes each edit to CreateBonViewModel, whose
 * collected state decides what is displayed, which warnings appear and whether the save button is
 * enabled. Text fields send every change to a matching view-model handler. The reservation and
 * pickup timestamps are read-only fields, edited through a two-step dialog flow kept in local
 * state: a date picker first, then a time picker. Picked values are rebuilt by mergeDate and
 * mergeTime with seconds and milliseconds zeroed, then routed by setMillis to the handler for the
 * chosen field.
 */
package com.elvivo.ui.bons.create

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Flag
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.material3.Button
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elvivo.R
import com.elvivo.core.country.LocalCountryProfile
import java.util.Calendar
import java.util.TimeZone

/** Saisie d'un bon de réservation — bouton d'enregistrement en bas. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateBonScreen(
    onBack: () -> Unit,
    onBonCreated: (Long) -> Unit,
    vm: CreateBonViewModel = hiltViewModel(),
) {
    // Lifecycle-aware collection, so every read of state below sees the latest snapshot and
    // recomposes when the view model emits a new one.
    val state by vm.state.collectAsStateWithLifecycle()
    // With editingTime this forms the dialog state: null means no dialog, a field with editingTime
    // false shows its date step, and a field with editingTime true shows its time step.
    var editingField by remember { mutableStateOf<BonDateField?>(null) }
    var editingTime  by remember { mutableStateOf(false) }
    val profile = LocalCountryProfile.current

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.bon_create_title)) },
                navigationIcon = {
                    NavigationIcon(onBack)
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    titleContentColor = MaterialTheme.colorScheme.onPrimary,
                    navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
                ),
            )
        },
        bottomBar = {
            Column(modifier = Modifier.padding(16.dp)) {
                // The same flag also puts the pickup field into its error look, so the message
                // here and the red field always appear together.
                if (state.pickupBeforeReservation) {
                    Text(
                        stringResource(R.string.bon_create_pickup_before_reservation),
                        color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall,
                    )
                    Spacer(Modifier.height(8.dp))
                }
                // Any error text from the view model is shown under the pickup warning and above
                // the button, with its own spacer after it.
                state.error?.let {
                    Text(it, color = MaterialTheme.colorScheme.error); Spacer(Modifier.height(8.dp))
                }
                // Saving is gated only by state.canSave. onBonCreated is handed to the view model,
                // which decides when to call it with the new id.
                Button(onClick = { vm.save(onBonCreated) }, enabled = state.canSave,
                    modifier = Modifier.fillMaxWidth().height(52.dp)) { ButtonLabel(state) }
            }
        },
    ) { pad ->
        LazyColumn(
            modifier = Modifier.padding(pad).fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Avertissement de conformité — affiché en haut du formulaire.
            if (state.complianceWarning) {
                // Placed as the first lazy item, so when the flag is set the warning scrolls with
                // the form rather than staying fixed.
                item {
                    WarningCard(
                        text = stringResource(R.string.bon_create_compliance_warning),
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }

            // The number field is optional and uses the numeric input mode; what an empty value
            // means is left to onNumberChange.
            item {
                FlatCard {
                    FlatTextField(
                        value = state.number, onValueChange = vm::onNumberChange,
                        label = stringResource(R.string.bon_create_number_optional), isNumeric = true,
                    )
                }
            }
            // This single lazy item holds two cards: the client details and the dates and places.
            item {
                FlatCard {
                    FlatTextField(state.clientName, vm::onClientNameChange, stringResource(R.string.bon_create_client))
                    // One text button per matching client; tapping it passes that client to
                    // selectClient, and the list is whatever state.matchingClients holds, so an
                    // empty list shows nothing.
                    state.matchingClients.forEach { c -> TextButton(onClick = { vm.selectClient(c) }) { Text(c.name) } }
                    FlatTextField(state.clientPhone, vm::onClientPhoneChange,
                        stringResource(R.string.bon_create_phone), phone = true, isNumeric = true,
                        leadingIcon = { Icon(Icons.Outlined.Phone, null, modifier = Modifier.size(18.dp)) })
                    // Read-only display: disabled with a no-op change handler, so the country code
                    // can only change through the view model.
                    FlatTextField(
                        value = clientCountryLabel(state.clientCountryCode),
                        onValueChange = {}, enabled = false,
                        label = stringResource(R.string.client_country_code_label),
                        leadingIcon = { Icon(Icons.Outlined.Flag, null, modifier = Modifier.size(18.dp)) },
                    )
                }
                FlatCard {
                    // The value joins the date label with HH:mm from formatTime; it can't be typed
                    // into, and the trailing button opens the date step for the reservation.
                    FlatTextField(
                        value = "${bonDateLabel(state.reservationMillis)} ${formatTime(state.reservationMillis)}",
                        onValueChange = {}, enabled = false,
                        label = stringResource(R.string.bon_edit_field_date),
                        leadingIcon = { Icon(Icons.Outlined.Flag, null, modifier = Modifier.size(18.dp)) },
                        trailingIcon = {
                            IconButton(onClick = { editingField = BonDateField.RESERVATION; editingTime = false }) {
                                Icon(Icons.Outlined.Flag, null, modifier = Modifier.size(18.dp))
                            }
                        },
                    )
                    // Same layout as the reservation field, but its trailing button opens the
                    // pickup timestamp in the dialogs below.
                    FlatTextField(
                        value = "${bonDateLabel(state.pickupDateMillis)} ${formatTime(state.pickupDateMillis)}",
                        onValueChange = {}, enabled = false,
                        label = stringResource(R.string.bon_create_pickup), isError = state.pickupBeforeReservation,
                        leadingIcon = { Icon(Icons.Outlined.Flag, null, modifier = Modifier.size(18.dp)) },
                        trailingIcon = {
                            IconButton(onClick = { editingField = BonDateField.PICKUP; editingTime = false }) {
                                Icon(Icons.Outlined.Flag, null, modifier = Modifier.size(18.dp))
                            }
                        },
                    )
                    // The three place fields are free text with the map button turned off; each
                    // one has its own view-model handler.
                    LocationInput(
                        value = state.reservationPlace, onValueChange = vm::onReservationPlaceChange,
                        label = stringResource(R.string.bon_create_loc_reservation), withMapButton = false,
                    )
                    LocationInput(
                        value = state.pickupAddress, onValueChange = vm::onPickupAddressChange,
                        label = stringResource(R.string.bon_create_loc_departure), withMapButton = false,
                    )
                    LocationInput(
                        value = state.dropoffAddress, onValueChange = vm::onDropoffAddressChange,
                        label = stringResource(R.string.bon_create_loc_destination), withMapButton = false,
                    )
                }
            }
            item {
                FlatCard { FlatTextField(state.excursion, vm::onExcursionChange, stringResource(R.string.bon_create_excursion)) }
                FlatCard {
                    // Price is kept as raw input text; priceInvalid comes from the view model and
                    // both turns the field red and supplies the message below it.
                    FlatTextField(
                        state.priceInput, vm::onPriceChange, stringResource(R.string.bon_create_price),
                        isError = state.priceInvalid,
                        supporting = if (state.priceInvalid) stringResource(R.string.bon_create_price_invalid) else null,
                        isNumeric = true,
                        leadingIcon = { Icon(Icons.Outlined.Flag, null, modifier = Modifier.size(18.dp)) },
                    )
                    FlatTextField(
                        state.agencyPercent, vm::onAgencyPercentChange,
                        stringResource(R.string.bon_create_agency_percent),
                        isError = state.agencyPercentInvalid,
                        supporting = when {
                            state.agencyPercentInvalid -> stringResource(R.string.bon_create_agency_percent_invalid)
                            // The invalid check comes first in this when, so an invalid value
                            // shows its error even if another branch could match; an empty field
                            // shows the default-percentage hint instead.
                            state.agencyPercent.isEmpty() -> stringResource(R.string.bon_create_agency_percent_default)
                            else -> null
                        },
                        isNumeric = true,
                    )
                }
            }
        }
    }

    // Date picker — réservation et prise en charge.
    editingField?.let { f ->
        if (!editingTime) {
            // Opening a field always shows this date step first, because both trailing buttons set
            // editingTime to false. Confirming it switches to the time step instead of closing.
            // The picker reads and gives dates as UTC midnights: it starts on the local date.
            val ds = rememberDatePickerState(initialSelectedDateMillis = currentMillis(state, f).let { it + TimeZone.getDefault().getOffset(it) })
            // Dismissing closes the flow without calling any handler, so the stored timestamp
            // stays as it was. If no date is selected, confirming still moves on to the time step,
            // with the timestamp unchanged.
            DatePickerDialog(
                onDismissRequest = { editingField = null },
                confirmButton = { TextButton(onClick = {
                    ds.selectedDateMillis?.let { date -> setMillis(vm, f, mergeDate(date, currentMillis(state, f))) }
                    editingTime = true
                }) { Text(stringResource(R.string.bon_edit_confirm)) } },
                dismissButton = { TextButton(onClick = { editingField = null }) { Text(stringResource(R.string.quote_confirm_cancel)) } },
            ) { DatePicker(state = ds) }
        }
    }
    // Time picker.
    editingField?.let { f ->
        if (editingTime) {
            // Keyed on f only, so the calendar is read from state once when the time step first
            // appears for a field and is not rebuilt while that field stays open. Its zone is the
            // device default, matching mergeTime.
            val cal = remember(f) { Calendar.getInstance().apply { timeInMillis = currentMillis(state, f) } }
            val ts = rememberTimePickerState(
                initialHour = cal.get(Calendar.HOUR_OF_DAY),
                initialMinute = cal.get(Calendar.MINUTE), is24Hour = true,
            )
            // The time picker is hosted in a DatePickerDialog for its confirm and dismiss buttons.
            // Every exit resets both variables, so the next open begins at the date step again.
            DatePickerDialog(
                onDismissRequest = { editingField = null; editingTime = false },
                confirmButton = { TextButton(onClick = {
                    setMillis(vm, f, mergeTime(currentMillis(state, f), ts.hour, ts.minute))
                    editingField = null; editingTime = false
                }) { Text(stringResource(R.string.bon_edit_confirm)) } },
                dismissButton = { TextButton(onClick = { editingField = null; editingTime = false }) {
                    Text(stringResource(R.string.quote_confirm_cancel))
                } },
            ) { Column(Modifier.padding(16.dp)) { TimePicker(state = ts) } }
        }
    }
}

/**
 * Expression-bodied when over the enum, so it has to cover every BonDateField entry; adding one
 * fails to compile until both helpers get a branch.
 */
private fun currentMillis(state: CreateBonUiState, f: BonDateField) = when (f) {
    BonDateField.RESERVATION -> state.reservationMillis
    BonDateField.PICKUP      -> state.pickupDateMillis
}
/**
 * Routes a finished timestamp to the view-model handler for the chosen field; it is the only path
 * the dialogs use to write dates.
 */
private fun setMillis(vm: CreateBonViewModel, f: BonDateField, m: Long) = when (f) {
    BonDateField.RESERVATION -> vm.onReservationDateChange(m)
    BonDateField.PICKUP      -> vm.onPickupDateChange(m)
}

/**
 * Takes year, month and day from the first argument and hour and minute from the second, then
 * zeroes seconds and milliseconds. The date part is read in UTC, as the date picker gives it, the
 * time source in the device's default time zone. For example, a date part of 14 March and a time
 * source of 09:30:45 gives 14 March 09:30:00.
 */
private fun mergeDate(datePartMillis: Long, timeSourceMillis: Long): Long {
    // Read in UTC so a picker value such as 14 March 00:00 UTC gives day 14 in any device zone.
    // Reading it in a zone west of UTC would give 13 March.
    val d = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = datePartMillis }
    // Hour and minute come from the existing timestamp in the device zone, matching how formatTime
    // displays them.
    val t = Calendar.getInstance().apply { timeInMillis = timeSourceMillis }
    // The result starts from a calendar in the device zone and has every field overwritten, so the
    // returned instant is local midnight-based date plus the kept local time.
    return Calendar.getInstance().apply {
        set(Calendar.YEAR, d.get(Calendar.YEAR)); set(Calendar.MONTH, d.get(Calendar.MONTH))
        set(Calendar.DAY_OF_MONTH, d.get(Calendar.DAY_OF_MONTH)); set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY))
        set(Calendar.MINUTE, t.get(Calendar.MINUTE)); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}
/**
 * Keeps the date in the device zone and replaces only hour and minute, with seconds and
 * milliseconds zeroed. For example, 14 March 18:05:12 with 9 and 30 gives 14 March 09:30:00.
 */
private fun mergeTime(dateSourceMillis: Long, hour: Int, minute: Int): Long = Calendar.getInstance().apply {
    timeInMillis = dateSourceMillis; set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute)
    set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
}.timeInMillis

/** Heure au format HH:mm. */
private fun formatTime(millis: Long): String {
    // Uses the device's default zone, the same zone the time step reads from and writes to, so the
    // label matches what the picker showed.
    val cal = Calendar.getInstance().apply { timeInMillis = millis }
    // Zero-padded 24-hour fields: hour 7 and minute 5 give "07:05".
    return "%02d:%02d".format(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE))
}

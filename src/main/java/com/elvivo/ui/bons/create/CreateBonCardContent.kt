/*
 * Builds the ride section of the bon creation form: a title, two date buttons, pickup and dropoff
 * address fields and a price field, stacked in a padded column. The date buttons do not change the
 * bon themselves; they write which date is being edited into the caller's shared editingField and
 * editingTime states, which other code can watch to open an editor. The text fields show values
 * read from state and send each edit to the view model through a small handler object.
 */
package com.elvivo.ui.bons.create

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.elvivo.R
import com.elvivo.core.country.CountryProfile

/**
 * The two MutableState values belong to the caller and are shared with it; this class only writes
 * them from button clicks and never reads them.
 */
internal class CreateBonCardContent(
    private val vm: CreateBonViewModel,
    private val editingField: MutableState<BonDateField?>,
    private val editingTime: MutableState<Boolean>,
    private val profile: CountryProfile,
    private val state: State<CreateBonUiState>
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(stringResource(R.string.bon_create_ride), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.bon_create_reservation_label), style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f))
            // editingTime is cleared along with the field choice, so a true value left from an
            // earlier edit does not carry over to this field.
            OutlinedButton(onClick = { editingField.value = BonDateField.RESERVATION; editingTime.value = false }, modifier = Modifier.fillMaxWidth()) {
                ReservationLabel(profile, state)
            }
            Text(stringResource(R.string.bon_create_pickup_label), style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f))
            OutlinedButton(onClick = { editingField.value = BonDateField.PICKUP; editingTime.value = false }, modifier = Modifier.fillMaxWidth()) {
                PickupLabel(profile, state)
            }
            // remember(vm) keeps one handler instance across recompositions while vm stays the
            // same, so onValueChange gets a stable object instead of a new one each time.
            OutlinedTextField(value = state.value.pickupAddress, onValueChange = remember(vm) { PickupAddressHandler(vm) }, modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.bon_create_pickup_address)) })
            OutlinedTextField(value = state.value.dropoffAddress, onValueChange = remember(vm) { DropoffAddressHandler(vm) }, modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.bon_create_dropoff_address)) })
            // KeyboardType.Decimal only picks the soft keyboard layout and does not filter
            // characters, so priceInput can still hold any text.
            OutlinedTextField(value = state.value.priceInput, onValueChange = remember(vm) { PriceInputHandler(vm) }, modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.bon_create_price)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal), singleLine = true)
        }
    }
}

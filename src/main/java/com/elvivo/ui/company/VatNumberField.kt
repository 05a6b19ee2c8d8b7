/*
 * Renders a single-line input for an intra-community VAT number and writes a normalized copy of
 * each edit into the MutableState the caller owns.
 */
package com.elvivo.ui.company

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

@Composable
private fun LazyItemScope.VatNumberField(vatNumber: MutableState<String>) {
    // Each edit is upper-cased, then stripped of all whitespace, so "fr 12 345" becomes "FR12345".
    // Letters and digits otherwise pass through as typed.
    OutlinedTextField(
        value = vatNumber.value,
        onValueChange = { v ->
            vatNumber.value = v.uppercase().filter { !it.isWhitespace() }
        },
        label = { Text("N° TVA intracommunautaire") },
        modifier = Modifier.fillMaxWidth(),
        singleLine = true,
        placeholder = { Text("FR12345678901") }
    )
}

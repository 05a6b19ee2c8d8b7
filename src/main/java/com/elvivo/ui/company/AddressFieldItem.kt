/*
 * Shows a full-width outlined text field labelled "Adresse" that is always editable and never
 * flagged as an error. The field is bound both ways to a string state owned by the caller, so each
 * keystroke is written straight into that state.
 */
package com.elvivo.ui.company

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class AddressFieldItem(
    private val addressState: MutableState<String>,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The change callback is remembered without keys, so the same lambda is reused on every
        // recomposition. Each edit replaces the whole state value, which recomposes the field with
        // the new text.
        OutlinedTextField(
            value = addressState.value,
            onValueChange = remember { { addressState.value = it } },
            modifier = Modifier.fillMaxWidth(),
            enabled = true,
            readOnly = false,
            label = { Text("Adresse") },
            isError = false
        )
    }
}

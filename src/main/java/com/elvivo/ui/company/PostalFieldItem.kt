/*
 * Shows a full-width outlined text field labelled "Code postal" that is always enabled and never
 * marked as an error. It reads from and writes to a string state held by the caller.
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

internal class PostalFieldItem(
    private val postalState: MutableState<String>,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The raw text is stored as typed, with no filtering, so any characters can reach the
        // state. The keyless remember keeps one callback instance across recompositions.
        OutlinedTextField(
            value = postalState.value,
            onValueChange = remember { { postalState.value = it } },
            modifier = Modifier.fillMaxWidth(),
            enabled = true,
            readOnly = false,
            label = { Text("Code postal") },
            isError = false
        )
    }
}

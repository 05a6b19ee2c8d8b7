/*
 * Renders a single-line input for an EVTC number, backed by a MutableState the caller owns.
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
private fun LazyItemScope.EvtcField(evtc: MutableState<String>) {
    // Each edit is trimmed before it is stored, so leading and trailing whitespace is dropped: "
    // 123 " is stored as "123".
    OutlinedTextField(
        value = evtc.value,
        onValueChange = { evtc.value = it.trim() },
        label = { Text("Numéro EVTC") },
        modifier = Modifier.fillMaxWidth(),
        singleLine = true
    )
}

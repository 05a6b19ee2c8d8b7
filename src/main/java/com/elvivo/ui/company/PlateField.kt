/*
 * Renders a single-line input for a vehicle registration plate, backed by a MutableState the
 * caller owns.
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
private fun LazyItemScope.PlateField(plate: MutableState<String>) {
    // Each edit is upper-cased before it is stored, so typing "ab-123-cd" keeps "AB-123-CD". No
    // characters are removed.
    OutlinedTextField(
        value = plate.value,
        onValueChange = { v -> plate.value = v.uppercase() },
        label = { Text("SIV / Plaque") },
        modifier = Modifier.fillMaxWidth(),
        singleLine = true
    )
}

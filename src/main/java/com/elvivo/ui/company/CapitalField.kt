/*
 * Renders a single-line input for an optional share capital amount in euros and writes a cleaned
 * copy of each edit into the MutableState the caller owns.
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
private fun LazyItemScope.CapitalField(capital: MutableState<String>) {
    // Each edit keeps only digits, dots and commas, then turns commas into dots. Typing "1 500,50"
    // therefore stores "1500.50".
    OutlinedTextField(
        value = capital.value,
        onValueChange = { v ->
            capital.value = v
                .filter { it.isDigit() || it == '.' || it == ',' }
                .replace(',', '.')
        },
        label = { Text("Capital social (optionnel, EUR)") },
        modifier = Modifier.fillMaxWidth(),
        singleLine = true
    )
}

/*
 * Renders a single-line input for an optional RCS registration entry and stores each edit
 * unchanged in the MutableState the caller owns.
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
private fun LazyItemScope.RcsField(rcs: MutableState<String>) {
    // The placeholder only shows the expected layout while the field is empty. No format is
    // enforced, so text is accepted as typed.
    OutlinedTextField(
        value = rcs.value,
        onValueChange = { rcs.value = it },
        label = { Text("RCS (optionnel)") },
        modifier = Modifier.fillMaxWidth(),
        singleLine = true,
        placeholder = { Text("RCS Ville B 000 000 000") }
    )
}

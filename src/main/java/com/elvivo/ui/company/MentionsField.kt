/*
 * Renders a multi-line input for optional free-form legal mentions and stores each edit unchanged
 * in the MutableState the caller owns.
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
private fun LazyItemScope.MentionsField(mentions: MutableState<String>) {
    // Unlike the single-line fields, this one starts at two visible lines and grows to at most
    // five, so longer text can be entered freely.
    OutlinedTextField(
        value = mentions.value,
        onValueChange = { mentions.value = it },
        label = { Text("Mentions légales optionnelles") },
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text("Mentions complémentaires") },
        maxLines = 5,
        minLines = 2
    )
}

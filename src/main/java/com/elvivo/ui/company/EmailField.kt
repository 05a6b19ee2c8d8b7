/*
 * Renders a full-width outlined email input in a lazy list item, reading and writing the
 * caller-owned MutableState so the parent sees every edit.
 */
package com.elvivo.ui.company

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * The LazyItemScope receiver means this can only be called from inside a lazy list item block.
 */
@Composable
fun LazyItemScope.EmailField(email: MutableState<String>) {
    // Each keystroke replaces email.value unchanged, with no trimming or format check.
    OutlinedTextField(
        value = email.value,
        onValueChange = { email.value = it },
        label = { Text("Email") },
        modifier = Modifier.fillMaxWidth()
    )
}

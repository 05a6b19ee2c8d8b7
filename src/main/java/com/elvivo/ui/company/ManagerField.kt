/*
 * Renders a full-width outlined manager input in a lazy list item, bound both ways to the caller's
 * MutableState.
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
fun LazyItemScope.ManagerField(manager: MutableState<String>) {
    OutlinedTextField(
        value = manager.value,
        onValueChange = { manager.value = it },
        label = { Text("Quản lý OTA") },
        modifier = Modifier.fillMaxWidth()
    )
}

/*
 * Renders a full-width outlined website or fanpage input in a lazy list item, bound both ways to
 * the caller-owned MutableState.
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
fun LazyItemScope.WebsiteField(website: MutableState<String>) {
    OutlinedTextField(
        value = website.value,
        onValueChange = { website.value = it },
        label = { Text("Website / Fanpage") },
        modifier = Modifier.fillMaxWidth()
    )
}

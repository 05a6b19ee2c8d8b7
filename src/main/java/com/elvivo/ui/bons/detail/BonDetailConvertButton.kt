/*
 * Renders a full-width, 52 dp tall button in a lazy list item that starts converting the bon into
 * an invoice.
 */
package com.elvivo.ui.bons.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.BonDetailConvertButton(onConvert: () -> Unit) {
    Button(
        onClick = onConvert,
        modifier = Modifier.fillMaxWidth().height(52.dp)
    ) { Text("Convertir en facture") }
}

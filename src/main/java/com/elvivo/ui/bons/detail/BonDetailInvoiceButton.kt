/*
 * Renders a full-width, 52 dp tall button in a lazy list item that opens the invoice already
 * linked to this bon.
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
fun LazyItemScope.BonDetailInvoiceButton(onOpenInvoice: (Long) -> Unit, invoiceId: Long) {
    Button(
        onClick = { onOpenInvoice(invoiceId) },
        modifier = Modifier.fillMaxWidth().height(52.dp)
    ) { Text("Ouvrir la facture") }
}

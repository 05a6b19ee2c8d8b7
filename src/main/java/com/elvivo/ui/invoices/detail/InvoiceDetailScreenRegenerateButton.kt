package com.elvivo.ui.invoices.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Full-width button that regenerates the invoice PDF.
 */
internal class InvoiceDetailScreenRegenerateButton(
    private val vm: InvoiceDetailViewModel,
) {
    @Composable
    fun LazyItemScope.Content() {
        // Never disabled, unlike the open and send buttons, so regeneration is offered even when
        // no PDF exists.
        OutlinedButton(
            onClick = vm::regeneratePdf,
            modifier = Modifier.fillMaxWidth(),
        ) { }
    }
}

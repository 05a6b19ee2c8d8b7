/*
 * Renders a full-width outlined button that calls regeneratePdf on the view model. It has no
 * enabled condition, so it can be tapped whether or not a PDF already exists.
 */
package com.elvivo.ui.invoices.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.elvivo.R

/**
 * Full-width button that regenerates the invoice PDF.
 */
internal class InvoiceDetailScreenRegenerateButton(
    private val vm: InvoiceDetailViewModel,
) {
    @Composable
    fun LazyItemScope.Content() {
        OutlinedButton(
            onClick = vm::regeneratePdf,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.detail_regenerate_pdf)) }
    }
}

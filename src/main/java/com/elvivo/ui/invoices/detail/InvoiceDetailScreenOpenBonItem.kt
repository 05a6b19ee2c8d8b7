/*
 * Renders a 52 dp outlined button that hands the stored bonId to the caller's onOpenBon callback
 * when tapped. What opening the bon does is left entirely to that callback.
 */
package com.elvivo.ui.invoices.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elvivo.R

/**
 * Full-width button that opens the bon linked to the invoice.
 */
internal class InvoiceDetailScreenOpenBonItem(
    private val onOpenBon: (Long) -> Unit,
    private val bonId: Long,
) {
    @Composable
    fun LazyItemScope.Content() {
        // Keyed on both the callback and the id, so the remembered lambda is rebuilt if either
        // changes and a tap never reaches a stale callback or an old bon.
        val onClick = remember(onOpenBon, bonId) { { onOpenBon(bonId) } }
        OutlinedButton(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
        ) { Text(stringResource(R.string.detail_view_bon)) }
    }
}

/*
 * Renders a card that marks a credit invoice and links back to the invoice it credits, with a
 * button that opens that source invoice. The source number and date come from the shared
 * DetailUiState through state.value, which is read on each composition. The button's target comes
 * from details.invoice.linkedInvoiceId, which is a separate source from the state.
 */
package com.elvivo.ui.invoices.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Undo
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elvivo.R
import com.elvivo.core.country.LocalCountryProfile
import com.elvivo.data.local.relation.InvoiceWithDetails

class InvoiceDetailItemContent(
    private val details: InvoiceWithDetails,
    private val onOpenInvoice: (Long) -> Unit,
    private val state: State<DetailUiState>
) {

    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        // The errorContainer background pairs with onErrorContainer on the icon and both texts, so
        // the contrast stays consistent across the card.
        Card(
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.errorContainer
            )
        ) {
            Row(
                modifier = Modifier.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.Undo,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onErrorContainer
                )
                Spacer(modifier = Modifier.size(12.dp))
                // Weight 1f lets the text column take the width left over in the Row, which pushes
                // the button to the trailing edge.
                Column(modifier = Modifier.weight(1f)) {
                    // A null sourceInvoiceNumber falls back to 0 in the format arguments, so the
                    // title still renders.
                    Text(
                        text = stringResource(R.string.detail_credit_for, state.value.sourceInvoiceNumber ?: 0),
                        style = MaterialTheme.typography.titleMedium,
                        color = MaterialTheme.colorScheme.onErrorContainer
                    )
                    // The date line is composed only when a date exists, and its format comes from
                    // the country profile provided through the CompositionLocal.
                    state.value.sourceInvoiceDate?.let { dateVal ->
                        val profile = LocalCountryProfile.current
                        Text(
                            text = stringResource(R.string.detail_credit_source_date, profile.formatDate(dateVal)),
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onErrorContainer
                        )
                    }
                }
                // The button is always shown, but a click with a null linkedInvoiceId does
                // nothing. With linkedInvoiceId = 42, the click calls onOpenInvoice(42).
                TextButton(
                    onClick = {
                        details.invoice.linkedInvoiceId?.let { linkedId ->
                            onOpenInvoice(linkedId)
                        }
                    }
                ) {
                    Text(stringResource(R.string.detail_open_source_invoice))
                }
            }
        }
    }
}

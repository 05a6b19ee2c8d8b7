/*
 * Renders the invoice list from InvoiceListViewModel's state and sends each user action back to
 * it. The sort button calls toggleSort, the search field calls setQuery and the period chips call
 * setPeriod, and the view model answers with a new state that recomposes the screen. Creating an
 * invoice, opening one and opening settings leave through the caller's callbacks, and the row
 * click carries the invoice id. Totals draws the period's figures above the list, and
 * InvoiceRowCard draws each row.
 */
package com.elvivo.ui.invoices.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elvivo.R
import com.elvivo.ui.ChoiceChips
import com.elvivo.ui.TabTitle
import com.elvivo.core.country.LocalCountryProfile
import com.elvivo.data.local.entity.InvoiceType
import java.util.Locale

/**
 * The Factures tab: invoices and credit notes of a period, searchable by client or number,
 * sorted newest or oldest first, with the period's turnover and count.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InvoiceListScreen(
    onCreateInvoice: () -> Unit,
    onInvoiceClick: (Long) -> Unit,
    onSettingsClick: () -> Unit,
    vm: InvoiceListViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the screen is at least STARTED, which lets
    // the view model's WhileSubscribed sharing stop its queries five seconds after the screen goes
    // to the background.
    val state by vm.state.collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { TabTitle(stringResource(R.string.invoice_list_title), state.companyName) },
                actions = {
                    IconButton(onClick = vm::toggleSort) {
                        // The content description switches between two strings with
                        // state.newestFirst, so what it announces follows the current order and
                        // changes after each toggle.
                        Icon(
                            Icons.Default.SwapVert,
                            contentDescription = stringResource(
                                if (state.newestFirst) R.string.invoice_list_sort_desc_desc
                                else R.string.invoice_list_sort_desc_asc
                            ),
                        )
                    }
                    IconButton(onClick = onSettingsClick) {
                        Icon(Icons.Default.Settings, contentDescription = stringResource(R.string.invoice_list_settings))
                    }
                },
            )
        },
        floatingActionButton = {
            ExtendedFloatingActionButton(
                onClick = onCreateInvoice,
                icon = { Icon(Icons.Default.Add, contentDescription = null) },
                text = { Text(stringResource(R.string.invoice_list_new)) },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            // The field shows state.query exactly as typed; the view model trims only the copy it
            // matches with, so leading or trailing spaces stay visible but change no result.
            OutlinedTextField(
                value = state.query,
                onValueChange = vm::setQuery,
                placeholder = { Text(stringResource(R.string.invoice_list_search_hint)) },
                leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            )
            // The chips list every InvoicePeriod in declaration order with state.period selected;
            // the when is an exhaustive expression, so adding a period without a label here fails
            // to compile.
            ChoiceChips(InvoicePeriod.entries, state.period, { p ->
                when (p) {
                    InvoicePeriod.MONTH -> R.string.invoice_list_period_month
                    InvoicePeriod.YEAR -> R.string.invoice_list_period_year
                    InvoicePeriod.ALL -> R.string.invoice_list_period_all
                }
            }, vm::setPeriod, Modifier.padding(horizontal = 16.dp))
            // Totals sits above both the list and the empty message, and its figures ignore the
            // query, so a search that matches nothing still shows the whole period's turnover.
            Totals(state)
            // With a non-blank query the message quotes it trimmed, so typing " 42 " shows the
            // no-match text with 42; a blank query means the period itself holds nothing.
            if (state.rows.isEmpty()) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(
                        if (state.query.isNotBlank()) stringResource(R.string.invoice_list_empty_query, state.query.trim())
                        else stringResource(R.string.invoice_list_empty_period)
                    )
                }
            } else {
                LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Keys let Compose keep each card's identity when sorting or filtering
                    // reorders the rows; Compose rejects duplicate keys, so an id may appear only
                    // once in rows.
                    items(state.rows, key = { it.item.invoice.id }) { row -> InvoiceRowCard(row, onInvoiceClick) }
                }
            }
        }
    }
}

/**
 * Picks the turnover and count labels for the period as a destructured Pair, then shows the
 * turnover in euros and passes the count to its label as a format argument.
 */
@Composable
private fun Totals(state: InvoiceListUiState) {
    val (caLabel, countLabel) = when (state.period) {
        InvoicePeriod.MONTH -> R.string.invoice_list_ca_month to R.string.invoice_list_count_month
        InvoicePeriod.YEAR -> R.string.invoice_list_ca_year to R.string.invoice_list_count_year
        InvoicePeriod.ALL -> R.string.invoice_list_ca_total to R.string.invoice_list_count_all
    }
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Column(Modifier.padding(12.dp)) {
            Text(stringResource(caLabel), style = MaterialTheme.typography.labelMedium)
            // revenueCents nets credit notes, so it can fall below zero: -1250 shows as -12,50 €.
            Text(formatMoney(state.revenueCents), style = MaterialTheme.typography.titleLarge)
            Text(stringResource(countLabel, state.count), style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * Draws one row as a clickable card that hands the invoice id to onClick; the text column takes
 * the spare width through weight(1f), so the amount keeps its natural width at the right.
 */
@Composable
private fun InvoiceRowCard(row: InvoiceRow, onClick: (Long) -> Unit) {
    // Dates go through the country profile supplied by the composition local rather than a fixed
    // pattern.
    val profile = LocalCountryProfile.current
    val inv = row.item.invoice
    Card(Modifier.fillMaxWidth().clickable { onClick(inv.id) }) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(
                    stringResource(
                        if (inv.type == InvoiceType.CREDIT_NOTE) R.string.invoice_list_credit_n else R.string.invoice_list_invoice_n,
                        inv.number
                    ),
                    style = MaterialTheme.typography.titleSmall,
                )
                // A row with no client shows an empty text instead of failing on null.
                Text(row.item.client?.name.orEmpty(), style = MaterialTheme.typography.bodyMedium)
                Text(profile.formatDate(inv.issueDate), style = MaterialTheme.typography.bodySmall)
                // The marker uses the theme's error colour; the amount beside it stays the
                // document's own total whatever row.credited says.
                if (row.credited) {
                    Text(
                        stringResource(R.string.invoice_list_credited_marker),
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.error,
                    )
                }
            }
            Text(formatMoney(inv.totalTtcCents), style = MaterialTheme.typography.titleSmall)
        }
    }
}

/** 1250 cents gives "12,50 €". */
private fun formatMoney(cents: Long): String = String.format(Locale.FRANCE, "%.2f €", cents / 100.0)

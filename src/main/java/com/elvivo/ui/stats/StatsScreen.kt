/*
 * Renders the Stats tab from StatsViewModel's state; the period chips call setPeriod, and the view
 * model answers with a new state that recomposes the page. A period without data shows only a
 * message. Otherwise Kpi cards give the turnover with tax and before tax, the document count and
 * the average ticket, then either the VAT collected or, when tax is opted out, the legal mention.
 * The top clients and top products follow when those lists are not empty. Kpi and TopRow are
 * layout helpers, and every amount passes through formatMoney.
 */
package com.elvivo.ui.stats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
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
import java.util.Locale

/** The Stats tab: the current month's, quarter's or year's turnover, VAT and best sellers. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StatsScreen(
    onSettings: () -> Unit,
    vm: StatsViewModel = hiltViewModel(),
) {
    val state by vm.state.collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { TabTitle(stringResource(R.string.stats_title), state.companyName) },
                actions = {
                    IconButton(onClick = onSettings) {
                        Icon(Icons.Default.Settings, contentDescription = stringResource(R.string.settings_title))
                    }
                },
            )
        },
    ) { padding ->
        Column(
            Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The when is exhaustive over StatsPeriod, so a new period needs a label here before
            // it compiles.
            ChoiceChips(StatsPeriod.entries, state.period, { p ->
                when (p) {
                    StatsPeriod.MONTH -> R.string.stats_period_month
                    StatsPeriod.QUARTER -> R.string.stats_period_quarter
                    StatsPeriod.YEAR -> R.string.stats_period_year
                }
            }, vm::setPeriod)
            // hasData gates every figure; the default state has it false, so before the first
            // state arrives only the no-data text shows.
            if (!state.hasData) {
                Text(stringResource(R.string.stats_no_data), Modifier.padding(vertical = 24.dp).align(Alignment.CenterHorizontally))
            } else {
                // The headline card shows the amount with tax and puts the amount before tax into
                // the subtitle's placeholder.
                Kpi(
                    stringResource(R.string.stats_kpi_revenue_ttc),
                    formatMoney(state.revenueTtcCents),
                    stringResource(R.string.stats_kpi_revenue_ht_value, formatMoney(state.revenueHtCents)),
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Passing weight(1f) replaces Kpi's default fillMaxWidth, so the two cards
                    // split the row evenly.
                    Kpi(stringResource(R.string.stats_kpi_invoice_count), state.invoiceCount.toString(), null, Modifier.weight(1f))
                    Kpi(stringResource(R.string.stats_kpi_avg_ticket), formatMoney(state.averageTicketCents), null, Modifier.weight(1f))
                }
                // With VAT not applied (franchise en base) the collected VAT gives way to the legal mention.
                if (state.taxOptedOut) {
                    Text(stringResource(R.string.company_franchise_subtitle_fr), style = MaterialTheme.typography.bodySmall)
                } else {
                    Kpi(stringResource(R.string.stats_tax_collected), formatMoney(state.vatCents), stringResource(R.string.stats_tax_subtitle))
                }
                // Each ranking, heading included, is skipped when its list is empty.
                if (state.topClients.isNotEmpty()) {
                    Text(stringResource(R.string.stats_top_clients), style = MaterialTheme.typography.titleMedium)
                    // Clients get no subtitle, so TopRow draws a single line beside the amount.
                    state.topClients.forEach { TopRow(it.name, null, formatMoney(it.totalTtcCents)) }
                }
                if (state.topProducts.isNotEmpty()) {
                    Text(stringResource(R.string.stats_top_products), style = MaterialTheme.typography.titleMedium)
                    state.topProducts.forEach {
                        // The unit count nets credit notes, so it can reach zero or go below when
                        // credit notes outweigh sales in the period.
                        TopRow(it.description, stringResource(R.string.stats_count_units, it.quantity), formatMoney(it.totalTtcCents))
                    }
                }
            }
        }
    }
}

/**
 * A card with a label, a value and an optional subtitle; a caller that passes its own modifier
 * loses the default fillMaxWidth and must size the card itself.
 */
@Composable
private fun Kpi(label: String, value: String, subtitle: String?, modifier: Modifier = Modifier.fillMaxWidth()) {
    Card(modifier) {
        Column(Modifier.padding(12.dp)) {
            Text(label, style = MaterialTheme.typography.labelMedium)
            Text(value, style = MaterialTheme.typography.titleLarge)
            if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * One ranking line: the title and optional subtitle on the left take the spare width, and the
 * formatted amount sits at the right end.
 */
@Composable
private fun TopRow(title: String, subtitle: String?, amount: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.bodyMedium)
            if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodySmall)
        }
        Text(amount, style = MaterialTheme.typography.titleSmall)
    }
}

/** 1250 cents gives "12,50 €". */
private fun formatMoney(cents: Long): String = String.format(Locale.FRANCE, "%.2f €", cents / 100.0)

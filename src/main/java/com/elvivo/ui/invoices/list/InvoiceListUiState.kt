package com.elvivo.ui.invoices.list

import com.elvivo.data.local.relation.InvoiceWithDetails

/** The periods of the Factures tab; each runs from its first day to now. */
enum class InvoicePeriod { MONTH, YEAR, ALL }

/** A listed invoice or credit note; [credited] when a credit note cancels it. */
data class InvoiceRow(val item: InvoiceWithDetails, val credited: Boolean)

/**
 * rows arrive filtered by period and query, and sorted; revenueCents and count cover the whole
 * period (not the query) and skip cancelled documents; revenueCents takes credit notes as negative
 * (their totals are), count counts each document once.
 */
data class InvoiceListUiState(
    val rows: List<InvoiceRow> = emptyList(),
    val period: InvoicePeriod = InvoicePeriod.MONTH,
    val query: String = "",
    val newestFirst: Boolean = true,
    val revenueCents: Long = 0,
    val count: Int = 0,
    val companyName: String = ""
)

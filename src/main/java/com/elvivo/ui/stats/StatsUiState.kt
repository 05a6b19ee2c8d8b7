/*
 * Declares the Stats tab's period choices and the figures StatsViewModel hands to StatsScreen,
 * with amounts in cents.
 */
package com.elvivo.ui.stats

/** The calendar periods of the Stats tab, each the current one. */
enum class StatsPeriod { MONTH, QUARTER, YEAR }

/**
 * One line of the top clients ranking: the client's name and its total with tax in cents, shown as
 * a formatted amount beside the name.
 */
data class TopClient(val name: String, val totalTtcCents: Long)

/** [quantity] sums the units sold, less those of credit notes. */
data class TopProduct(val description: String, val quantity: Int, val totalTtcCents: Long)

/**
 * Figures of the period's non-cancelled documents, credit notes taken as negative (they also
 * reduce invoiceCount). hasData is false when the period holds no such document.
 */
data class StatsUiState(
    val period: StatsPeriod = StatsPeriod.MONTH,
    val revenueHtCents: Long = 0,
    val revenueTtcCents: Long = 0,
    val vatCents: Long = 0,
    val invoiceCount: Int = 0,
    val averageTicketCents: Long = 0,
    val topClients: List<TopClient> = emptyList(),
    val topProducts: List<TopProduct> = emptyList(),
    val taxOptedOut: Boolean = false,
    val companyName: String = "",
    val hasData: Boolean = false
)

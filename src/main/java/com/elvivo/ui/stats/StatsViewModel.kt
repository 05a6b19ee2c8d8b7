/*
 * Computes the statistics screen's figures for the current month, quarter or year from every
 * stored invoice and credit note. Four flows feed one combine: the invoice list, the country
 * settings, the company row and the chosen period. Any emission from any of them recomputes the
 * date range from today's date, filters the documents and rebuilds the whole StatsUiState.
 * setPeriod is the only input the UI drives, and the result is shared as a StateFlow that starts
 * from an empty StatsUiState.
 */
package com.elvivo.ui.stats

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elvivo.data.local.entity.InvoiceStatus
import com.elvivo.data.local.entity.InvoiceType
import com.elvivo.data.local.relation.InvoiceWithDetails
import com.elvivo.data.preferences.CountryPreferences
import com.elvivo.data.repository.CompanyRepository
import com.elvivo.data.repository.InvoiceRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import java.time.LocalDate
import java.time.ZoneId

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class StatsViewModel @Inject constructor(
    repo: InvoiceRepository,
    countryPrefs: CountryPreferences,
    companyRepo: CompanyRepository
) : ViewModel() {

    /**
     * Starts on MONTH. Because this is a StateFlow, choosing the period already selected emits
     * nothing and triggers no recomputation.
     */
    private val period = MutableStateFlow(StatsPeriod.MONTH)

    /**
     * WhileSubscribed(5000) keeps the four sources collected for five seconds after the last
     * collector leaves, so a brief configuration change does not restart them.
     */
    val state: StateFlow<StatsUiState> = combine(
        repo.observeAll(),
        countryPrefs.settings,
        companyRepo.observe(),
        period
    ) { all, settings, company, p ->
        val range = range(p)
        // Only cancelled documents are dropped. Credit notes stay in and add their own totals to
        // every sum below.
        val docs = all.filter { it.invoice.status != InvoiceStatus.CANCELLED && it.invoice.issueDate in range }
        val ttc = docs.sumOf { it.invoice.totalTtcCents }
        // Each invoice counts +1 and each credit note −1, floored at 0: three invoices and one
        // credit note give 2. The average below then divides with truncation, so 10000 cents over
        // 3 gives 3333.
        val count = docs.sumOf { if (it.invoice.type == InvoiceType.CREDIT_NOTE) -1L else 1L }.toInt().coerceAtLeast(0)
        StatsUiState(
            period = p,
            revenueHtCents = docs.sumOf { it.invoice.totalHtCents },
            revenueTtcCents = ttc,
            vatCents = docs.sumOf { it.invoice.totalVatCents },
            invoiceCount = count,
            averageTicketCents = if (count > 0) ttc / count else 0,
            topClients = topClients(docs),
            topProducts = topProducts(docs),
            taxOptedOut = settings.taxOptedOut,
            companyName = company?.name ?: "",
            hasData = docs.isNotEmpty()
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), StatsUiState())

    fun setPeriod(p: StatsPeriod) { period.value = p }

    /**
     * Documents without a client share the "" group. Totals include credit notes, so a client
     * whose sum falls to zero or below is left out. The five highest remain.
     */
    private fun topClients(docs: List<InvoiceWithDetails>): List<TopClient> =
        docs.groupBy { it.client?.name.orEmpty() }
            .map { (name, d) -> TopClient(name, d.sumOf { it.invoice.totalTtcCents }) }
            .filter { it.totalTtcCents > 0 }
            .sortedByDescending { it.totalTtcCents }
            .take(TOP)

    /**
     * Each line is paired with its document's type, so credited quantities count negatively: 3
     * sold and 1 credited under the same description give 2. Lines are grouped by their exact
     * description text.
     */
    private fun topProducts(docs: List<InvoiceWithDetails>): List<TopProduct> =
        docs.flatMap { d -> d.lines.map { d.invoice.type to it } }
            .groupBy { it.second.description }
            .map { (desc, lines) ->
                TopProduct(
                    desc,
                    lines.sumOf { (type, l) -> if (type == InvoiceType.CREDIT_NOTE) -l.quantity else l.quantity },
                    lines.sumOf { it.second.lineTtcCents }
                )
            }
            .filter { it.totalTtcCents > 0 }
            .sortedByDescending { it.totalTtcCents }
            .take(TOP)

    /** From the first day of the current month, quarter or year to the first day of the next. */
    private fun range(p: StatsPeriod): LongRange {
        // Uses the system default zone, the same zone converted below, so both bounds are local
        // midnights.
        val today = LocalDate.now()
        val first = when (p) {
            StatsPeriod.MONTH -> today.withDayOfMonth(1)
            // The quarter's first month: May (5) gives (5−1)/3*3+1 = 4, April; November (11) gives
            // 10, October.
            StatsPeriod.QUARTER -> today.withDayOfMonth(1).withMonth((today.monthValue - 1) / 3 * 3 + 1)
            StatsPeriod.YEAR -> today.withDayOfYear(1)
        }
        val next = when (p) {
            StatsPeriod.MONTH -> first.plusMonths(1)
            StatsPeriod.QUARTER -> first.plusMonths(3)
            StatsPeriod.YEAR -> first.plusYears(1)
        }
        val zone = ZoneId.systemDefault()
        // `until` excludes the next period's first millisecond, so a document stamped exactly at
        // that midnight belongs only to the following period.
        return first.atStartOfDay(zone).toInstant().toEpochMilli() until next.atStartOfDay(zone).toInstant().toEpochMilli()
    }

    private companion object {
        /**
         * Caps both the client and product rankings.
         */
        const val TOP = 5
    }
}

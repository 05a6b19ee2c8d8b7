/*
 * Combines the repository's invoices, the period totals, the search query, the sort order and the
 * company into one StateFlow for the list screen. The setters only write private
 * MutableStateFlows, and each write re-runs the combine. Filtering, ordering and the credited
 * flags are worked out in memory on every emission, while turnover and count come from repository
 * queries for the same start instant.
 */
package com.elvivo.ui.invoices.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elvivo.data.local.entity.InvoiceType
import com.elvivo.data.repository.CompanyRepository
import com.elvivo.data.repository.InvoiceRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import java.time.LocalDate
import java.time.ZoneId

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class InvoiceListViewModel @Inject constructor(
    repo: InvoiceRepository,
    companyRepo: CompanyRepository
) : ViewModel() {

    private val period = MutableStateFlow(InvoicePeriod.MONTH)
    private val query = MutableStateFlow("")
    private val newestFirst = MutableStateFlow(true)

    /** The period with its start and the repository's turnover and count since then. */
    private val totals = period.flatMapLatest { p ->
        val since = periodStart(p)
        // The start is taken each time the period emits; flatMapLatest drops the previous period's
        // queries, and combine waits until both queries have emitted once.
        combine(repo.observeRevenueSince(since), repo.observeCountSince(since)) { revenue, count ->
            PeriodTotals(p, since, revenue, count)
        }
    }

    /**
     * A row is marked credited when any credit note's linkedInvoiceId names it, whether or not
     * that note passes the period or query filters.
     */
    val state: StateFlow<InvoiceListUiState> = combine(
        repo.observeAll(),
        totals,
        query,
        newestFirst,
        companyRepo.observe()
    ) { all, t, q, newest, company ->
        val credited = all.filter { it.invoice.type == InvoiceType.CREDIT_NOTE }
            .mapNotNull { it.invoice.linkedInvoiceId }.toSet()
        val needle = q.trim()
        val rows = all.filter { it.invoice.issueDate >= t.since }
            .filter {
                // Numbers match by digit substring, so 12 finds 12, 112 and 1203; client names
                // match ignoring case.
                needle.isEmpty() ||
                    it.client?.name?.contains(needle, ignoreCase = true) == true ||
                    it.invoice.number.toString().contains(needle)
            }
            // observeAll is newest first.
            .let { if (newest) it else it.reversed() }
            .map { InvoiceRow(it, it.invoice.id in credited) }
        InvoiceListUiState(rows, t.period, q, newest, t.revenueCents, t.count, company?.name ?: "")
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), InvoiceListUiState())

    fun setPeriod(p: InvoicePeriod) { period.value = p }
    fun setQuery(q: String) { query.value = q }
    fun toggleSort() { newestFirst.value = !newestFirst.value }

    private data class PeriodTotals(val period: InvoicePeriod, val since: Long, val revenueCents: Long, val count: Int)

    private fun periodStart(p: InvoicePeriod): Long {
        val today = LocalDate.now()
        val first = when (p) {
            InvoicePeriod.MONTH -> today.withDayOfMonth(1)
            InvoicePeriod.YEAR -> today.withDayOfYear(1)
            // Long.MIN_VALUE lets every issueDate pass the >= filter.
            InvoicePeriod.ALL -> return Long.MIN_VALUE
        }
        /**
         * The start is the first day at 00:00 in the device's time zone, as epoch milliseconds.
         */
        return first.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }
}

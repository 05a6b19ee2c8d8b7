/*
 * Builds the client list screen state by joining live client, invoice, bon and company streams
 * with the search text. Any emission from the five sources rebuilds every row, then filters and
 * sorts them from scratch. The result is shared while it is collected and stays active for five
 * seconds after the last collector leaves.
 */
package com.elvivo.ui.clients.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elvivo.data.repository.BonRepository
import com.elvivo.data.repository.ClientRepository
import com.elvivo.data.repository.CompanyRepository
import com.elvivo.data.repository.InvoiceRepository
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class ClientsListViewModel @Inject constructor(
    clientRepo: ClientRepository,
    invoiceRepo: InvoiceRepository,
    bonRepo: BonRepository,
    companyRepo: CompanyRepository,
) : ViewModel() {
    /**
     * Holds the search text exactly as typed; it is trimmed only when filtering, so the state
     * returns it unchanged.
     */
    private val query = MutableStateFlow("")

    /**
     * Invoice totals are summed per client id; a client with no invoices gets 0L below.
     */
    val state: StateFlow<ClientsListUiState> = combine(
        clientRepo.observeAll(),
        invoiceRepo.observeAll(),
        bonRepo.observeAll(),
        companyRepo.observe(),
        query,
    ) { clients, invoices, bons, company, q ->
        val caByClient = invoices.groupBy { it.invoice.clientId }
            .mapValues { (_, list) -> list.sumOf { it.invoice.totalTtcCents } }
        // A client missing from this map gets an empty list, so zero rides and a null last pickup.
        val bonsByClient = bons.groupBy { it.clientId }

        // For example, bons with pickupDate 100 and 250 give rideCount 2 and lastRideMillis 250.
        val rows = clients.map { c ->
            val clientBons = bonsByClient[c.id].orEmpty()
            ClientRow(
                client = c,
                caTotalCents = caByClient[c.id] ?: 0L,
                rideCount = clientBons.size,
                lastRideMillis = clientBons.maxOfOrNull { it.pickupDate },
            )
        }

        // A blank query keeps all rows; otherwise names match case-insensitively, phones match as
        // exact substrings, and a null phone never matches.
        val filtered = if (q.isBlank()) rows else rows.filter { row ->
            row.client.name.contains(q.trim(), ignoreCase = true) ||
                (row.client.phone?.contains(q.trim()) ?: false)
        }
        // Most recent pickup comes first; clients with no rides count as 0, so they fall after any
        // positive time, and ties are ordered by lowercased name.
        val sorted = filtered.sortedWith(
            compareByDescending<ClientRow> { it.lastRideMillis ?: 0L }
                .thenBy { it.client.name.lowercase() },
        )
        // A null or blank company name becomes an empty string.
        ClientsListUiState(
            clients = sorted,
            query = q,
            companyName = company?.name?.takeIf { it.isNotBlank() }.orEmpty(),
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ClientsListUiState())

    fun setQuery(q: String) { query.value = q }
}

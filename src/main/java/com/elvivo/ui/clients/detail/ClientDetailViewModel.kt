/*
 * Builds the client detail state by combining live streams of one client, its bons and all
 * invoices, then keeping only that client's invoices and deriving totals from them. The state
 * stays shared for five seconds after the last collector leaves. Contact edits copy the latest
 * loaded client and save it through the client repository.
 */
package com.elvivo.ui.clients.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvivo.data.repository.BonRepository
import com.elvivo.data.repository.ClientRepository
import com.elvivo.data.repository.InvoiceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ClientDetailViewModel @Inject constructor(
    private val clientRepo: ClientRepository,
    bonRepo: BonRepository,
    invoiceRepo: InvoiceRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Falls back to 0 when the navigation argument is missing, so the streams still run with an
     * id.
     */
    private val clientId: Long = savedStateHandle["clientId"] ?: 0L

    /**
     * combine emits only once every source has emitted, so collectors see the empty default until
     * then. For example, invoices of 1000 and 2500 cents give caTotalCents 3500, and three bons
     * give rideCount 3.
     */
    val state: StateFlow<ClientDetailUiState> = combine(
        clientRepo.observe(clientId),
        bonRepo.observeForClient(clientId),
        invoiceRepo.observeAll()
    ) { client, bons, allInvoices ->
        val invoicesForClient = allInvoices.filter { it.invoice.clientId == clientId }
        ClientDetailUiState(
            client = client,
            bons = bons,
            invoices = invoicesForClient,
            caTotalCents = invoicesForClient.sumOf { it.invoice.totalTtcCents },
            rideCount = bons.size,
            lastRideMillis = bons.maxOfOrNull { it.pickupDate }
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ClientDetailUiState())

    fun updateContact(phone: String, email: String, address: String) {
        // Does nothing if the client has not loaded yet or does not exist.
        val current = state.value.client ?: return
        viewModelScope.launch {
            // Blank or whitespace-only input is stored as null rather than as an empty string.
            clientRepo.update(
                current.copy(
                    phone = phone.trim().takeIf { it.isNotBlank() },
                    email = email.trim().takeIf { it.isNotBlank() },
                    addressLine = address.trim().takeIf { it.isNotBlank() }
                )
            )
        }
    }
}

/*
 * Immutable snapshot of one client's detail screen; the defaults give an empty state, with no
 * client and zero totals, before any data arrives.
 */
package com.elvivo.ui.clients.detail

import com.elvivo.data.local.entity.BonEntity
import com.elvivo.data.local.entity.ClientEntity
import com.elvivo.data.local.relation.InvoiceWithDetails

data class ClientDetailUiState(
    val client: ClientEntity? = null,
    val bons: List<BonEntity> = emptyList(),
    val invoices: List<InvoiceWithDetails> = emptyList(),
    val caTotalCents: Long = 0L,
    val rideCount: Int = 0,
    val lastRideMillis: Long? = null
)

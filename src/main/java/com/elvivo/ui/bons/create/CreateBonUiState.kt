package com.elvivo.ui.bons.create

import com.elvivo.data.local.entity.ClientEntity

data class CreateBonUiState(
    val clientName: String = "",
    val clientPhone: String = "",
    val matchingClients: List<ClientEntity> = emptyList(),
    val selectedClient: ClientEntity? = null,
    val reservationMillis: Long = System.currentTimeMillis(),
    val pickupDateMillis: Long = System.currentTimeMillis() + 60_000L,
    val pickupAddress: String = "",
    val dropoffAddress: String = "",
    val priceInput: String = "",
    val driverName: String = "",
    val vehiclePlate: String = "",
    val complianceWarning: Boolean = false,
    val isSaving: Boolean = false,
    val error: String? = null,
) {
    /**
     * Accepts a comma as decimal separator and rounds to cents, so "12,345" gives 1235; unparsable
     * or empty input gives null.
     */
    val priceCents: Long? get() = priceInput.replace(',', '.').toDoubleOrNull()?.let { Math.round(100.0 * it) }
    /**
     * Equal times do not count as before, so they still allow saving.
     */
    val pickupBeforeReservation: Boolean get() = pickupDateMillis < reservationMillis

    /**
     * Price is not checked here, so an empty or unparsable price does not block saving.
     */
    val canSave: Boolean
        get() = !isSaving
            && clientName.isNotBlank()
            && pickupAddress.isNotBlank()
            && vehiclePlate.isNotBlank()
            && driverName.isNotBlank()
            && !pickupBeforeReservation
}

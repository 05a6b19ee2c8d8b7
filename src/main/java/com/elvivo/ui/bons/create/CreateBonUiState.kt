/*
 * Holds the create-bon form's text fields, client search matches and selection, and the two date
 * values, and derives validity from them. Price text is parsed into cents, and the price and
 * agency percent are each flagged when they are filled but unreadable. canSave decides whether
 * saving is allowed.
 */
package com.elvivo.ui.bons.create

import com.elvivo.core.country.CountryProfile
import com.elvivo.data.local.entity.ClientEntity

data class CreateBonUiState(
    /** Optional bon number; blank takes the company's next number. */
    val number: String = "",
    val clientName: String = "",
    val clientPhone: String = "",
    val clientCountryCode: String = CountryProfile.FRANCE.code,
    val matchingClients: List<ClientEntity> = emptyList(),
    val selectedClient: ClientEntity? = null,
    val reservationMillis: Long = System.currentTimeMillis(),
    val pickupDateMillis: Long = System.currentTimeMillis() + 60_000L,
    val reservationPlace: String = "",
    val pickupAddress: String = "",
    val dropoffAddress: String = "",
    val excursion: String = "",
    val priceInput: String = "",
    val agencyPercent: String = "",
    val driverName: String = "",
    val vehiclePlate: String = "",
    val complianceWarning: Boolean = false,
    val isSaving: Boolean = false,
    val error: String? = null,
) {
    /**
     * A comma is read as a decimal point, and the result is rounded to the nearest cent: "12,345"
     * becomes 12.345, then 1234.5, then 1235. Blank or unparseable text gives null.
     */
    val priceCents: Long? get() = priceInput.replace(',', '.').toDoubleOrNull()?.let { Math.round(100.0 * it) }
    val pickupBeforeReservation: Boolean get() = pickupDateMillis < reservationMillis
    /**
     * A blank price is not invalid; only filled text that fails to parse is.
     */
    val priceInvalid: Boolean get() = priceInput.isNotBlank() && priceCents == null
    /** Empty means 0 %; otherwise a number between 0 and 100. */
    val agencyPercentInvalid: Boolean
        get() = agencyPercent.isNotBlank() && agencyPercent.replace(',', '.').toDoubleOrNull()?.let { it in 0.0..100.0 } != true

    /**
     * Equal pickup and reservation times pass, since pickupBeforeReservation uses a strict
     * less-than.
     */
    val canSave: Boolean
        get() = !isSaving
            && clientName.isNotBlank()
            && pickupAddress.isNotBlank()
            && vehiclePlate.isNotBlank()
            && driverName.isNotBlank()
            && !pickupBeforeReservation
}

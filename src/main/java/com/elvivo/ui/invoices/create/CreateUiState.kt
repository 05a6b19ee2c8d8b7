/*
 * Holds the invoice-creation form's client fields, line drafts, payment and VAT settings, and
 * derives the totals from the lines. HT is converted line by line before summing.
 */
package com.elvivo.ui.invoices.create

import com.elvivo.core.money.Money
import com.elvivo.data.local.entity.ClientEntity
import com.elvivo.data.local.entity.PaymentMethod

data class CreateUiState(
    // Client de la course
    val clientName: String = "",
    val clientPhone: String = "",
    val clientEmail: String = "",
    val clientAddress: String = "",
    // B2B optionnels
    val isPro: Boolean = false,
    val clientSiret: String = "",
    val comment: String = "",
    // Autocomplete clients
    val matchingClients: List<ClientEntity> = emptyList(),
    val selectedClient: ClientEntity? = null,
    // Lignes
    val lines: List<LineDraft> = listOf(LineDraft()),
    val paymentMethod: PaymentMethod = PaymentMethod.CASH,
    val taxOptedOut: Boolean = false,
    val vatRatePermille: Int = 100,
    // Etat UI
    val isSaving: Boolean = false,
    val error: String? = null,
) {
    /**
     * Every line counts, including incomplete ones, so a priced line with a blank description
     * still adds to the total.
     */
    val totalTtcCents: Long get() = lines.sumOf { it.priceTtcCents }
    val totalHtCents: Long
        get() = if (taxOptedOut) totalTtcCents
        else lines.sumOf { Money.htFromTtc(it.priceTtcCents, vatRatePermille) }
    /**
     * VAT is taken as the remainder, so HT plus VAT always equals TTC.
     */
    val totalVatCents: Long get() = if (taxOptedOut) 0L else totalTtcCents - totalHtCents
    /**
     * Requires at least one line with a description and a positive price, plus either a typed name
     * or a selected client.
     */
    val canIssue: Boolean get() =
        !isSaving && lines.any { it.isComplete } && (clientName.isNotBlank() || selectedClient != null)
}

package com.elvivo.ui.invoices.create

data class LineDraft(
    val description: String = "",
    val priceInput: String = "",
    val extraNote: String? = null,
) {
    // Accepts both ',' and '.' as decimal separator; unparsable input counts as 0
    val priceTtcCents: Long
        get() = priceInput.replace(',', '.').toDoubleOrNull()?.let { Math.round(100.0 * it) } ?: 0L
    val isComplete: Boolean get() = description.isNotBlank() && priceTtcCents > 0
}

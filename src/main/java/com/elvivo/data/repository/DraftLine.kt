/*
 * Holds one draft line's text, quantity, unit price in cents and VAT rate.
 */
package com.elvivo.data.repository

/**
 * vatRatePermille counts thousandths, so the default 200 means 20 percent.
 */
data class DraftLine(
    val description: String,
    val extraNote: String?,
    val quantity: Int,
    val unitPriceTtcCents: Long,
    val vatRatePermille: Int = 200
)

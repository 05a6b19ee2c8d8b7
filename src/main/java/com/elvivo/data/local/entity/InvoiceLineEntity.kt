package com.elvivo.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One line of an invoice. Money in cents, VAT rate in permille (200 = 20 %). */
@Entity(tableName = "invoice_lines")
data class InvoiceLineEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val invoiceId: Long,
    val description: String,
    val extraNote: String? = null,
    val quantity: Int = 1,
    val unitPriceHtCents: Long,
    val vatRatePermille: Int,
    val lineHtCents: Long,
    val lineVatCents: Long,
    val lineTtcCents: Long,
    val position: Int
)

/*
 * An immutable snapshot of everything the invoice detail screen shows, built by
 * InvoiceDetailViewModel.load; every field defaults to empty so the screen can compose before
 * loading finishes.
 */
package com.elvivo.ui.invoices.detail

import com.elvivo.data.local.entity.InvoiceEntity
import com.elvivo.data.local.relation.InvoiceWithDetails
import java.io.File

data class DetailUiState(
    val details: InvoiceWithDetails? = null,
    /** The credit note issued for this invoice, if any. */
    val creditNote: InvoiceEntity? = null,
    /** For a credit note: number and issue date of the invoice it cancels. */
    val sourceInvoiceNumber: Int? = null,
    val sourceInvoiceDate: Long? = null,
    /** The PDF on disk, null until one exists. */
    val pdfFile: File? = null,
    val companyName: String = "",
    val taxOptedOut: Boolean = false,
    val error: String? = null,
)

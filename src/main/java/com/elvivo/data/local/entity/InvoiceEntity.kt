package com.elvivo.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An issued invoice or credit note. Dates are epoch milliseconds, money in cents (a credit
 * note carries negative totals). [linkedInvoiceId] points a credit note at the invoice it
 * cancels; [linkedBonId] at the bon it was made from. The `*AtIssue` columns snapshot the
 * company (and the client's SIRET) at issue time; the RCS, capital and legal form ones came with
 * schema version 2 and stay NULL on older rows.
 */
@Entity(tableName = "invoices")
data class InvoiceEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val number: Int,
    val clientId: Long,
    val issueDate: Long,
    val dueDate: Long,
    val deliveryDate: Long? = null,
    val totalHtCents: Long,
    val totalVatCents: Long,
    val totalTtcCents: Long,
    val discountCents: Long = 0,
    val currency: String = "EUR",
    val paymentMethod: PaymentMethod = PaymentMethod.CASH,
    val paymentDate: Long? = null,
    val paymentReference: String? = null,
    val paymentNote: String? = null,
    val status: InvoiceStatus = InvoiceStatus.ISSUED,
    val issuerName: String,
    val pdfPath: String? = null,
    val type: InvoiceType = InvoiceType.INVOICE,
    val linkedInvoiceId: Long? = null,
    val linkedBonId: Long? = null,
    val comment: String? = null,
    val companyNameAtIssue: String? = null,
    val companySirenAtIssue: String? = null,
    val companyAddressAtIssue: String? = null,
    val companyPostalAtIssue: String? = null,
    val companyCityAtIssue: String? = null,
    val companyVatNumberAtIssue: String? = null,
    val companyManagerAtIssue: String? = null,
    val companyRcsAtIssue: String? = null,
    val companyCapitalCentsAtIssue: Long? = null,
    val companyLegalFormAtIssue: String? = null,
    val taxOptedOutAtIssue: Boolean? = null,
    val clientSiretAtIssue: String? = null,
    val createdAt: Long = System.currentTimeMillis()
)

/*
 * Performs InvoiceRepository's writes. issue turns TTC-priced draft lines into line rows and
 * totals them into a new invoice. issueCreditNote copies an existing invoice with every amount
 * negated. setPdfPath records a file path. Each write reads the company row to snapshot its
 * details onto the document. Each ends by logging an entry through audit, whose hash depends on
 * the last stored hash, so entries have to be appended in the order the writes commit.
 */
package com.elvivo.data.repository

import androidx.room.withTransaction
import com.elvivo.core.money.Money
import com.elvivo.data.local.AppDatabase
import com.elvivo.data.local.dao.AuditDao
import com.elvivo.data.local.dao.CompanyDao
import com.elvivo.data.local.dao.InvoiceDao
import com.elvivo.data.local.entity.AuditLogEntity
import com.elvivo.data.local.entity.CompanyEntity
import com.elvivo.data.local.entity.InvoiceEntity
import com.elvivo.data.local.entity.InvoiceLineEntity
import com.elvivo.data.local.entity.InvoiceType
import com.elvivo.data.local.entity.PaymentMethod
import java.security.MessageDigest

/** Thrown when a credit note is asked for an invoice that already has one. */
class CreditNoteExistsException(val invoiceId: Long, val creditNoteId: Long) :
    IllegalStateException("La facture $invoiceId a déjà l'avoir $creditNoteId")

/**
 * The invoice writes of [InvoiceRepository]: each runs in one transaction that numbers the
 * document from the company counter (peek, insert, bump: a failed insert rolls back and consumes
 * no number) and appends an audit entry chained on the previous entry's hash.
 */
internal class InvoiceLedger(
    private val db: AppDatabase,
    private val invoiceDao: InvoiceDao,
    private val companyDao: CompanyDao,
    private val auditDao: AuditDao
) {
    suspend fun issue(
        clientId: Long,
        lines: List<DraftLine>,
        paymentMethod: PaymentMethod,
        taxOptedOut: Boolean,
        currency: String,
        comment: String?,
        linkedBonId: Long?,
        clientSiret: String?,
        issueDate: Long,
        dueDate: Long
    ): Long {
        // Checked before the transaction opens, so an empty list touches neither the counter nor
        // the log.
        require(lines.isNotEmpty()) { "Une facture doit avoir au moins une ligne" }
        return db.withTransaction {
            val company = companyDao.get()
            val number = companyDao.peekNextInvoiceNumber()
            // Positions follow list order from 0, and sortedLines later uses them for print order.
            // invoiceId is still 0 at this point and is only filled in after the invoice insert.
            val lineEntities = lines.mapIndexed { i, d -> d.toEntity(i, taxOptedOut) }
            // Totals are sums of the line values, so invoice HT plus VAT equals invoice TTC. For
            // example, lines of 1000 and 550 TTC give 1550 TTC.
            val invoice = snapshot(
                InvoiceEntity(
                    number = number,
                    clientId = clientId,
                    issueDate = issueDate,
                    dueDate = dueDate,
                    totalHtCents = lineEntities.sumOf { it.lineHtCents },
                    totalVatCents = lineEntities.sumOf { it.lineVatCents },
                    totalTtcCents = lineEntities.sumOf { it.lineTtcCents },
                    currency = currency,
                    paymentMethod = paymentMethod,
                    issuerName = company?.name.orEmpty(),
                    linkedBonId = linkedBonId,
                    comment = comment?.takeIf { it.isNotBlank() },
                    taxOptedOutAtIssue = taxOptedOut,
                    clientSiretAtIssue = clientSiret?.takeIf { it.isNotBlank() }
                ),
                company
            )
            val id = invoiceDao.insertInvoice(invoice)
            // The lines need the generated invoice id, so they can only be written after the
            // invoice row.
            invoiceDao.insertLines(lineEntities.map { it.copy(invoiceId = id) })
            companyDao.bumpInvoiceNumber()
            // The hashed payload covers type, id, number, client, date, totals and currency. The
            // company snapshot and the lines are not part of it.
            audit(EVENT_ISSUED, id, invoice.payload(id))
            id
        }
    }

    /** Issues the credit note of [originalId]: same lines, negated, numbered from the counter. */
    suspend fun issueCreditNote(originalId: Long, reason: String?, issueDate: Long): Long =
        db.withTransaction {
            // Loads the original with its lines. A missing id throws IllegalArgumentException, and
            // the transaction writes nothing.
            val original = invoiceDao.getWithDetails(originalId)
                ?: throw IllegalArgumentException("Facture $originalId introuvable")
            // Only a document of type INVOICE can be credited, so crediting a credit note fails
            // here with IllegalArgumentException.
            require(original.invoice.type == InvoiceType.INVOICE) { "Le document $originalId est un avoir" }
            // Checked inside the same transaction as the insert below.
            invoiceDao.findCreditFor(originalId)?.let { throw CreditNoteExistsException(originalId, it.id) }
            val company = companyDao.get()
            val number = companyDao.peekNextInvoiceNumber()
            val src = original.invoice
            // Neither the copy nor snapshot sets clientId, currency, paymentMethod, status,
            // taxOptedOutAtIssue or clientSiretAtIssue, so those are carried over from the
            // original. Without a company row, issuerName falls back to the original's.
            val credit = snapshot(
                src.copy(
                    id = 0,
                    number = number,
                    issueDate = issueDate,
                    dueDate = issueDate,
                    deliveryDate = null,
                    totalHtCents = -src.totalHtCents,
                    totalVatCents = -src.totalVatCents,
                    totalTtcCents = -src.totalTtcCents,
                    discountCents = -src.discountCents,
                    paymentDate = null,
                    paymentReference = null,
                    paymentNote = null,
                    issuerName = company?.name ?: src.issuerName,
                    pdfPath = null,
                    type = InvoiceType.CREDIT_NOTE,
                    linkedInvoiceId = originalId,
                    linkedBonId = null,
                    comment = reason?.takeIf { it.isNotBlank() },
                    createdAt = System.currentTimeMillis()
                ),
                company
            )
            val id = invoiceDao.insertInvoice(credit)
            // Lines go in the original's position order and keep quantity, rate, description and
            // position. An id of 0 makes Room generate new ids. For example, a line of 2 × 1000 HT
            // becomes 2 × -1000 with a line HT of -2000.
            invoiceDao.insertLines(original.sortedLines.map {
                it.copy(
                    id = 0,
                    invoiceId = id,
                    unitPriceHtCents = -it.unitPriceHtCents,
                    lineHtCents = -it.lineHtCents,
                    lineVatCents = -it.lineVatCents,
                    lineTtcCents = -it.lineTtcCents
                )
            })
            companyDao.bumpInvoiceNumber()
            // The suffix ties the credit's hash to the invoice it cancels. For example:
            // 'CREDIT_NOTE|id=8|number=13|...|EUR|credits=7'.
            audit(EVENT_CREDIT_ISSUED, id, credit.payload(id) + "|credits=$originalId")
            id
        }

    /**
     * Writes the path and its log entry together. An id with no invoice row updates nothing but
     * still appends the entry.
     */
    suspend fun setPdfPath(id: Long, path: String) = db.withTransaction {
        invoiceDao.setPdfPath(id, path)
        audit(EVENT_PDF, id, "$EVENT_PDF|id=$id|path=$path")
    }

    /** Appends an entry whose hash covers the previous entry's hash and [payload]. */
    private suspend fun audit(event: String, invoiceId: Long?, payload: String) {
        // The hash read here becomes both previousHash and the seed of payloadHash, which links
        // each new entry to the one stored before it.
        val previous = auditDao.lastHash()
        auditDao.append(
            AuditLogEntity(
                invoiceId = invoiceId,
                event = event,
                payloadHash = chainHash(previous, payload),
                previousHash = previous
            )
        )
    }

    /** Copies the current company onto the document; with no company row the fields stay null. */
    private fun snapshot(inv: InvoiceEntity, c: CompanyEntity?): InvoiceEntity = if (c == null) inv else inv.copy(
        companyNameAtIssue = c.name,
        companySirenAtIssue = c.siren,
        companyAddressAtIssue = c.addressLine,
        companyPostalAtIssue = c.postalCode,
        companyCityAtIssue = c.city,
        companyVatNumberAtIssue = c.vatNumber,
        companyManagerAtIssue = c.managerName,
        companyRcsAtIssue = c.rcsNumber,
        companyCapitalCentsAtIssue = c.socialCapitalCents,
        companyLegalFormAtIssue = c.legalForm
    )

    /**
     * The event constants are the strings stored in audit_log.event. chainHash needs no ledger
     * instance, so it can be called from outside the class.
     */
    companion object {
        const val EVENT_ISSUED = "INVOICE_ISSUED"
        const val EVENT_CREDIT_ISSUED = "CREDIT_NOTE_ISSUED"
        const val EVENT_PDF = "PDF_PATH_SET"

        /** SHA-256 hex of the previous hash (empty for the first entry) followed by the payload. */
        fun chainHash(previousHash: String?, payload: String): String =
            MessageDigest.getInstance("SHA-256")
                .digest(((previousHash ?: "") + payload).toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }

        // Fields are joined with '|' in a fixed order. For example:
        // 'INVOICE|id=7|number=12|client=3|date=<issueDate>|ht=1000|vat=200|ttc=1200|EUR'. Any
        // change to this format changes the hashes of entries written afterwards.
        private fun InvoiceEntity.payload(id: Long): String =
            "$type|id=$id|number=$number|client=$clientId|date=$issueDate|ht=$totalHtCents|" +
                "vat=$totalVatCents|ttc=$totalTtcCents|$currency"

        /** TTC-priced draft to a line; with the tax opted out the rate is 0 and HT equals TTC. */
        private fun DraftLine.toEntity(position: Int, taxOptedOut: Boolean): InvoiceLineEntity {
            // The line stores this rate, so an opted-out line records 0 whatever rate the draft
            // carried.
            val rate = if (taxOptedOut) 0 else vatRatePermille
            // For example, 2 × 1100 at 100 permille gives a ttc of 2200, and ht is
            // Money.htFromTtc(2200, 100).
            val ttc = unitPriceTtcCents * quantity
            val ht = Money.htFromTtc(ttc, rate)
            // VAT is the remainder ttc - ht, so HT plus VAT equals TTC on every line.
            // unitPriceHtCents is converted separately from the unit TTC, so multiplying it by
            // quantity need not match lineHtCents exactly.
            return InvoiceLineEntity(
                invoiceId = 0,
                description = description.trim(),
                extraNote = extraNote?.takeIf { it.isNotBlank() },
                quantity = quantity,
                unitPriceHtCents = Money.htFromTtc(unitPriceTtcCents, rate),
                vatRatePermille = rate,
                lineHtCents = ht,
                lineVatCents = ttc - ht,
                lineTtcCents = ttc,
                position = position
            )
        }
    }
}

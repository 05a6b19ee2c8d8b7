/*
 * Serves reads directly from InvoiceDao and sends every write through one InvoiceLedger, built
 * from the injected database and DAOs. issue and issueCreditNote notify the backup manager only
 * after the ledger's transaction returns, so a failed issue triggers no backup. setPdfPath does
 * not notify.
 */
package com.elvivo.data.repository

import com.elvivo.core.backup.BackupManager
import com.elvivo.data.local.AppDatabase
import com.elvivo.data.local.dao.AuditDao
import com.elvivo.data.local.dao.CompanyDao
import com.elvivo.data.local.dao.InvoiceDao
import com.elvivo.data.local.entity.InvoiceEntity
import com.elvivo.data.local.entity.PaymentMethod
import com.elvivo.data.local.relation.InvoiceWithDetails
import com.elvivo.data.preferences.CountryPreferences
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Invoices and credit notes. Writes are numbered from the company counter without gaps, carry a
 * snapshot of the company, and each appends a chained audit_log entry, all in one transaction
 * (see [InvoiceLedger]). After an issue the backup manager is told, which backs up when the
 * automatic backup is switched on.
 */
@Singleton
class InvoiceRepository @Inject constructor(
    db: AppDatabase,
    private val invoiceDao: InvoiceDao,
    companyDao: CompanyDao,
    auditDao: AuditDao,
    private val backupManager: BackupManager,
    private val countryPrefs: CountryPreferences
) {
    /**
     * Built here from the constructor parameters rather than injected. There is one ledger per
     * repository, and the repository is a Singleton.
     */
    private val ledger = InvoiceLedger(db, invoiceDao, companyDao, auditDao)

    /** Every invoice and credit note with its client and lines, newest first. */
    fun observeAll(): Flow<List<InvoiceWithDetails>> = invoiceDao.observeAllWithDetails()

    /**
     * Includes the client and lines. Returns null when no row has that id.
     */
    suspend fun get(id: Long): InvoiceWithDetails? = invoiceDao.getWithDetails(id)

    suspend fun getInvoice(id: Long): InvoiceEntity? = invoiceDao.get(id)

    /** The credit note issued for [invoiceId], or null. */
    suspend fun findCreditFor(invoiceId: Long): InvoiceEntity? = invoiceDao.findCreditFor(invoiceId)

    /** TTC revenue (credit notes count negative) of non-cancelled documents since [since]; 0 if none. */
    fun observeRevenueSince(since: Long): Flow<Long> = invoiceDao.observeRevenueSince(since).map { it ?: 0L }

    /**
     * Emits 0 when nothing matches, since COUNT never yields null.
     */
    fun observeCountSince(since: Long): Flow<Int> = invoiceDao.observeCountSince(since)

    /**
     * Issues an invoice and returns its id. [taxOptedOut] and [currency] default to the saved
     * country settings.
     */
    suspend fun issue(
        clientId: Long,
        lines: List<DraftLine>,
        paymentMethod: PaymentMethod = PaymentMethod.CASH,
        comment: String? = null,
        linkedBonId: Long? = null,
        clientSiret: String? = null,
        taxOptedOut: Boolean? = null,
        currency: String? = null,
        issueDate: Long = System.currentTimeMillis(),
        dueDate: Long = issueDate
    ): Long {
        // Country settings are read only when one of the two values is missing. When both are
        // given, settings stays null and neither !! below is evaluated. For example, taxOptedOut =
        // true with a null currency reads the settings and uses only their currency code.
        val settings = if (taxOptedOut == null || currency == null) countryPrefs.settings.first() else null
        val id = ledger.issue(
            clientId = clientId,
            lines = lines,
            paymentMethod = paymentMethod,
            taxOptedOut = taxOptedOut ?: settings!!.taxOptedOut,
            currency = currency ?: settings!!.profile.currencyCode,
            comment = comment,
            linkedBonId = linkedBonId,
            clientSiret = clientSiret,
            issueDate = issueDate,
            dueDate = dueDate
        )
        // Runs after the transaction has committed. If it throws, the invoice is already stored
        // but its id is not returned.
        backupManager.onInvoiceIssued()
        return id
    }

    /**
     * Issues the credit note cancelling [invoiceId] and returns its id.
     * @throws CreditNoteExistsException when the invoice already has one.
     */
    suspend fun issueCreditNote(invoiceId: Long, reason: String? = null): Long {
        // The issue date is the current time, and the ledger sets the due date equal to it.
        val id = ledger.issueCreditNote(invoiceId, reason, System.currentTimeMillis())
        backupManager.onInvoiceIssued()
        return id
    }

    suspend fun setPdfPath(id: Long, path: String) = ledger.setPdfPath(id, path)
}

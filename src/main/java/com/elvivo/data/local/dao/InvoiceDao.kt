/*
 * Room access to invoices and their lines. It covers inserts, whole-row updates and pdfPath
 * updates, and lookups with or without the client and lines. Its Flows cover the full list and the
 * revenue and count since a date, and Room emits them again when the invoices table changes.
 */
package com.elvivo.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.elvivo.data.local.entity.InvoiceEntity
import com.elvivo.data.local.entity.InvoiceLineEntity
import com.elvivo.data.local.relation.InvoiceWithDetails
import kotlinx.coroutines.flow.Flow

@Dao
interface InvoiceDao {
    /**
     * Returns the generated row id. The caller copies that id into each line's invoiceId.
     */
    @Insert
    suspend fun insertInvoice(invoice: InvoiceEntity): Long

    @Insert
    suspend fun insertLines(lines: List<InvoiceLineEntity>): List<Long>

    /** Writes every column; a stale copy overwrites a path set by setPdfPath. */
    @Update
    suspend fun update(invoice: InvoiceEntity)

    @Query("UPDATE invoices SET pdfPath = :path WHERE id = :id")
    suspend fun setPdfPath(id: Long, path: String)

    /** Invoices with their client and lines, newest first. */
    @Transaction
    @Query("SELECT * FROM invoices ORDER BY issueDate DESC, number DESC")
    fun observeAllWithDetails(): Flow<List<InvoiceWithDetails>>

    @Transaction
    @Query("SELECT * FROM invoices WHERE id = :id")
    suspend fun getWithDetails(id: Long): InvoiceWithDetails?

    @Query("SELECT * FROM invoices WHERE id = :id")
    suspend fun get(id: Long): InvoiceEntity?

    /** The credit note issued for [originalId], or null. */
    @Query("SELECT * FROM invoices WHERE type = 'CREDIT_NOTE' AND linkedInvoiceId = :originalId LIMIT 1")
    suspend fun findCreditFor(originalId: Long): InvoiceEntity?

    /** TTC sum of the non-cancelled invoices issued since [since]; null when there are none. */
    @Query("SELECT SUM(totalTtcCents) FROM invoices WHERE status != 'CANCELLED' AND issueDate >= :since")
    fun observeRevenueSince(since: Long): Flow<Long?>

    /**
     * Filters on status and date only, so credit notes are counted alongside invoices.
     */
    @Query("SELECT COUNT(*) FROM invoices WHERE status != 'CANCELLED' AND issueDate >= :since")
    fun observeCountSince(since: Long): Flow<Int>
}

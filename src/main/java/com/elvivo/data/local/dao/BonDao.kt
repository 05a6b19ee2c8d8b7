package com.elvivo.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.elvivo.data.local.entity.BonEntity
import com.elvivo.data.local.entity.BonStatus
import com.elvivo.data.local.relation.BonWithClient
import kotlinx.coroutines.flow.Flow

@Dao
interface BonDao {
    /**
     * Newest pickup first; bons with the same pickup date are ordered by id, highest first.
     */
    @Query("SELECT * FROM bons ORDER BY pickupDate DESC, id DESC")
    fun observeAll(): Flow<List<BonEntity>>

    /** Bons with their client, for the list rows. */
    @Transaction
    @Query("SELECT * FROM bons ORDER BY pickupDate DESC, id DESC")
    fun observeAllWithClient(): Flow<List<BonWithClient>>

    @Query("SELECT * FROM bons WHERE id = :id")
    fun observe(id: Long): Flow<BonEntity?>

    /**
     * Room loads the client with a second query, and the transaction keeps the bon and its client
     * consistent.
     */
    @Transaction
    @Query("SELECT * FROM bons WHERE id = :id")
    fun observeWithClient(id: Long): Flow<BonWithClient?>

    @Query("SELECT * FROM bons WHERE status = :status ORDER BY pickupDate ASC, id DESC")
    fun observeByStatus(status: BonStatus): Flow<List<BonEntity>>

    @Transaction
    @Query("SELECT * FROM bons WHERE status = :status ORDER BY pickupDate ASC, id DESC")
    fun observeByStatusWithClient(status: BonStatus): Flow<List<BonWithClient>>

    /** Bons already logged for a client, newest first. */
    @Query("SELECT * FROM bons WHERE clientId = :clientId ORDER BY pickupDate DESC, id DESC")
    fun observeForClient(clientId: Long): Flow<List<BonEntity>>

    @Query("SELECT * FROM bons WHERE id = :id")
    suspend fun get(id: Long): BonEntity?

    @Insert
    suspend fun insert(bon: BonEntity): Long

    /**
     * This writes every column, so a stale copy overwrites changes made through setStatus,
     * linkInvoice or setPdfPath.
     */
    @Update
    suspend fun update(bon: BonEntity)

    /**
     * An unknown id updates no row and raises no error.
     */
    @Query("UPDATE bons SET status = :status WHERE id = :id")
    suspend fun setStatus(id: Long, status: BonStatus)

    /**
     * Sets the bon's back-reference to the issued invoice and its status in one statement.
     */
    @Query("UPDATE bons SET linkedInvoiceId = :invoiceId, status = :status WHERE id = :id")
    suspend fun linkInvoice(id: Long, invoiceId: Long, status: BonStatus)

    /**
     * Only pdfPath changes; the other columns keep their stored values. Null clears the path.
     */
    @Query("UPDATE bons SET pdfPath = :pdfPath WHERE id = :id")
    suspend fun setPdfPath(id: Long, pdfPath: String?)

    @Query("DELETE FROM bons WHERE id = :id")
    suspend fun delete(id: Long)

    /**
     * Returns 0 when no bon has this status.
     */
    @Query("SELECT COUNT(*) FROM bons WHERE status = :status")
    suspend fun countByStatus(status: BonStatus): Int
}

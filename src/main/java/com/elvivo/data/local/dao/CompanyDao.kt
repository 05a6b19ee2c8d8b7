/*
 * Room access to the one company row. It is read once or as a Flow, and it is written by update or
 * by a first insert. The row's two document counters are each read by a peek query and advanced by
 * a separate bump statement.
 */
package com.elvivo.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.elvivo.data.local.entity.CompanyEntity
import kotlinx.coroutines.flow.Flow

/** The single company row (id 1) and its bon and invoice counters. */
@Dao
interface CompanyDao {
    @Query("SELECT * FROM company WHERE id = 1")
    suspend fun get(): CompanyEntity?

    @Query("SELECT * FROM company WHERE id = 1")
    fun observe(): Flow<CompanyEntity?>

    /**
     * Matches on the entity's primary key. When no row has that id, nothing changes.
     */
    @Update
    suspend fun update(company: CompanyEntity)

    /** First-launch row; a row already there is kept (returns -1 then). */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(company: CompanyEntity): Long

    /** The number the next invoice takes; 1 while the company row is missing. */
    @Query("SELECT COALESCE((SELECT nextInvoiceNumber FROM company WHERE id = 1), 1)")
    suspend fun peekNextInvoiceNumber(): Int

    /**
     * Peek and bump are separate statements. Callers run them in one transaction so that two
     * documents cannot read the same number. With no company row, this update touches nothing.
     */
    @Query("UPDATE company SET nextInvoiceNumber = nextInvoiceNumber + 1 WHERE id = 1")
    suspend fun bumpInvoiceNumber()

    /** The number the next bon takes; 1 while the company row is missing. */
    @Query("SELECT COALESCE((SELECT nextBonNumber FROM company WHERE id = 1), 1)")
    suspend fun peekNextBonNumber(): Int

    @Query("UPDATE company SET nextBonNumber = nextBonNumber + 1 WHERE id = 1")
    suspend fun bumpBonNumber()
}

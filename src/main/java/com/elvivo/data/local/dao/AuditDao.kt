package com.elvivo.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.elvivo.data.local.entity.AuditLogEntity

/** Append-only audit access. */
@Dao
interface AuditDao {

    /** Append an entry; returns its row id. */
    @Insert
    suspend fun append(entry: AuditLogEntity): Long

    /** The hash stored on the most recent entry, or null when the log is empty. */
    @Query("SELECT payloadHash FROM audit_log ORDER BY id DESC LIMIT 1")
    suspend fun lastHash(): String?
}

package com.elvivo.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One entry of the append-only audit log. Entries form a chain: [previousHash] is the
 * [payloadHash] of the entry before (null for the first), and [payloadHash] is the SHA-256 hex
 * of that previous hash followed by the entry's payload.
 */
@Entity(tableName = "audit_log")
data class AuditLogEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val invoiceId: Long? = null,
    val event: String,
    val payloadHash: String,
    val previousHash: String? = null,
    val timestamp: Long = System.currentTimeMillis()
)

/*
 * A client row: a required name, optional contact, address and SIRET fields, and a creation time
 * in epoch milliseconds.
 */
package com.elvivo.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room assign the key on insert.
 */
@Entity(tableName = "clients")
data class ClientEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val phone: String? = null,
    val email: String? = null,
    val addressLine: String? = null,
    val postalCode: String? = null,
    val city: String? = null,
    val siret: String? = null,
    val createdAt: Long = System.currentTimeMillis()
)

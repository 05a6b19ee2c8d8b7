package com.elvivo.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The user's own company: a single row with id 1, written on first launch (Seed.company). It
 * also holds the bon and invoice counters, and the defaults offered when creating a bon.
 */
@Entity(tableName = "company")
data class CompanyEntity(
    @PrimaryKey val id: Long = 1,
    val name: String = "",
    val siren: String = "",
    val addressLine: String = "",
    val postalCode: String = "",
    val city: String = "",
    val country: String = "France",
    val phone: String = "",
    val email: String = "",
    val website: String = "",
    val managerName: String = "",
    val legalForm: String = "",
    val rcsNumber: String? = null,
    /** Share capital in cents. */
    val socialCapitalCents: Long? = null,
    val vatNumber: String? = null,
    val additionalMentions: String? = null,
    val evtcNumber: String = "",
    val defaultDriverName: String? = null,
    val defaultVehiclePlate: String? = null,
    val defaultVehicleModel: String? = null,
    val nextInvoiceNumber: Int = 1,
    val nextBonNumber: Int = 1
)

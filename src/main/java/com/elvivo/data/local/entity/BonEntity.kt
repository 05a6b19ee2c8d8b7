package com.elvivo.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A bon de commande (ride order). Dates are epoch milliseconds, money in cents. The
 * `company*AtIssue` columns snapshot the company at creation, so later edits of the company do
 * not change an issued bon.
 */
@Entity(tableName = "bons")
data class BonEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val number: Int,
    val clientId: Long,
    val reservationDate: Long,
    val pickupDate: Long,
    val pickupAddress: String,
    val dropoffAddress: String? = null,
    val estimatedDistanceMeters: Long? = null,
    val estimatedPriceCents: Long? = null,
    val passengerCount: Int? = null,
    val driverName: String,
    val vehiclePlate: String,
    val vehicleModel: String? = null,
    val status: BonStatus = BonStatus.CONFIRMED,
    val linkedInvoiceId: Long? = null,
    val pdfPath: String? = null,
    val comment: String? = null,
    val companyNameAtIssue: String? = null,
    val companySirenAtIssue: String? = null,
    val companyAddressAtIssue: String? = null,
    val companyPostalAtIssue: String? = null,
    val companyCityAtIssue: String? = null,
    val companyPhoneAtIssue: String? = null,
    val evtcNumberAtIssue: String? = null,
    val createdAt: Long = System.currentTimeMillis()
)

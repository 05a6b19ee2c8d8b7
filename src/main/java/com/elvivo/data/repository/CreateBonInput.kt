package com.elvivo.data.repository

import com.elvivo.data.local.entity.BonStatus

/**
 * Input for creating a bon.
 */
data class CreateBonInput(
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
    val comment: String? = null,
    val initialStatus: BonStatus = BonStatus.CONFIRMED,
    /** A number typed on the form; null takes the company's next bon number. */
    val number: Int? = null
)

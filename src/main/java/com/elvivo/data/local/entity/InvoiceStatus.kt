package com.elvivo.data.local.entity

/** Stored by name; the revenue and count queries skip CANCELLED. */
enum class InvoiceStatus { ISSUED, PAID, CANCELLED }

package com.elvivo.data.local.entity

/** Life cycle of a bon (ride order). Stored by name. */
enum class BonStatus { DRAFT, CONFIRMED, COMPLETED, INVOICED, CANCELLED }

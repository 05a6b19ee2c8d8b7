package com.elvivo.data.local.entity

/** How an invoice is paid. Stored by name. */
enum class PaymentMethod { CASH, CARD, TRANSFER, CHECK, OTHER }

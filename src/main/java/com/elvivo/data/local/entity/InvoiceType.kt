package com.elvivo.data.local.entity

/** Stored by name; findCreditFor matches CREDIT_NOTE. */
enum class InvoiceType { INVOICE, CREDIT_NOTE }

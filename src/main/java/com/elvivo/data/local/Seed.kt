package com.elvivo.data.local

import com.elvivo.data.local.entity.CompanyEntity

/** First-launch defaults. */
object Seed {
    /** The number of the first generated invoice. */
    const val START_INVOICE_NUMBER = 1
    /** The number of the first generated bon. */
    const val START_BON_NUMBER = 1

    /**
     * The company row always has the fixed id 1. Both counters start at 1, so the first invoice
     * and the first bon are numbered 1.
     */
    val company: CompanyEntity = CompanyEntity(
        id = 1,
        name = "",
        addressLine = "",
        siren = "",
        vatNumber = "",
        rcsNumber = null,
        socialCapitalCents = null,
        country = "France",
        phone = "",
        email = "",
        legalForm = "",
        additionalMentions = null,
        nextInvoiceNumber = START_INVOICE_NUMBER,
        nextBonNumber = START_BON_NUMBER
    )
}

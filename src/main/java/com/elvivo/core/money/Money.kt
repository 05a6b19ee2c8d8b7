package com.elvivo.core.money

/** Monetary helpers. Amounts are integer cents; rates are integer permille. */
object Money {

    /** HT from a TTC amount given the rate in permille (100 = 10%, 200 = 20%). */
    fun htFromTtc(ttcCents: Long, vatRatePermille: Int): Long {
        // HT = TTC * 1000 / (1000 + rate)  — rounded HALF_UP to the cent
        val ht = (ttcCents * 1000.0) / (1000.0 + vatRatePermille)
        // Math.round rounds halves up. Example: 1000 cents at 200 permille gives 833.33, so HT is
        // 833 and VAT 167.
        return Math.round(ht)
    }

    /** VAT amount for a TTC total (the difference, to keep TTC == HT + VAT exactly). */
    fun vatFromTtc(ttcCents: Long, vatRatePermille: Int): Long {
        val ht = htFromTtc(ttcCents, vatRatePermille)
        return ttcCents - ht
    }

    fun toDouble(cents: Long): Double = cents / 100.0
}

/*
 * Holds one country's invoicing settings plus two helpers: validating a company identifier and
 * formatting dates. FRANCE is the only instance. forCode ignores its argument and
 * LocalCountryProfile defaults to FRANCE, so UI code can read the profile from composition without
 * passing it around. Each profile builds its date formatter once, from its own locale.
 */
package com.elvivo.core.country

import androidx.compose.runtime.staticCompositionLocalOf
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * A country's invoicing conventions: its company identifier, currency, VAT label, invoice number
 * format, privacy notice and date format. The app serves France only.
 */
data class CountryProfile(
    val code: String,
    val name: String,
    val emoji: String,
    val currencyCode: String,
    val idLabel: String,
    val defaultVatLabel: String,
    val invoiceNumberTemplate: String,
    val privacyNotice: String,
    val locale: Locale,
) {
    /**
     * DateTimeFormatter is immutable and thread-safe, so one instance is shared by every call.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy", locale)

    /** Null when [id] is blank or a valid SIREN (9 digits, Luhn key), else the message to show. */
    fun validationMessage(id: String): String? {
        // Whitespace is ignored, so "123 456 782" is checked as nine digits.
        val digits = id.filterNot { it.isWhitespace() }
        if (digits.isEmpty()) return null
        if (digits.length != 9 || !digits.all { it.isDigit() }) return "Le SIREN compte 9 chiffres"
        // Luhn: counting from the right, every second digit is doubled and reduced by 9 when above
        // 9. For 123456782 the reversed digits give 2+7+7+3+5+8+3+4+1 = 40, which is a multiple of
        // 10, so the number is valid.
        val sum = digits.reversed().mapIndexed { i, c ->
            val d = c - '0'
            if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum()
        return if (sum % 10 == 0) null else "SIREN invalide (clé de contrôle)"
    }

    /** An epoch-millisecond date as the country writes it, e.g. 16/12/2026. */
    fun formatDate(epochMillis: Long): String =
        dateFormatter.format(Instant.ofEpochMilli(epochMillis).atZone(ZoneId.systemDefault()))

    companion object {
        val FRANCE = CountryProfile(
            code = "FR",
            name = "France",
            emoji = "🇫🇷",
            currencyCode = "EUR",
            idLabel = "SIREN",
            defaultVatLabel = "TVA",
            invoiceNumberTemplate = "N° {n}",
            privacyNotice = "Données des clients conservées sur l’appareil uniquement (RGPD)",
            locale = Locale.FRANCE,
        )

        /** The profile for an ISO country code; France is the only one. */
        fun forCode(code: String?): CountryProfile = FRANCE
    }
}

/** The country profile of the running app, provided by ElviVoRoot. */
val LocalCountryProfile = staticCompositionLocalOf { CountryProfile.FRANCE }

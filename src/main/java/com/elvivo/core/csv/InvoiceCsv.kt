/*
 * Shared codecs keep the export and import sides in agreement: dates, amounts in cents, a line
 * writer that quotes only when needed, and a parser that reverses it. parse is a character state
 * machine that tracks whether it is inside quotes. It reports the physical line each row began on,
 * so import errors can point at the right line even when a quoted field spans several lines.
 */
package com.elvivo.core.csv

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The invoice CSV format that [InvoiceCsvExporter] writes and [InvoiceCsvImporter] reads: UTF-8
 * with a byte order mark, ';' separated, a header row, dates dd/MM/yyyy, amounts in euros with a
 * decimal comma, type/payment/status by their enum names, and the number of the credited invoice.
 */
internal object InvoiceCsv {
    const val BOM = "\uFEFF"
    const val SEPARATOR = ';'

    val HEADER = listOf(
        "Numéro", "Type", "Date", "Échéance", "Client", "Total HT", "TVA", "Total TTC",
        "Devise", "Paiement", "Statut", "Facture créditée",
    )

    /**
     * A new SimpleDateFormat per call, because instances are not thread-safe; non-lenient parsing
     * rejects an out-of-range day instead of rolling it into the next month.
     */
    private fun dateFormat() = SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).apply { isLenient = false }

    fun formatDate(epochMillis: Long): String = dateFormat().format(Date(epochMillis))

    /**
     * An unreadable date makes parse throw ParseException.
     */
    fun parseDate(text: String): Long = dateFormat().parse(text)!!.time

    /** Cents to "1234,50" (a minus sign for credit notes). */
    fun formatCents(cents: Long): String = BigDecimal.valueOf(cents, 2).toPlainString().replace('.', ',')

    /** "1234,50" or "1234.5" to cents; more than two decimals is refused. */
    fun parseCents(text: String): Long = BigDecimal(text.replace(',', '.')).movePointRight(2).longValueExact()

    /** One CSV line: fields holding the separator, a quote or a line break are quoted. */
    fun line(fields: List<String>): String = fields.joinToString(SEPARATOR.toString()) { f ->
        if (f.any { it == SEPARATOR || it == '"' || it == '\n' || it == '\r' }) "\"" + f.replace("\"", "\"\"") + "\"" else f
    }

    /** Splits [text] into rows of fields, each with the line number it starts on; blank lines are dropped. */
    fun parse(text: String): List<Pair<Int, List<String>>> {
        val rows = mutableListOf<Pair<Int, List<String>>>()
        var fields = mutableListOf<String>()
        val field = StringBuilder()
        var quoted = false
        var line = 1
        var rowLine = 1
        // The byte order mark is one char, so it is skipped by starting at index 1.
        var i = if (text.startsWith(BOM)) 1 else 0
        fun endRow() {
            fields.add(field.toString()); field.clear()
            // A row whose only field is blank is dropped; a row of empty fields such as ";" has
            // two fields and is kept.
            if (fields.size > 1 || fields[0].isNotBlank()) rows.add(rowLine to fields)
            fields = mutableListOf()
        }
        while (i < text.length) {
            val c = text[i]
            when {
                // A doubled quote inside quotes yields one literal quote, and the extra i++ skips
                // its second half.
                quoted && c == '"' && text.getOrNull(i + 1) == '"' -> { field.append('"'); i++ }
                // A quote opens a field only at the field's start; a quote in the middle of an
                // unquoted field is kept as text, and text after a closing quote is appended.
                c == '"' && (quoted || field.isEmpty()) -> quoted = !quoted
                // A line break inside quotes is counted, so rowLine stays correct for the rows
                // that follow.
                quoted -> { if (c == '\n') line++; field.append(c) }
                c == SEPARATOR -> { fields.add(field.toString()); field.clear() }
                // A carriage return outside quotes is dropped, so CRLF and LF both end a row.
                c == '\r' -> Unit
                c == '\n' -> { endRow(); line++; rowLine = line }
                else -> field.append(c)
            }
            i++
        }
        // Flushes a final row that has no trailing line break.
        if (field.isNotEmpty() || fields.isNotEmpty()) endRow()
        return rows
    }
}

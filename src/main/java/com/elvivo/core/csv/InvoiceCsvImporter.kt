/*
 * import runs inside one Room transaction. It loads a number-to-id map of the invoices already
 * stored, parses each data row through parseRow, skips numbers already in the map, and inserts the
 * rest. It adds each new id to the map, so a credit note can link to an invoice imported earlier
 * in the same file. A credit note whose invoice appears later in the file gets no link, and the
 * exporter's order by number puts invoices first when they carry lower numbers.
 */
package com.elvivo.core.csv

import androidx.room.withTransaction
import com.elvivo.data.local.AppDatabase
import com.elvivo.data.local.entity.InvoiceEntity
import com.elvivo.data.local.entity.InvoiceStatus
import com.elvivo.data.local.entity.InvoiceType
import com.elvivo.data.local.entity.PaymentMethod
import com.elvivo.data.repository.ClientRepository
import javax.inject.Inject

/** What an import did; [nextNumber] is the company's next invoice number afterwards. */
data class ImportResult(
    val imported: Int,
    val skipped: Int,
    val nextNumber: Int,
    val errors: List<String>,
)

/**
 * Reads the [InvoiceCsv] format back, in one transaction: clients are found or created by name,
 * numbers are kept, a number already present is skipped, a malformed row is reported and the
 * others go on; the company's next invoice number is raised past the highest imported.
 */
class InvoiceCsvImporter @Inject constructor(
    private val db: AppDatabase,
) {
    /**
     * One data row, parsed and validated but not yet stored.
     */
    private class Row(
        val number: Int, val type: InvoiceType, val issueDate: Long, val dueDate: Long,
        val client: String, val ht: Long, val vat: Long, val ttc: Long, val currency: String,
        val payment: PaymentMethod, val status: InvoiceStatus, val creditedNumber: Int?,
    )

    /**
     * An exception other than a row's IllegalArgumentException escapes the lambda and rolls back
     * every insert made so far.
     */
    suspend fun import(text: String): ImportResult = db.withTransaction {
        val invoiceDao = db.invoiceDao()
        val companyDao = db.companyDao()
        /**
         * The client repository is built on this database's DAO, so client creation happens inside
         * the same transaction.
         */
        val clients = ClientRepository(db.clientDao())
        val company = companyDao.get()
        /**
         * A raw query is used because only the number and id of each invoice are needed.
         */
        val ids = db.query("SELECT number, id FROM invoices", null).use { c ->
            buildMap { while (c.moveToNext()) put(c.getInt(0), c.getLong(1)) }
        }.toMutableMap()
        var imported = 0
        var skipped = 0
        var highest = 0
        val errors = mutableListOf<String>()
        // The first row is the header.
        InvoiceCsv.parse(text).drop(1).forEach { (line, fields) ->
            val row = try {
                parseRow(fields)
            } catch (e: IllegalArgumentException) {
                errors.add("Ligne $line : ${e.message}")
                return@forEach
            }
            // A number repeated within the file is also skipped, since the first copy's id is
            // added to the map.
            if (row.number in ids) {
                skipped++
                return@forEach
            }
            val id = invoiceDao.insertInvoice(
                InvoiceEntity(
                    number = row.number,
                    clientId = clients.upsertByName(row.client),
                    issueDate = row.issueDate,
                    dueDate = row.dueDate,
                    totalHtCents = row.ht,
                    totalVatCents = row.vat,
                    totalTtcCents = row.ttc,
                    currency = row.currency,
                    paymentMethod = row.payment,
                    status = row.status,
                    issuerName = company?.name.orEmpty(),
                    type = row.type,
                    linkedInvoiceId = row.creditedNumber?.let { ids[it] },
                )
            )
            // Recording the new id lets later rows skip this number or link to it.
            ids[row.number] = id
            imported++
            highest = maxOf(highest, row.number)
        }
        /**
         * Raises the counter only when it would otherwise reuse a number. With a next number of 5
         * and a highest import of 12 it becomes 13; a next number of 20 stays as it is. With no
         * company row nothing changes.
         */
        if (company != null && company.nextInvoiceNumber <= highest) {
            companyDao.update(company.copy(nextInvoiceNumber = highest + 1))
        }
        /**
         * The next number is read back from the DAO rather than computed here.
         */
        ImportResult(imported, skipped, companyDao.peekNextInvoiceNumber(), errors)
    }

    /** @throws IllegalArgumentException naming the first field that does not read. */
    private fun parseRow(f: List<String>): Row {
        // The column count is checked first, so every index below exists.
        require(f.size == InvoiceCsv.HEADER.size) { "${f.size} colonnes au lieu de ${InvoiceCsv.HEADER.size}" }
        // Any exception, including a failed require, becomes an IllegalArgumentException naming
        // the column; the message quotes the untrimmed text.
        fun <T> read(i: Int, parse: (String) -> T): T = try {
            parse(f[i].trim())
        } catch (e: Exception) {
            throw IllegalArgumentException("${InvoiceCsv.HEADER[i]} invalide « ${f[i]} »")
        }
        return Row(
            number = read(0) { it.toInt().also { n -> require(n > 0) } },
            type = read(1) { InvoiceType.valueOf(it) },
            issueDate = read(2, InvoiceCsv::parseDate),
            dueDate = read(3, InvoiceCsv::parseDate),
            client = read(4) { it.also { n -> require(n.isNotEmpty()) } },
            ht = read(5, InvoiceCsv::parseCents),
            vat = read(6, InvoiceCsv::parseCents),
            ttc = read(7, InvoiceCsv::parseCents),
            currency = read(8) { it.also { c -> require(c.isNotEmpty()) } },
            payment = read(9) { PaymentMethod.valueOf(it) },
            status = read(10) { InvoiceStatus.valueOf(it) },
            creditedNumber = read(11) { it.takeIf { s -> s.isNotEmpty() }?.toInt() },
        )
    }
}

/*
 * Takes a snapshot of every document and sorts it by number. It maps ids to numbers, so a credit
 * note names the invoice it credits by its number rather than its database id, which is the form
 * the importer resolves. Rows end in CRLF, and the byte order mark goes before the header.
 */
package com.elvivo.core.csv

import com.elvivo.data.repository.InvoiceRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/** Writes every invoice and credit note to a CSV file in the [InvoiceCsv] format. */
class InvoiceCsvExporter @Inject constructor(
    private val invoiceRepo: InvoiceRepository,
) {
    /** Writes the documents, by number, to [file] (replaced if present); returns how many. */
    suspend fun export(file: File): Int = withContext(Dispatchers.IO) {
        // first() takes the current list once instead of following later changes.
        val all = invoiceRepo.observeAll().first().sortedBy { it.invoice.number }
        val numbers = all.associate { it.invoice.id to it.invoice.number }
        file.parentFile?.mkdirs()
        file.bufferedWriter(Charsets.UTF_8).use { w ->
            w.write(InvoiceCsv.BOM + InvoiceCsv.line(InvoiceCsv.HEADER) + "\r\n")
            all.forEach { d ->
                val inv = d.invoice
                // A missing client becomes an empty field.
                val row = listOf(
                    inv.number.toString(),
                    inv.type.name,
                    InvoiceCsv.formatDate(inv.issueDate),
                    InvoiceCsv.formatDate(inv.dueDate),
                    d.client?.name.orEmpty(),
                    InvoiceCsv.formatCents(inv.totalHtCents),
                    InvoiceCsv.formatCents(inv.totalVatCents),
                    InvoiceCsv.formatCents(inv.totalTtcCents),
                    inv.currency,
                    inv.paymentMethod.name,
                    inv.status.name,
                    inv.linkedInvoiceId?.let { numbers[it]?.toString() }.orEmpty(),
                )
                w.write(InvoiceCsv.line(row) + "\r\n")
            }
        }
        // The count excludes the header row.
        all.size
    }
}

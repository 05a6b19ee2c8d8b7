/*
 * Joins an invoice to its client by clientId and to its lines by invoiceId. It also offers those
 * lines re-sorted for printing.
 */
package com.elvivo.data.local.relation

import androidx.room.Embedded
import androidx.room.Relation
import com.elvivo.data.local.entity.ClientEntity
import com.elvivo.data.local.entity.InvoiceEntity
import com.elvivo.data.local.entity.InvoiceLineEntity

/**
 * An invoice with its client (null when its row is missing) and its lines. Room loads the lines
 * in no particular order: use [sortedLines] for print order.
 */
data class InvoiceWithDetails(
    @Embedded val invoice: InvoiceEntity,
    @Relation(parentColumn = "clientId", entityColumn = "id")
    val client: ClientEntity?,
    @Relation(parentColumn = "id", entityColumn = "invoiceId")
    val lines: List<InvoiceLineEntity>
) {
    /**
     * Recomputed as a new list on every access. sortedBy is stable, so lines with equal positions
     * keep the order Room gave them.
     */
    val sortedLines: List<InvoiceLineEntity> get() = lines.sortedBy { it.position }
}

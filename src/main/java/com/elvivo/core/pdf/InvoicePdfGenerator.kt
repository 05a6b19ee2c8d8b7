/*
 * generate draws everything on one Canvas page from top to bottom, threading a running y
 * coordinate through meta, total and wrap, which each draw and return the next y. The billed-to
 * column keeps its own y, and the two columns merge with maxOf before the table. The mentions
 * block is placed from the bottom of the page, based on how many mentions there are, independent
 * of the body. paymentLabelRes is shared with the invoice form, so both show the same payment
 * wording.
 */
package com.elvivo.core.pdf

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import com.elvivo.R
import com.elvivo.data.local.entity.CompanyEntity
import com.elvivo.data.local.entity.InvoiceEntity
import com.elvivo.data.local.entity.InvoiceStatus
import com.elvivo.data.local.entity.InvoiceType
import com.elvivo.data.local.entity.PaymentMethod
import com.elvivo.data.local.relation.InvoiceWithDetails
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * A4 invoice or credit note PDF: issuer header and title, dates and payment method, billed-to,
 * lines, totals, comment, then B2B and company mentions and the manager footer. Company identity
 * prefers the snapshot on the invoice and falls back to the current company.
 */
class InvoicePdfGenerator @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /**
     * Draws [details] on one page and writes it to filesDir/invoices. [source] is the invoice a
     * credit note cancels.
     */
    fun generate(details: InvoiceWithDetails, company: CompanyEntity?, source: InvoiceEntity? = null): File {
        val inv = details.invoice
        val credit = inv.type == InvoiceType.CREDIT_NOTE
        // Only an explicit true drops the VAT; null is treated as VAT applying.
        val noVat = inv.taxOptedOutAtIssue == true
        val pdf = PdfDocument()
        // The page is 595 by 842 points, and the page number is 1.
        val page = pdf.startPage(PdfDocument.PageInfo.Builder(PAGE_W, PAGE_H, 1).create())
        val c = page.canvas

        // Header band: issuer on the left, title and number on the right.
        c.drawRect(0f, 0f, PAGE_W.toFloat(), 120f, Paint().apply { color = BRAND })
        c.drawRect(0f, 120f, PAGE_W.toFloat(), 124f, Paint().apply { color = ACCENT })
        // The issuer name is taken from the snapshot, then from the current company, and finally
        // from issuerName when both are blank.
        val name = (inv.companyNameAtIssue ?: company?.name).orEmpty().ifBlank { inv.issuerName }
        c.drawText(name.uppercase(Locale.FRANCE), MARGIN, 50f, paint(20f, Color.WHITE, bold = true))
        val address = inv.companyAddressAtIssue ?: company?.addressLine.orEmpty()
        val cityLine = "${inv.companyPostalAtIssue ?: company?.postalCode.orEmpty()} " +
            (inv.companyCityAtIssue ?: company?.city.orEmpty())
        // Each non-blank header line sits 12 points below the last, starting at 70; four lines
        // land at 70, 82, 94 and 106, inside the 120-point band.
        var hy = 70f
        // Blank entries are filtered out, so missing fields leave no gap; the contact line appears
        // only when the phone or the email is non-blank.
        listOf(address, cityLine.trim(),
            (inv.companySirenAtIssue ?: company?.siren).orEmpty().let { if (it.isBlank()) "" else "SIREN $it" },
            inv.companyVatNumberAtIssue.orEmpty(),
            company?.let { if (it.phone.isBlank() && it.email.isBlank()) "" else
                context.getString(R.string.pdf_contact_line, it.phone, it.email) }.orEmpty()
        ).filter { it.isNotBlank() }.forEach { c.drawText(it, MARGIN, hy, paint(9f, Color.WHITE)); hy += 12f }
        val title = context.getString(if (credit) R.string.pdf_title_credit else R.string.pdf_title_invoice)
        c.drawText(title, PAGE_W - MARGIN, 50f, paint(24f, ACCENT, bold = true, right = true))
        c.drawText("N° ${inv.number}", PAGE_W - MARGIN, 72f, paint(14f, Color.WHITE, bold = true, right = true))
        c.drawText(
            context.getString(if (credit) R.string.pdf_issued_on_m else R.string.pdf_issued_on_f, date(inv.issueDate)),
            PAGE_W - MARGIN, 90f, paint(10f, Color.WHITE, right = true)
        )

        // Dates and payment method on the left, billed-to on the right.
        var y = 150f
        // The meta rows are 16 points apart from 150: issue date, the optional delivery date, due
        // date, then payment method.
        y = meta(c, R.string.pdf_meta_issue_date, date(inv.issueDate), y)
        inv.deliveryDate?.let { y = meta(c, R.string.pdf_meta_delivery_date, date(it), y) }
        y = meta(c, R.string.pdf_meta_due_date, date(inv.dueDate), y)
        y = meta(c, R.string.pdf_meta_payment_method, paymentLabel(inv.paymentMethod), y)
        // The reference to the cancelled invoice is drawn only when the caller passes [source].
        if (credit && source != null) {
            val ref = context.getString(R.string.pdf_credit_reference, source.number) +
                context.getString(R.string.pdf_credit_reference_date_suffix, date(source.issueDate))
            c.drawText(ref, MARGIN, y + 4f, paint(10f, INK, bold = true)); y += 20f
        }
        var by = 150f
        // The billed-to column starts at 297.5 + 20 = 317.5 points.
        val bx = PAGE_W / 2f + 20f
        c.drawText(context.getString(R.string.pdf_billed_to).uppercase(Locale.FRANCE), bx, by, paint(9f, MUTED, bold = true))
        by += 16f
        val client = details.client
        // listOfNotNull drops missing fields and the filter drops blank ones, so the lines close
        // up.
        listOfNotNull(
            client?.name, client?.addressLine,
            listOfNotNull(client?.postalCode, client?.city).joinToString(" ").takeIf { it.isNotBlank() },
            client?.email,
            inv.clientSiretAtIssue?.let { context.getString(R.string.pdf_client_siret, it) }
        ).filter { it.isNotBlank() }.forEach { c.drawText(it, bx, by, paint(11f, INK)); by += 15f }
        // The table starts 16 points below whichever column ended lower.
        y = maxOf(y, by) + 16f

        // Lines: description, quantity, unit price (HT with VAT), VAT rate, line total.
        val cols = floatArrayOf(330f, 380f, 460f, PAGE_W - MARGIN)
        // The shaded band runs from 14 above to 6 below the header baseline.
        c.drawRect(MARGIN, y - 14f, PAGE_W - MARGIN, y + 6f, Paint().apply { color = LIGHT })
        c.drawText(context.getString(R.string.pdf_col_description), MARGIN + 4f, y, paint(9f, MUTED, bold = true))
        c.drawText(context.getString(R.string.pdf_col_qty), cols[0], y, paint(9f, MUTED, bold = true, right = true))
        c.drawText(context.getString(if (noVat) R.string.pdf_col_unit else R.string.pdf_col_unit_ht),
            cols[1] + 30f, y, paint(9f, MUTED, bold = true, right = true))
        // Without VAT, both the rate column header and the rate values are left out.
        if (!noVat) c.drawText(context.getString(R.string.pdf_col_vat), cols[2], y, paint(9f, MUTED, bold = true, right = true))
        c.drawText(context.getString(if (noVat) R.string.pdf_col_total else R.string.pdf_col_total_ttc),
            cols[3], y, paint(9f, MUTED, bold = true, right = true))
        y += 22f
        details.sortedLines.forEach { l ->
            c.drawText(l.description, MARGIN + 4f, y, paint(11f, INK))
            c.drawText(l.quantity.toString(), cols[0], y, paint(11f, INK, right = true))
            c.drawText(money(l.unitPriceHtCents), cols[1] + 30f, y, paint(11f, INK, right = true))
            if (!noVat) c.drawText(rate(l.vatRatePermille), cols[2], y, paint(11f, INK, right = true))
            c.drawText(money(l.lineTtcCents), cols[3], y, paint(11f, INK, right = true))
            l.extraNote?.let { y += 13f; c.drawText(it, MARGIN + 4f, y, paint(9f, MUTED)) }
            y += 18f
        }

        // Totals; a credit note ends on the amount to refund.
        y += 6f
        // The rule spans from x 320 to the right margin, above the totals.
        c.drawLine(cols[1] - 60f, y - 12f, PAGE_W - MARGIN, y - 12f, Paint().apply { color = MUTED })
        // Without VAT there is one total and the franchise mention; otherwise HT, VAT and TTC are
        // shown, with TTC in bold only on an invoice, since a credit note puts the emphasis on the
        // refund line.
        if (noVat) {
            y = total(c, context.getString(R.string.pdf_totals_total), inv.totalTtcCents, y, false)
            c.drawText(context.getString(R.string.company_franchise_subtitle_fr), MARGIN, y, paint(9f, MUTED)); y += 14f
        } else {
            y = total(c, context.getString(R.string.pdf_totals_ht), inv.totalHtCents, y, false)
            y = total(c, context.getString(R.string.pdf_totals_vat), inv.totalVatCents, y, false)
            y = total(c, context.getString(R.string.pdf_totals_total_ttc), inv.totalTtcCents, y, !credit)
        }
        // The amount is negated so that a credit note stored with negative totals shows a positive
        // refund, e.g. -12000 cents gives "120,00 €".
        if (credit) y = total(c, context.getString(R.string.pdf_totals_to_refund), -inv.totalTtcCents, y, true)

        inv.comment?.let {
            y += 10f
            c.drawText(context.getString(R.string.pdf_comment).uppercase(Locale.FRANCE), MARGIN, y, paint(9f, MUTED, bold = true))
            y = wrap(c, it, y + 14f, paint(10f, INK))
        }

        // Stamp once the invoice is paid (a paid credit note is refunded).
        if (inv.status == InvoiceStatus.PAID) {
            val stamp = context.getString(if (credit) R.string.pdf_refunded_stamp else R.string.pdf_paid_stamp)
            // The page is rotated about a point just below the content and restored afterwards, so
            // the later drawing stays upright; the stamp is centred at x 297.5.
            c.save(); c.rotate(-15f, PAGE_W / 2f, y + 40f)
            c.drawText(stamp, PAGE_W / 2f, y + 50f, paint(32f, ACCENT, bold = true).apply { textAlign = Paint.Align.CENTER })
            c.restore()
        }

        // Mentions from the bottom up: B2B penalties, company mentions, manager footer.
        val mentions = mutableListOf<String>()
        // A SIRET snapshot on the invoice marks it as business-to-business, which adds the two
        // penalty mentions.
        if (inv.clientSiretAtIssue != null) {
            mentions += context.getString(R.string.pdf_b2b_penalties)
            mentions += context.getString(R.string.pdf_b2b_recovery)
        }
        // The company's legal mentions are joined into one paragraph separated by en dashes, and
        // are added only when at least one of them exists.
        listOfNotNull(
            inv.companyLegalFormAtIssue?.takeIf { it.isNotBlank() },
            inv.companyCapitalCentsAtIssue?.let { "Capital ${money(it)}" },
            inv.companyRcsAtIssue?.takeIf { it.isNotBlank() },
            company?.additionalMentions?.takeIf { it.isNotBlank() }
        ).takeIf { it.isNotEmpty() }?.let { mentions += it.joinToString(" – ") }
        // The block starts 24 points higher for each mention; two mentions start at 842 - 60 - 48
        // = 734, with the heading there and the mentions wrapped at 8 points below it.
        var my = PAGE_H - 60f - mentions.size * 24f
        if (mentions.isNotEmpty()) {
            c.drawText(context.getString(R.string.pdf_mentions).uppercase(Locale.FRANCE), MARGIN, my, paint(8f, MUTED, bold = true))
            my += 12f
            mentions.forEach { my = wrap(c, it, my, paint(8f, MUTED)) }
        }
        (inv.companyManagerAtIssue ?: company?.managerName)?.takeIf { it.isNotBlank() }?.let {
            // The manager footer always sits at y 812, whatever the mentions use.
            c.drawText(context.getString(R.string.pdf_footer_manager, it), MARGIN, PAGE_H - 30f, paint(8f, MUTED))
        }

        pdf.finishPage(page)
        val outDir = File(context.filesDir, "invoices").apply { mkdirs() }
        // Named after the type and number, so regenerating overwrites the earlier file.
        val file = File(outDir, "${if (credit) "AVOIR" else "FACTURE"}-${inv.number}.pdf")
        // finally closes the document even if the write throws, and the exception still reaches
        // the caller.
        try {
            file.outputStream().use { pdf.writeTo(it) }
        } finally {
            pdf.close()
        }
        return file
    }

    /**
     * The label is drawn at x 40 and the value at x 160; the method returns the y of the next row.
     */
    private fun meta(c: Canvas, label: Int, value: String, y: Float): Float {
        c.drawText(context.getString(label), MARGIN, y, paint(9f, MUTED))
        c.drawText(value, MARGIN + 120f, y, paint(10f, INK))
        return y + 16f
    }

    /**
     * The label is drawn at x 380 and the amount right-aligned at 555; strong rows use 12-point
     * bold ink instead of 10-point muted.
     */
    private fun total(c: Canvas, label: String, cents: Long, y: Float, strong: Boolean): Float {
        c.drawText(label, 380f, y, paint(if (strong) 12f else 10f, if (strong) INK else MUTED, bold = strong))
        c.drawText(money(cents), PAGE_W - MARGIN, y, paint(if (strong) 12f else 10f, INK, bold = strong, right = true))
        return y + 18f
    }

    /** Draws [text] over as many lines as the page width needs; returns the y below it. */
    private fun wrap(c: Canvas, text: String, top: Float, p: Paint): Float {
        // Each paragraph split on line breaks is laid out separately; an empty paragraph has n = 0
        // and cut = 0, so it draws nothing but still advances one line, which keeps blank lines
        // visible.
        var y = top
        text.lines().forEach { para ->
            var rest = para
            do {
                // breakText counts how many chars fit in the 515-point width; coerceAtLeast(1)
                // makes progress even when one char is wider than the line, and coerceAtMost keeps
                // an empty paragraph at 0.
                val n = p.breakText(rest, true, PAGE_W - 2 * MARGIN, null).coerceAtLeast(1).coerceAtMost(rest.length)
                // When the paragraph does not fit, the cut moves back to the last space at or
                // before n; with 30 chars fitting and a space at 27, the line breaks at 27. A
                // space only at index 0 would give an empty line and no progress, so n is used
                // instead.
                val cut = if (n < rest.length) rest.lastIndexOf(' ', n).takeIf { it > 0 } ?: n else n
                c.drawText(rest.substring(0, cut), MARGIN, y, p)
                rest = rest.substring(cut).trimStart()
                // The line height is the text size plus 3, so 13 points for 10-point text.
                y += p.textSize + 3f
            } while (rest.isNotEmpty())
        }
        return y
    }

    private fun paymentLabel(m: PaymentMethod): String = context.getString(paymentLabelRes(m))

    /**
     * A fresh Paint on each call, so changing one, as the stamp's centring does, affects no other
     * text.
     */
    private fun paint(size: Float, color: Int, bold: Boolean = false, right: Boolean = false) = Paint().apply {
        this.color = color
        textSize = size
        isAntiAlias = true
        if (bold) typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        if (right) textAlign = Paint.Align.RIGHT
    }

    /**
     * Uses the device's default time zone, like CountryProfile.formatDate.
     */
    private fun date(millis: Long): String = SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).format(Date(millis))

    /** 3550 cents gives "35,50 €". */
    private fun money(cents: Long): String = String.format(Locale.FRANCE, "%.2f €", cents / 100.0)

    /** 100 permille gives "10 %". */
    private fun rate(permille: Int): String =
        if (permille % 10 == 0) "${permille / 10} %" else String.format(Locale.FRANCE, "%.1f %%", permille / 10.0)

    companion object {
        private const val PAGE_W = 595            // A4 @72dpi
        private const val PAGE_H = 842
        private const val MARGIN = 40f
        private val BRAND = Color.rgb(21, 23, 28)
        private val ACCENT = Color.rgb(201, 162, 39)
        private val INK = Color.rgb(17, 20, 24)
        private val MUTED = Color.rgb(107, 116, 128)
        private val LIGHT = Color.rgb(240, 238, 232)
    }
}

/** The label of a payment method (create_payment_*), on the form and on the PDF. */
internal fun paymentLabelRes(m: PaymentMethod): Int = when (m) {
    // The when is exhaustive, so a new PaymentMethod value will not compile until it is given a
    // label here.
    PaymentMethod.CASH -> R.string.create_payment_cash
    PaymentMethod.CARD -> R.string.create_payment_card
    PaymentMethod.TRANSFER -> R.string.create_payment_transfer
    PaymentMethod.CHECK -> R.string.create_payment_check
    PaymentMethod.OTHER -> R.string.create_payment_other
}

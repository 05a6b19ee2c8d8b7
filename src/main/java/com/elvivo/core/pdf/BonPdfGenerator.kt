/*
 * Renders one bon as a single-page A4 PDF, saves it under the app's files directory and returns
 * that file. generate draws from top to bottom: a fixed header band comes first, then stacked
 * sections. The section and line helpers take a y position and return the next free one, so the
 * cursor passes through the calls in order. The legal footer is placed from the page bottom, apart
 * from that cursor. Company fields use the value stored on the bon when it is non-null, and
 * otherwise the current company's value. Each call builds and closes its own PdfDocument, so no
 * drawing state carries between calls.
 */
package com.elvivo.core.pdf

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import com.elvivo.R
import com.elvivo.data.local.entity.BonEntity
import com.elvivo.data.local.entity.ClientEntity
import com.elvivo.data.local.entity.CompanyEntity
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.io.use

/**
 * A4 bon de commande PDF: header, exploitant (the VTC company), driver, passenger and ride
 * sections, then a legal footer. Company identity prefers the snapshot on the bon and falls
 * back to the current company.
 */
@Singleton
class BonPdfGenerator @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    fun generate(bon: BonEntity, client: ClientEntity, company: CompanyEntity): File {
        val pdf = PdfDocument()
        // Page size is in PostScript points (595 x 842 is A4); the last argument is the page
        // number.
        val pageInfo = PdfDocument.PageInfo.Builder(PAGE_W, PAGE_H, 1).create()
        val page = pdf.startPage(pageInfo)
        val c = page.canvas

        drawHeader(c, bon, company)
        // The header band and gold rule fill y 0 to 156, so the first section starts at 40 + 160 =
        // 200, leaving a gap below the rule.
        var y = MARGIN + 160f

        // Exploitant — the VTC company
        y = drawExploitant(c, bon, company, y)

        // Driver
        y = drawSection(c, context.getString(R.string.bonpdf_driver_section), y + 8f) { top ->
            var lineY = top
            lineY = line(c, context.getString(R.string.bonpdf_driver), bon.driverName, lineY)
            lineY = line(c, context.getString(R.string.bonpdf_plate), bon.vehiclePlate, lineY)
            // Optional lines are skipped when null or blank, so the later lines move up by 20
            // instead of leaving an empty row.
            bon.evtcNumberAtIssue?.takeIf { it.isNotBlank() }?.let {
                lineY = line(c, context.getString(R.string.bonpdf_evtc), it, lineY)
            }
            lineY
        }

        // Passenger
        y = drawSection(c, context.getString(R.string.bonpdf_passenger_section), y + 8f) { top ->
            var lineY = top
            lineY = line(c, context.getString(R.string.bonpdf_passenger), client.name, lineY)
            client.phone?.takeIf { it.isNotBlank() }?.let {
                lineY = line(c, context.getString(R.string.bonpdf_phone), it, lineY)
            }
            lineY
        }

        // Course summary
        drawSection(c, context.getString(R.string.bonpdf_ride_section), y + 8f) { top ->
            var lineY = top
            lineY = line(c, context.getString(R.string.bonpdf_reservation),
                formatDateTime(bon.reservationDate), lineY)
            lineY = line(c, context.getString(R.string.bonpdf_pickup_dt),
                formatDateTime(bon.pickupDate), lineY)
            lineY = line(c, context.getString(R.string.bonpdf_pickup), bon.pickupAddress, lineY)
            bon.dropoffAddress?.takeIf { it.isNotBlank() }?.let {
                lineY = line(c, context.getString(R.string.bonpdf_dropoff), it, lineY)
            }
            bon.estimatedPriceCents?.let {
                lineY = line(c, context.getString(R.string.bonpdf_price), formatMoney(it), lineY)
            }
            lineY
        }

        drawLegalFooter(c)

        // The page must be finished before writeTo, and the document is closed once the file is
        // written or its writing fails.
        pdf.finishPage(page)
        // The directory is created on the first call and reused afterwards; a second bon with the
        // same number overwrites the earlier file.
        val outDir = File(context.filesDir, "bons").apply { mkdirs() }
        val file = File(outDir, "BON-${bon.number}.pdf")
        try {
            // use closes the stream even if writeTo throws, and finally then closes the document
            // on both paths.
            file.outputStream().use { pdf.writeTo(it) }
        } finally {
            pdf.close()
        }
        return file
    }

    private fun drawHeader(c: Canvas, bon: BonEntity, company: CompanyEntity) {
        c.drawRect(0f, 0f, PAGE_W.toFloat(), 150f, Paint().apply { color = BRAND })
        c.drawRect(0f, 150f, PAGE_W.toFloat(), 156f, Paint().apply { color = ACCENT })

        // ifBlank applies after the snapshot is chosen, so a non-null but blank snapshot falls
        // back to the app name, not to company.name.
        val companyName = (bon.companyNameAtIssue ?: company.name).ifBlank { context.getString(R.string.app_name) }
        c.drawText(companyName.uppercase(Locale.FRANCE), MARGIN, 70f, Paint().apply {
            color = Color.WHITE
            textSize = 30f
            isAntiAlias = true
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        })
        c.drawText(context.getString(R.string.bonpdf_subtitle), MARGIN, 96f, Paint().apply {
            color = Color.WHITE
            textSize = 12f
            isAntiAlias = true
        })
        // Right alignment makes the number end at x = 555 whatever its length.
        c.drawText(context.getString(R.string.bonpdf_number, bon.number), PAGE_W - MARGIN, 70f, Paint().apply {
            color = Color.WHITE
            textSize = 26f
            isAntiAlias = true
            textAlign = Paint.Align.RIGHT
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        })
    }

    /** The VTC company block. Address, SIREN and phone are shown only when not blank. */
    private fun drawExploitant(c: Canvas, bon: BonEntity, company: CompanyEntity, top: Float): Float =
        drawSection(c, context.getString(R.string.bonpdf_operator_section), top) { y ->
            var lineY = y
            // Each field falls back on its own, so a bon with only some snapshots null mixes
            // stored and current values.
            val addr = bon.companyAddressAtIssue ?: company.addressLine
            val postal = bon.companyPostalAtIssue ?: company.postalCode
            val city = bon.companyCityAtIssue ?: company.city
            val siren = bon.companySirenAtIssue ?: company.siren
            val phone = bon.companyPhoneAtIssue ?: company.phone
            lineY = line(c, context.getString(R.string.bonpdf_operator),
                bon.companyNameAtIssue ?: company.name, lineY)
            // With postal "75001" and a blank city the template gives "75001 ", which trim reduces
            // to "75001"; if both are blank the result is empty and the filter drops it.
            val cityLine = "$postal $city".trim()
            val full = listOf(addr, cityLine).filter { it.isNotBlank() }.joinToString(", ")
            if (full.isNotBlank()) {
                lineY = line(c, context.getString(R.string.bonpdf_address), full, lineY)
            }
            // This label is a literal, not a string resource, so it is the same in every language.
            if (siren.isNotBlank()) lineY = line(c, "SIREN", siren, lineY)
            if (phone.isNotBlank()) lineY = line(c, context.getString(R.string.bonpdf_phone), phone, lineY)
            lineY
        }

    /**
     * The title baseline sits 12 below top and the body starts 30 below top; the value returned is
     * whatever body returns, the y after its last line.
     */
    private fun drawSection(c: Canvas, title: String, top: Float, body: (Float) -> Float): Float {
        c.drawText(title.uppercase(Locale.FRANCE), MARGIN, top + 12f, Paint().apply {
            color = MUTED
            textSize = 10f
            isAntiAlias = true
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        })
        return body(top + 30f)
    }

    /**
     * Labels sit at x = 40 and values at x = 190; each call advances 20, so three lines starting
     * at 230 return 290.
     */
    private fun line(c: Canvas, label: String, value: String, y: Float): Float {
        c.drawText(label, MARGIN, y, Paint().apply { color = MUTED; textSize = 11f; isAntiAlias = true })
        c.drawText(value, MARGIN + 150f, y, Paint().apply { color = INK; textSize = 12f; isAntiAlias = true })
        return y + 20f
    }

    private fun drawLegalFooter(c: Canvas) {
        val small = Paint().apply { color = MUTED; textSize = 8.5f; isAntiAlias = true }
        // The three footer lines sit at y 746, 758 and 770.
        var y = PAGE_H - 96f
        listOf(
            context.getString(R.string.bonpdf_legal_1),
            context.getString(R.string.bonpdf_legal_2),
            context.getString(R.string.bonpdf_legal_3),
        ).forEach { c.drawText(it, MARGIN, y, small); y += 12f }
    }

    /**
     * SimpleDateFormat uses the device's default time zone, and the quoted 'à' is printed
     * literally.
     */
    private fun formatDateTime(millis: Long): String =
        SimpleDateFormat("dd/MM/yyyy 'à' HH:mm", Locale.FRANCE).format(Date(millis))

    /**
     * The French locale gives a decimal comma, so 12345 cents prints as "123,45 €".
     */
    private fun formatMoney(cents: Long): String =
        String.format(Locale.FRANCE, "%.2f €", cents / 100.0)

    companion object {
        // At 72 points per inch, these dimensions are A4, 210 x 297 mm.
        private const val PAGE_W = 595            // A4 @72dpi
        private const val PAGE_H = 842
        private const val MARGIN = 40f
        private val BRAND = Color.rgb(21, 23, 28)
        private val ACCENT = Color.rgb(201, 162, 39)  // gold #c9a227
        private val INK = Color.rgb(17, 20, 24)
        private val MUTED = Color.rgb(107, 116, 128)
    }
}

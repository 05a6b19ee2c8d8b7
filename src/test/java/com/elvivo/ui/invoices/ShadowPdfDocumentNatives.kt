package com.elvivo.ui.invoices

import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import java.io.OutputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Robolectric implements none of PdfDocument's natives (skia's PDF backend), so its document is
 * "closed" at once. This stands in for them: the app's drawing code runs on the page canvas, and
 * writeTo writes a minimal PDF with the page count.
 */
@Implements(PdfDocument::class)
class ShadowPdfDocumentNatives {
    private var pages = 0

    @Implementation protected fun nativeCreateDocument(): Long = 1L
    @Implementation protected fun nativeClose(doc: Long) = Unit
    @Implementation protected fun nativeFinishPage(doc: Long) { pages++ }
    @Implementation protected fun nativeWriteTo(doc: Long, out: OutputStream, chunk: ByteArray) {
        out.write("%PDF-1.4\n% pages: $pages\n%%EOF\n".toByteArray())
    }

    companion object {
        @JvmStatic @Implementation
        protected fun nativeStartPage(doc: Long, w: Int, h: Int, l: Int, t: Int, r: Int, b: Int): Long =
            Canvas().nativeCanvasWrapper // a canvas handle the legacy Canvas shadow knows
    }
}

/*
 * Replaces PdfDocument's native calls when registered as a Robolectric shadow. Document handles
 * are a fixed value, closing and finishing a page do nothing, and the bytes written never depend
 * on what was drawn.
 */
package com.elvivo.testing

import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import java.io.OutputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Robolectric has no natives for PdfDocument: this stands in for them, so a document opens, its
 * pages are drawn on the (shadowed) canvas and writeTo writes a minimal PDF.
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    /**
     * A fixed handle is enough, since none of the other shadowed natives read it.
     */
    @Implementation protected fun nativeCreateDocument(): Long = 1L
    @Implementation protected fun nativeClose(document: Long) = Unit
    @Implementation protected fun nativeFinishPage(document: Long) = Unit
    @Implementation protected fun nativeWriteTo(document: Long, out: OutputStream, chunk: ByteArray) =
        out.write("%PDF-1.4\n%%EOF\n".toByteArray())

    companion object {
        // Declared in the companion with @JvmStatic so that it becomes a static method of the
        // shadow class.
        @JvmStatic @Implementation
        protected fun nativeStartPage(document: Long, w: Int, h: Int, l: Int, t: Int, r: Int, b: Int): Long =
            // A canvas handle that Robolectric's own Canvas shadow knows (and can release).
            Canvas::class.java.getDeclaredMethod("nInitRaster", Long::class.javaPrimitiveType)
                .apply { isAccessible = true }.invoke(null, 0L) as Long
    }
}

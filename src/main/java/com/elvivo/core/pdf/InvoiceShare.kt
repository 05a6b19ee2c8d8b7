package com.elvivo.core.pdf

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import androidx.core.content.FileProvider
import com.elvivo.R
import java.io.File
import java.util.Locale

/**
 * Builds share / view [Intent]s for an invoice PDF, through a content [Uri] issued by
 * [androidx.core.content.FileProvider]. Pure intent construction, no UI: call sites launch the
 * returned intent. The subject and body of the send intent are localised against [lang]: when
 * it is "en" they are read through an English Configuration, otherwise through a French one.
 */
object InvoiceShare {

    /** An ACTION_VIEW chooser so any installed PDF viewer can open the file. */
    fun viewIntent(context: Context, file: File): Intent {
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for this FileProvider authority.
        val uri = uriFor(context, file)
        val view = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/pdf")
            // The read grant lets the chosen viewer open the content URI without any storage
            // permission of its own.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        return Intent.createChooser(view, context.getString(R.string.invoice_view_chooser)).apply {
            // NEW_TASK is needed so the chooser can be started from a non-Activity context such as
            // the application context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    /**
     * A "send to client" chooser pre-filled with a subject and a body text containing the client
     * name, the invoice number, the amount and the company name. When [recipientEmail] is
     * non-blank it pre-fills EXTRA_EMAIL; otherwise the extra is omitted.
     */
    fun sendToClientIntent(
        context: Context,
        file: File,
        lang: String,
        clientName: String,
        invoiceNumber: Int,
        amountText: String,
        companyName: String,
        recipientEmail: String? = null
    ): Intent {
        val uri = uriFor(context, file)
        // Only the subject and body use [lang]; the chooser title below uses the device locale
        // through [context].
        val loc = localized(context, lang)
        val subject = loc.getString(R.string.invoice_confirm_subject, invoiceNumber)
        val body = loc.getString(
            R.string.invoice_confirm_body, clientName, invoiceNumber, amountText, companyName
        )
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
            // Only pre-fill a recipient when one is known; a null/blank email leaves the
            // recipient empty.
            if (!recipientEmail.isNullOrBlank()) {
                // EXTRA_EMAIL expects a String array, not a single String.
                putExtra(Intent.EXTRA_EMAIL, arrayOf(recipientEmail))
            }
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        return Intent.createChooser(send, context.getString(R.string.invoice_send_chooser)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    /**
     * The authority is the package name plus ".fileprovider", e.g. "com.example.app" gives
     * "com.example.app.fileprovider".
     */
    private fun uriFor(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)

    /** A configuration Context in English when [lang] is "en", otherwise in French. */
    private fun localized(context: Context, lang: String): Context {
        // Copying the current configuration changes only the locale and keeps the other settings.
        val config = Configuration(context.resources.configuration)
        // Only an exact "en" selects English; "EN" or "en-GB" fall back to French.
        config.setLocale(if (lang == "en") Locale.ENGLISH else Locale.FRENCH)
        return context.createConfigurationContext(config)
    }
}

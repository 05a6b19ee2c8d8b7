package com.elvivo.core.pdf

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import androidx.core.content.FileProvider
import com.elvivo.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Sharing helpers for bons via FileProvider. */
object BonShare {

    /** Open the bon in any external PDF viewer. */
    fun viewIntent(context: Context, file: File): Intent {
        val uri = uriFor(context, file)
        return Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/pdf")
            // This lets the chosen viewer read the FileProvider URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }.let { Intent.createChooser(it, context.getString(R.string.bon_view_chooser)).apply {
            // This is needed when the context is not an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } }
    }

    /**
     * Compose a localized confirmation email + attach the bon PDF, then open the
     * system share sheet (user picks the matching email app). Optional recipient
     * email pre-fills the To field.
     */
    fun sendToClientIntent(
        context: Context,
        file: File,
        lang: String,
        passenger: String,
        pickupMillis: Long,
        pickupAddress: String,
        driver: String,
        recipientEmail: String? = null,
    ): Intent {
        val uri = uriFor(context, file)
        val res = localized(context, lang)
        val subject = res.getString(R.string.bon_confirm_subject)
        val body = confirmationBody(context, lang, passenger, pickupMillis, pickupAddress, driver)

        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
            // EXTRA_EMAIL takes an array of addresses, and a blank recipient leaves it unset.
            recipientEmail?.takeIf { it.isNotBlank() }?.let { putExtra(Intent.EXTRA_EMAIL, arrayOf(it)) }
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // The chooser title follows the device language, while the subject and body follow lang.
        return Intent.createChooser(sendIntent, context.getString(R.string.bon_send_chooser)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    /**
     * The authority must match the provider declared for the app, and the file must lie under one
     * of its configured paths, or getUriForFile throws.
     */
    private fun uriFor(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)

    private fun confirmationBody(
        context: Context,
        lang: String,
        passenger: String,
        pickupMillis: Long,
        pickupAddress: String,
        driver: String,
    ): String {
        val res = localized(context, lang)
        // Date and time use the device's default time zone.
        val d = SimpleDateFormat("dd/MM/yyyy", localeFor(lang)).format(Date(pickupMillis))
        val t = SimpleDateFormat("HH:mm", localeFor(lang)).format(Date(pickupMillis))
        return res.getString(R.string.bon_confirm_body, passenger, d, t, pickupAddress, driver)
    }

    /**
     * A Context whose resources resolve strings for [lang] — so the email text is
     * correct regardless of the phone's current system language.
     */
    private fun localized(context: Context, lang: String): Context {
        val cfg = Configuration(context.resources.configuration)
        val locale = localeFor(lang)
        cfg.setLocale(locale)
        return context.createConfigurationContext(cfg)
    }

    /**
     * Any value other than "en" gets French.
     */
    private fun localeFor(lang: String): Locale = when (lang) {
        "en" -> Locale.ENGLISH
        else -> Locale.FRENCH
    }
}

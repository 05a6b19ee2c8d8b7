/*
 * Loads one stored document, chosen by the "invoiceId" navigation argument, into a DetailUiState
 * and reloads after each action so the screen shows what the repository now holds. Both actions
 * run through runStep, which clears the previous error and records a new one, and they write PDFs
 * with writePdf, which also passes along the cancelled invoice for a credit note.
 */
package com.elvivo.ui.invoices.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvivo.core.pdf.InvoicePdfGenerator
import com.elvivo.data.local.entity.InvoiceType
import com.elvivo.data.preferences.CountryPreferences
import com.elvivo.data.repository.CompanyRepository
import com.elvivo.data.repository.InvoiceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** One invoice or credit note (the "invoiceId" argument): its PDF and its credit note. */
@HiltViewModel
class InvoiceDetailViewModel @Inject constructor(
    handle: SavedStateHandle,
    private val invoiceRepo: InvoiceRepository,
    private val companyRepo: CompanyRepository,
    private val pdfGenerator: InvoicePdfGenerator,
    private val countryPrefs: CountryPreferences,
) : ViewModel() {

    private val invoiceId: Long = handle.get<Long>("invoiceId") ?: 0L

    private val _state = MutableStateFlow(DetailUiState())
    val state: StateFlow<DetailUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch { load() }
    }

    private suspend fun load() {
        // An unknown id leaves the state unchanged, so the screen stays empty.
        val details = invoiceRepo.get(invoiceId) ?: return
        val inv = details.invoice
        // The source invoice is looked up only for a credit note; an invoice's own link is ignored
        // here.
        val source = inv.linkedInvoiceId?.takeIf { inv.type == InvoiceType.CREDIT_NOTE }?.let { invoiceRepo.getInvoice(it) }
        _state.update {
            // creditNote is searched for only on an invoice, pdfFile is kept only while the stored
            // path still exists on disk, and the company name and opt-out flag prefer the values
            // recorded at issue.
            it.copy(
                details = details,
                creditNote = if (inv.type == InvoiceType.INVOICE) invoiceRepo.findCreditFor(inv.id) else null,
                sourceInvoiceNumber = source?.number,
                sourceInvoiceDate = source?.issueDate,
                pdfFile = inv.pdfPath?.let(::File)?.takeIf { f -> f.exists() },
                companyName = inv.companyNameAtIssue ?: companyRepo.get()?.name.orEmpty(),
                // Invoices older than the snapshot column follow the current setting.
                taxOptedOut = inv.taxOptedOutAtIssue ?: countryPrefs.settings.first().taxOptedOut,
            )
        }
    }

    /** Writes the PDF again from the stored invoice and records its path. */
    fun regeneratePdf() {
        viewModelScope.launch {
            // load runs even after a failure, so the error shows alongside the current pdfFile.
            runStep { writePdf(invoiceId) }
            load()
        }
    }

    /**
     * Issues the credit note cancelling this invoice with [reason], writes its PDF and reloads;
     * the repository refuses a second one (CreditNoteExistsException), shown as the error.
     */
    fun issueCreditNote(reason: String) {
        viewModelScope.launch {
            runStep {
                val creditId = invoiceRepo.issueCreditNote(invoiceId, reason)
                // A PDF failure after the credit note is issued is ignored; the note exists and
                // its PDF can be regenerated from its own detail page.
                runCatching { writePdf(creditId) }
            }
            // Reloading fills creditNote for this invoice, which hides the credit button.
            load()
        }
    }

    private suspend fun writePdf(id: Long) {
        val details = invoiceRepo.get(id) ?: return
        // For a credit note this is the invoice it cancels; it is null when the document has no
        // linked invoice.
        val source = details.invoice.linkedInvoiceId?.let { invoiceRepo.getInvoice(it) }
        val file = pdfGenerator.generate(details, companyRepo.get(), source)
        invoiceRepo.setPdfPath(id, file.absolutePath)
    }

    private suspend fun runStep(step: suspend () -> Unit) {
        // Cleared first, so an old message doesn't outlive a new attempt.
        _state.update { it.copy(error = null) }
        try {
            step()
        } catch (t: Throwable) {
            // "Erreur" is shown when the exception carries no message.
            _state.update { it.copy(error = t.message ?: "Erreur") }
        }
    }
}

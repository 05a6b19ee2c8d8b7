/*
 * Holds the new-invoice form as one immutable CreateUiState in a StateFlow, and every edit
 * replaces it through update, which applies each change atomically. The init block reads whether
 * the company opted out of VAT and, given a bonId argument, prefills the client and a single line
 * from that bon. Client name edits drive a cancellable search whose results feed the suggestions.
 * issue takes one snapshot of the form and saves it in order: client, invoice, bon link, then a
 * best-effort PDF.
 */
package com.elvivo.ui.invoices.create

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvivo.core.pdf.InvoicePdfGenerator
import com.elvivo.data.local.entity.ClientEntity
import com.elvivo.data.local.entity.PaymentMethod
import com.elvivo.data.preferences.CountryPreferences
import com.elvivo.data.repository.BonRepository
import com.elvivo.data.repository.ClientRepository
import com.elvivo.data.repository.CompanyRepository
import com.elvivo.data.repository.DraftLine
import com.elvivo.data.repository.InvoiceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** New invoice form; with a "bonId" argument it is prefilled from that bon, which it links on issue. */
@HiltViewModel
class CreateInvoiceViewModel @Inject constructor(
    private val clientRepo: ClientRepository,
    private val companyRepo: CompanyRepository,
    private val invoiceRepo: InvoiceRepository,
    private val bonRepo: BonRepository,
    private val pdfGenerator: InvoicePdfGenerator,
    private val countryPrefs: CountryPreferences,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /** 0 when the invoice is not made from a bon. */
    private val bonId: Long = savedStateHandle.get<Long>("bonId") ?: 0L

    /**
     * The private mutable copy; the screen only sees the read-only view below.
     */
    private val _state = MutableStateFlow(CreateUiState())
    val state: StateFlow<CreateUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // Only the first emitted settings value is used, so a later change to the opt-out
            // setting does not reach a form that is already open.
            val optedOut = countryPrefs.settings.first().taxOptedOut
            _state.update { it.copy(taxOptedOut = optedOut) }
            if (bonId > 0) {
                // An unknown bon leaves the form empty apart from the opt-out flag.
                val bon = bonRepo.get(bonId) ?: return@launch
                // Reuses selectClient, so a bon's client fills the same fields as a tapped
                // suggestion; a missing client leaves them empty.
                clientRepo.get(bon.clientId)?.let { selectClient(it) }
                // A null or blank drop-off is left out: pickup "A" with drop-off "B" gives "Course
                // A → B", while pickup "A" alone gives "Course A".
                val route = listOfNotNull(bon.pickupAddress, bon.dropoffAddress?.takeIf { it.isNotBlank() })
                // The estimate becomes editable text in the French style, so 4250 cents gives
                // "42,50"; with no estimate the price starts empty.
                val line = LineDraft(
                    description = "Course ${route.joinToString(" → ")}",
                    priceInput = bon.estimatedPriceCents?.let { String.format(Locale.FRANCE, "%.2f", it / 100.0) }.orEmpty(),
                    extraNote = "Bon n° ${bon.number}"
                )
                // Replaces the lines instead of appending, so the bon's line is the only one.
                _state.update { it.copy(lines = listOf(line)) }
            }
        }
    }

    /**
     * The search in flight, kept so that a newer query or a pick can cancel it before its stale
     * result overwrites the suggestions.
     */
    private var searchJob: Job? = null

    fun onClientNameChange(name: String) {
        // Editing the name drops a picked client; suggestions follow the typed text, and the
        // previous search is cancelled.
        _state.update { it.copy(clientName = name, selectedClient = null) }
        searchJob?.cancel()
        searchJob = viewModelScope.launch { _state.update { it.copy(matchingClients = clientRepo.search(name)) } }
    }

    fun selectClient(c: ClientEntity) {
        // Cancelled first, so a search finishing later can't bring back the suggestions cleared
        // below.
        searchJob?.cancel()
        _state.update {
            it.copy(
                clientName = c.name,
                clientPhone = c.phone.orEmpty(),
                clientEmail = c.email.orEmpty(),
                clientAddress = c.addressLine.orEmpty(),
                isPro = !c.siret.isNullOrBlank(),
                clientSiret = c.siret.orEmpty(),
                matchingClients = emptyList(),
                selectedClient = c
            )
        }
    }

    fun onPhoneChange(v: String) = _state.update { it.copy(clientPhone = v) }
    fun onEmailChange(v: String) = _state.update { it.copy(clientEmail = v) }
    fun onAddressChange(v: String) = _state.update { it.copy(clientAddress = v) }
    fun onProChange(v: Boolean) = _state.update { it.copy(isPro = v) }
    fun onSiretChange(v: String) = _state.update { it.copy(clientSiret = v) }
    fun onCommentChange(v: String) = _state.update { it.copy(comment = v) }
    fun onVatRateChange(permille: Int) = _state.update { it.copy(vatRatePermille = permille) }
    fun onPaymentMethodChange(m: PaymentMethod) = _state.update { it.copy(paymentMethod = m) }

    fun onLineDescriptionChange(index: Int, v: String) = updateLine(index) { it.copy(description = v) }
    /**
     * Only digits, commas and dots are kept, so "12,50 €" is stored as "12,50".
     */
    fun onLinePriceChange(index: Int, v: String) =
        updateLine(index) { it.copy(priceInput = v.filter { c -> c.isDigit() || c == ',' || c == '.' }) }

    fun addLine() = _state.update { it.copy(lines = it.lines + LineDraft()) }

    /** The last line stays, so the form always shows one. */
    fun removeLine(index: Int) = _state.update {
        // An index outside the list removes nothing, because no position matches it.
        if (it.lines.size <= 1) it else it.copy(lines = it.lines.filterIndexed { i, _ -> i != index })
    }

    /**
     * Rewrites only the line at index; any other index leaves the list as it was.
     */
    private fun updateLine(index: Int, f: (LineDraft) -> LineDraft) = _state.update {
        it.copy(lines = it.lines.mapIndexed { i, l -> if (i == index) f(l) else l })
    }

    /**
     * Issues the complete lines: upserts the client, issues the invoice, links the bon, writes the
     * PDF, then calls [onCreated] with the new id. A failed PDF leaves the issued invoice (it can be
     * regenerated from its page).
     */
    fun issue(onCreated: (Long) -> Unit) {
        // The form is read once here, so edits made while saving don't change what is issued.
        val s = _state.value
        if (!s.canIssue) return
        _state.update { it.copy(isSaving = true, error = null) }
        viewModelScope.launch {
            try {
                // The SIRET is sent only for a pro client with a non-blank value; otherwise null
                // goes to both the client and the invoice.
                val siret = s.clientSiret.takeIf { s.isPro && it.isNotBlank() }
                // A picked client's stored name wins, and because typing clears the pick, it
                // always matches the typed name.
                val clientId = clientRepo.upsertByName(
                    name = s.selectedClient?.name ?: s.clientName,
                    phone = s.clientPhone,
                    email = s.clientEmail,
                    addressLine = s.clientAddress,
                    siret = siret
                )
                // Only complete lines are issued, each with quantity 1, its gross price in cents
                // and the form's single VAT rate.
                val lines = s.lines.filter { it.isComplete }.map {
                    DraftLine(it.description, it.extraNote, 1, it.priceTtcCents, s.vatRatePermille)
                }
                // The bon link is passed only for a real bon id, never for 0.
                val id = invoiceRepo.issue(
                    clientId = clientId,
                    lines = lines,
                    paymentMethod = s.paymentMethod,
                    comment = s.comment,
                    linkedBonId = bonId.takeIf { it > 0 },
                    clientSiret = siret,
                    taxOptedOut = s.taxOptedOut
                )
                // Runs after the invoice exists, so a failure here reaches the catch with the
                // invoice already issued.
                if (bonId > 0) bonRepo.linkInvoice(bonId, id)
                // Any failure here, including a missing invoice, is swallowed; the invoice then
                // has no PDF path, and the new id is still reported.
                runCatching {
                    val details = invoiceRepo.get(id)!!
                    val file = pdfGenerator.generate(details, companyRepo.get())
                    invoiceRepo.setPdfPath(id, file.absolutePath)
                }
                // isSaving is cleared before handing the id to the caller.
                _state.update { it.copy(isSaving = false) }
                onCreated(id)
            } catch (t: Throwable) {
                // Any saving failure is shown on the form, with "Erreur" when the exception
                // carries no message.
                _state.update { it.copy(isSaving = false, error = t.message ?: "Erreur") }
            }
        }
    }
}

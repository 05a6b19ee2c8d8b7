/*
 * Backs the form for creating a bon by holding every field in one immutable state snapshot,
 * exposed read-only as a StateFlow and changed by per-field handlers. On creation it loads company
 * defaults for driver, plate and the compliance warning, then prefills the client from a
 * navigation argument if one was given. Typing a client name clears the chosen client and starts a
 * suggestion search that replaces any running one. save reads the snapshot, upserts the client by
 * name, creates the bon as CONFIRMED, then hands the new id to the callback or stores an error
 * message.
 */
package com.elvivo.ui.bons.create

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvivo.data.local.entity.BonStatus
import com.elvivo.data.local.entity.ClientEntity
import com.elvivo.data.repository.BonRepository
import com.elvivo.data.repository.ClientRepository
import com.elvivo.data.repository.CompanyRepository
import com.elvivo.data.repository.CreateBonInput
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CreateBonViewModel @Inject constructor(
    private val bonRepo: BonRepository,
    private val clientRepo: ClientRepository,
    private val companyRepo: CompanyRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /** Client fourni via navigation (optionnel). */
    private val prefillClientId: Long = savedStateHandle.get<Long>("clientId") ?: 0L

    /**
     * Every change goes through update, which copies from the latest value, so writes from
     * coroutines and UI handlers don't overwrite each other.
     */
    private val _state = MutableStateFlow(CreateBonUiState())
    val state: StateFlow<CreateBonUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            val company = companyRepo.get()
            _state.update {
                it.copy(
                    driverName = company?.defaultDriverName?.takeIf { d -> d.isNotBlank() }
                        ?: company?.managerName.orEmpty(),
                    vehiclePlate = company?.defaultVehiclePlate.orEmpty(),
                    complianceWarning = company == null ||
                        company.evtcNumber.isBlank() || company.siren.isBlank()
                )
            }
            // Zero means no client was passed; an unknown id leaves the fields untouched.
            if (prefillClientId > 0) {
                clientRepo.get(prefillClientId)?.let { c ->
                    _state.update { it.copy(clientName = c.name, clientPhone = c.phone ?: "", selectedClient = c) }
                }
            }
        }
    }

    /**
     * Keeps the latest suggestion search so a newer keystroke or a selection can cancel it.
     */
    private var searchJob: Job? = null

    fun onClientNameChange(name: String) {
        // Editing the name after picking a client detaches that client, so save then uses the
        // typed name.
        _state.update { it.copy(clientName = name, selectedClient = null) }
        // Recherche incrémentale pour suggestions ; la précédente est annulée.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            _state.update { it.copy(matchingClients = clientRepo.search(name)) }
        }
    }

    fun selectClient(c: ClientEntity) {
        // Cancelling stops a pending search from refilling the list that is emptied here.
        searchJob?.cancel()
        _state.update {
            it.copy(
                clientName = c.name,
                clientPhone = c.phone.orEmpty(),
                matchingClients = emptyList(),
                selectedClient = c
            )
        }
    }

    /**
     * Non-digits are dropped, so "A-12" becomes "12"; save turns an empty number into null through
     * toIntOrNull.
     */
    fun onNumberChange(v: String) = _state.update { it.copy(number = v.filter { c -> c.isDigit() }) }
    fun onClientPhoneChange(v: String) = _state.update { it.copy(clientPhone = v) }

    fun onReservationDateChange(millis: Long) =
        _state.update { it.copy(reservationMillis = millis, pickupDateMillis = millis + 60_000L) }

    fun onPickupDateChange(millis: Long) =
        _state.update { it.copy(pickupDateMillis = millis) }

    fun onReservationPlaceChange(v: String) = _state.update { it.copy(reservationPlace = v) }
    fun onPickupAddressChange(v: String) = _state.update { it.copy(pickupAddress = v) }
    fun onDropoffAddressChange(v: String) = _state.update { it.copy(dropoffAddress = v) }
    fun onExcursionChange(v: String) = _state.update { it.copy(excursion = v) }

    fun onPriceChange(v: String) = _state.update {
        // Accepte . ou , — on filtre les caractères non numériques assez brutalement
        val cleaned = v.replace(',', '.').filter { c -> c.isDigit() || c == '.' }
        it.copy(priceInput = cleaned)
    }
    fun onAgencyPercentChange(v: String) = _state.update { it.copy(agencyPercent = v) }

    fun onDriverChange(v: String) = _state.update { it.copy(driverName = v) }
    fun onPlateChange(v: String) = _state.update { it.copy(vehiclePlate = v.uppercase()) }

    fun save(onCreated: (Long) -> Unit) {
        // The snapshot is read before launching, so edits made while saving are not sent.
        val s = _state.value
        if (!s.canSave) return
        _state.update { it.copy(isSaving = true, error = null) }
        viewModelScope.launch {
            try {
                val clientId = clientRepo.upsertByName(
                    name = s.selectedClient?.name ?: s.clientName,
                    phone = s.clientPhone
                )
                // Text fields are trimmed; a blank drop-off or excursion is stored as null, and
                // the excursion goes in as the comment.
                val id = bonRepo.create(
                    CreateBonInput(
                        clientId = clientId,
                        number = s.number.toIntOrNull(),
                        reservationDate = s.reservationMillis,
                        pickupDate = s.pickupDateMillis,
                        pickupAddress = s.pickupAddress.trim(),
                        dropoffAddress = s.dropoffAddress.trim().ifBlank { null },
                        estimatedPriceCents = s.priceCents,
                        driverName = s.driverName.trim(),
                        vehiclePlate = s.vehiclePlate.trim(),
                        comment = s.excursion.trim().ifBlank { null },
                        initialStatus = BonStatus.CONFIRMED
                    )
                )
                _state.update { it.copy(isSaving = false) }
                onCreated(id)
            } catch (t: Throwable) {
                // A failure with no message is shown as "Erreur", and onCreated is not called.
                _state.update { it.copy(isSaving = false, error = t.message ?: "Erreur") }
            }
        }
    }
}

package com.elvivo.ui.welcome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvivo.data.preferences.CountryPreferences
import com.elvivo.data.repository.CompanyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Onboarding en 1 écran : les 4 infos minimales, puis accès à l'app.
 * Country est forcé à France.
 */
@HiltViewModel
class WelcomeViewModel @Inject constructor(
    private val companyRepo: CompanyRepository,
    private val countryPrefs: CountryPreferences
) : ViewModel() {

    private val _state = MutableStateFlow(WelcomeUiState())
    val state: StateFlow<WelcomeUiState> = _state.asStateFlow()

    fun onNameChange(v: String) = _state.update { it.copy(name = v) }
    fun onManagerChange(v: String) = _state.update { it.copy(manager = v) }
    /**
     * Trimmed on each keystroke, so no spaces can be kept at either end.
     */
    fun onEvtcChange(v: String) = _state.update { it.copy(evtcNumber = v.trim()) }
    /**
     * Like name and manager, trimmed only at save, so a space typed between groups survives.
     */
    fun onPlateChange(v: String) = _state.update { it.copy(vehiclePlate = v.uppercase()) }

    fun save(onDone: () -> Unit) {
        // Snapshot taken before the launch: edits made while saving are not written.
        val s = _state.value
        if (!s.canSave) return

        // Makes canSave false, so repeated taps return early above.
        _state.update { it.copy(saving = true) }

        viewModelScope.launch {
            // Met à jour les champs de l'entreprise existante.
            val current = companyRepo.get() ?: return@launch
            // Updates the stored company only; none is created here.
            companyRepo.update(
                current.copy(
                    name = s.name.trim(),
                    country = "France",          // France uniquement
                    managerName = s.manager.trim(),
                    evtcNumber = s.evtcNumber.trim(),
                    defaultVehiclePlate = s.vehiclePlate.trim(),
                    defaultDriverName = s.manager.trim()   // le dirigeant est aussi le conducteur
                )
            )
            // TVA non appliquée par défaut.
            countryPrefs.setTaxOptedOut(true)
            // onDone runs only after the company and the tax preference are written.
            _state.update { it.copy(saving = false) }
            onDone()
        }
    }
}

/*
 * Reads the country settings and the company once, when the view model is created. It then
 * publishes a single StartupState, which the UI uses to pick its first screen.
 */
package com.elvivo.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvivo.core.country.CountryProfile
import com.elvivo.data.preferences.CountryPreferences
import com.elvivo.data.repository.CompanyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** What the app starts with: the country profile, and whether the welcome screen comes first. */
data class StartupState(val profile: CountryProfile, val needsOnboarding: Boolean)

/**
 * Reads the settings once at start. [state] stays null until they are read; onboarding is needed
 * while the company has no name, which the welcome screen fills.
 */
@HiltViewModel
class StartupViewModel @Inject constructor(
    private val companyRepo: CompanyRepository,
    private val countryPrefs: CountryPreferences,
) : ViewModel() {

    /**
     * null means the reads have not finished. Only the coroutine in init ever sets it.
     */
    private val _state = MutableStateFlow<StartupState?>(null)
    val state: StateFlow<StartupState?> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // first() takes one value, so later changes to the country settings do not update
            // state.
            val settings = countryPrefs.settings.first()
            val company = companyRepo.get()
            // A missing company row and a blank name both lead to onboarding, because
            // isNullOrBlank also covers the null from the ?. chain.
            _state.value = StartupState(settings.profile, company?.name.isNullOrBlank())
        }
    }
}

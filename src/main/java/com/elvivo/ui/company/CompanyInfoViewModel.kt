/*
 * Exposes the company row and the country settings as StateFlows for the company screen, and
 * forwards edits to CompanyRepository and CountryPreferences. The country flow combines the
 * settings with the manual flag, so it emits whenever either one changes. Both flows keep running
 * for 5 seconds after the last collector leaves, so a quick configuration change does not restart
 * them.
 */
package com.elvivo.ui.company

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvivo.core.country.CountryProfile
import com.elvivo.data.local.entity.CompanyEntity
import com.elvivo.data.preferences.CountryPreferences
import com.elvivo.data.repository.CompanyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The country section of the company screen: the profile and whether it was chosen by hand. */
data class CompanyCountryState(
    val profile: CountryProfile,
    val countryEmoji: String,
    val countryName: String,
    val isManual: Boolean,
)

@HiltViewModel
class CompanyInfoViewModel @Inject constructor(
    private val repo: CompanyRepository,
    private val countryPrefs: CountryPreferences,
) : ViewModel() {

    /** Null until the company row has loaded. */
    val company: StateFlow<CompanyEntity?> =
        repo.observe().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /** Null until the country settings have loaded. */
    val country: StateFlow<CompanyCountryState?> =
        combine(countryPrefs.settings, countryPrefs.isManual) { s, manual ->
            CompanyCountryState(s.profile, s.profile.emoji, s.profile.name, manual)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * Launches the update and returns at once. The screen sees the change only through company,
     * once the repository's observe flow emits it.
     */
    fun save(company: CompanyEntity) {
        viewModelScope.launch { repo.update(company) }
    }

    /**
     * Delegates to CountryPreferences. The country flow then shows the new profile and isManual
     * value as those preference flows emit.
     */
    fun useAutomaticCountry() {
        viewModelScope.launch { countryPrefs.useAutomaticCountry() }
    }
}

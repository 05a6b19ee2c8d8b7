/*
 * Backs the security screen with the stored lock switch and the device's ability to authenticate;
 * writes go to SecurityPreferences and come back through lockEnabled.
 */
package com.elvivo.ui.security

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvivo.data.preferences.SecurityPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The app-lock switch; it can be turned on only when the device can authenticate. */
@HiltViewModel
class SecurityViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val prefs: SecurityPreferences,
) : ViewModel() {

    /** True when the device has a screen lock or a biometric enrolled. */
    val canAuthenticate: Boolean =
        BiometricManager.from(context).canAuthenticate(LOCK_AUTHENTICATORS) == BiometricManager.BIOMETRIC_SUCCESS

    /**
     * Eagerly collects from creation and shows false until the first preference value arrives.
     */
    val lockEnabled: StateFlow<Boolean> =
        prefs.lockEnabled.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    fun setLockEnabled(enabled: Boolean) {
        // Only turning the lock on is refused here; turning it off always reaches the preferences.
        if (enabled && !canAuthenticate) return
        // The write runs on viewModelScope, so it is cancelled if the view model is cleared first.
        viewModelScope.launch { prefs.setLockEnabled(enabled) }
    }
}

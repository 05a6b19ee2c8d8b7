/*
 * Decides at launch whether to show the app or a lock screen, driven by one observable lockState
 * that Compose reads. onCreate builds a BiometricPrompt whose callbacks write that state, starts
 * decide() in a coroutine, then sets the content. decide() reads the lock switch and what the
 * device can authenticate with, stores the resulting state and opens the prompt only when that
 * state is Prompting. The lock screen's retry runs decide() again, so each retry reads the switch
 * and the device afresh.
 */
package com.elvivo

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.elvivo.data.preferences.SecurityPreferences
import com.elvivo.ui.ElviVoRoot
import com.elvivo.ui.security.LockScreen
import com.elvivo.ui.security.LockState
import com.elvivo.ui.security.lockDecision
import com.elvivo.ui.security.LOCK_AUTHENTICATORS
import com.elvivo.ui.theme.ElviVoTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The only activity: hosts the Compose UI, behind the app lock when it is on. */
@AndroidEntryPoint(FragmentActivity::class)
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var securityPrefs: SecurityPreferences

    // Null until the lock switch is read; nothing is shown until then.
    private var lockState by mutableStateOf<LockState?>(null)

    private lateinit var prompt: BiometricPrompt

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Success reveals the app; any error, the user cancelling included, falls back to Locked,
        // whose screen offers a retry. onAuthenticationFailed is not overridden, so a rejected
        // attempt leaves the prompt open for another try.
        prompt = BiometricPrompt(this, ContextCompat.getMainExecutor(this), object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                lockState = LockState.Unlocked
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                lockState = LockState.Locked
            }
        })
        // Reading the switch suspends, so the decision runs in a coroutine; until it assigns
        // lockState the content below draws nothing.
        lifecycleScope.launch { decide() }
        setContent {
            ElviVoTheme {
                // Null draws a blank screen, so the app never shows before the decision is made;
                // any state other than Unlocked goes to LockScreen along with that state.
                when (val s = lockState) {
                    null -> Unit
                    LockState.Unlocked -> ElviVoRoot()
                    else -> LockScreen(s, onRetry = { lifecycleScope.launch { decide() } })
                }
            }
        }
    }

    /** Reads the switch and the device's ability to authenticate, and asks when both allow. */
    private suspend fun decide() {
        val can = BiometricManager.from(this).canAuthenticate(LOCK_AUTHENTICATORS)
        // Uses only the switch's current value (the first emission), combined with the
        // canAuthenticate result.
        val state = lockDecision(securityPrefs.lockEnabled.first(), can)
        lockState = state
        // Only Prompting opens the system prompt; every other state is just displayed.
        if (state == LockState.Prompting) {
            // A failed prompt's fragment may still be pending removal; it would cancel a new prompt.
            supportFragmentManager.executePendingTransactions()
            prompt.authenticate(
                BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.lock_prompt_title))
                    .setSubtitle(getString(R.string.lock_prompt_subtitle))
                    .setAllowedAuthenticators(LOCK_AUTHENTICATORS)
                    .build()
            )
        }
    }
}

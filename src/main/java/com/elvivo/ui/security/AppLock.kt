/*
 * Decides the lock state at start and draws the screen shown while the app is locked. lockDecision
 * is a pure mapping from the switch and BiometricManager's answer for LOCK_AUTHENTICATORS to a
 * LockState. LockScreen only renders a state and leaves asking again to onRetry.
 */
package com.elvivo.ui.security

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.elvivo.R

/** What unlocks the app: a biometric or the device's screen lock (PIN, pattern, password). */
const val LOCK_AUTHENTICATORS = BIOMETRIC_WEAK or DEVICE_CREDENTIAL

/** Where the app lock stands: the prompt is up, it failed, the device can't ask, or the app is open. */
enum class LockState { Prompting, Locked, NoAuth, Unlocked }

/** The state on start from the lock switch and BiometricManager.canAuthenticate's answer. */
fun lockDecision(lockEnabled: Boolean, canAuthenticate: Int): LockState = when {
    // The switch is tested first, so with the lock off the device's authentication answer never
    // matters.
    !lockEnabled -> LockState.Unlocked
    // Only BIOMETRIC_SUCCESS leads to prompting; any other code, such as none enrolled or no
    // hardware, gives NoAuth.
    canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS -> LockState.Prompting
    else -> LockState.NoAuth
}

/** Shown instead of the app while it is locked; [onRetry] asks again. */
@Composable
fun LockScreen(state: LockState, onRetry: () -> Unit) {
    Surface(Modifier.fillMaxSize()) {
        Column(
            Modifier.fillMaxSize().padding(32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(Icons.Outlined.Lock, contentDescription = null)
            Text(stringResource(R.string.lock_locked_title), style = MaterialTheme.typography.titleLarge)
            // NoAuth gets its own explanation; every other state shows the generic locked text.
            Text(
                stringResource(if (state == LockState.NoAuth) R.string.lock_no_auth_available else R.string.lock_locked_body),
                textAlign = TextAlign.Center,
            )
            // There is no retry button while Prompting, since a prompt is already up; every other
            // state offers one.
            if (state != LockState.Prompting) Button(onClick = onRetry) { Text(stringResource(R.string.lock_retry)) }
        }
    }
}

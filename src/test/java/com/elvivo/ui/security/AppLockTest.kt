/*
 * Runs MainActivity under Robolectric to check the app lock. It covers whether a biometric prompt
 * appears at launch, where a failed or successful answer leads, and what happens when the device
 * has no screen lock. Each test first calls setUp, which writes a named company into the on-disk
 * database and sets the lock switch and the shadowed device security. It then launches the
 * activity and waits on Compose text or on the shadow prompt.
 */
package com.elvivo.ui.security

import android.app.Application
import android.app.KeyguardManager
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.room.Room
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.elvivo.MainActivity
import com.elvivo.R
import com.elvivo.data.local.AppDatabase
import com.elvivo.data.local.Seed
import com.elvivo.data.preferences.SecurityPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

@RunWith(AndroidJUnit4::class)
class AppLockTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val prefs = SecurityPreferences(app)

    /** A named company (so the app opens on Bons), the lock switch, and the device's screen lock. */
    private fun setUp(lockOn: Boolean, deviceSecure: Boolean): Unit = runBlocking {
        // This is the persistent database under DB_NAME, not an in-memory one, so the launched
        // activity reads the stored company.
        Room.databaseBuilder(app, AppDatabase::class.java, AppDatabase.DB_NAME).build().apply {
            companyDao().insert(Seed.company.copy(name = "VTC Test"))
            close()
        }
        prefs.setLockEnabled(lockOn)
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(deviceSecure)
        // The same flag drives both the keyguard shadow and the biometric shadow, so a secure
        // device can also authenticate.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(deviceSecure)
    }

    /**
     * The switch is stored in preferences, so it is turned off after every test to keep the tests
     * independent.
     */
    @After fun resetSwitch() = runBlocking { prefs.setLockEnabled(false) }

    private fun text(id: Int) = app.getString(id)
    private fun waitForText(id: Int) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text(id)).fetchSemanticsNodes().isNotEmpty() }
    private fun waitForPrompt() = compose.waitUntil(10_000) {
        // The main looper is idled on each poll so that posted work which shows the prompt can
        // run.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowBiometricPrompt.getCurrentPrompt() != null
    }

    @Test fun lockOnAsksFirstFailureLocksAndRetrySuccessOpensBons() {
        setUp(lockOn = true, deviceSecure = true)
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForPrompt()
            // While the prompt is up, the Bons navigation is not shown yet.
            compose.onAllNodesWithText(text(R.string.nav_bons)).fetchSemanticsNodes().let { assertEquals(0, it.size) }
            // A cancelled prompt leaves the app on the locked screen with a retry button.
            ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "")
            waitForText(R.string.lock_retry)
            compose.onNodeWithText(text(R.string.lock_locked_body)).assertExists()
            compose.onNodeWithText(text(R.string.lock_retry)).performClick()
            waitForPrompt()
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            waitForText(R.string.nav_bons)
        }
    }

    @Test fun lockOffOpensBonsWithoutAsking() {
        setUp(lockOn = false, deviceSecure = true)
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText(R.string.nav_bons)
            assertEquals(null, ShadowBiometricPrompt.getCurrentPrompt())
        }
    }

    @Test fun withoutScreenLockTheSwitchStaysOffAndALockedAppSaysSo() {
        setUp(lockOn = false, deviceSecure = false)
        val vm = SecurityViewModel(app, prefs)
        // Without a screen lock, asking to turn the lock on leaves the stored switch off.
        vm.setLockEnabled(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, runBlocking { prefs.lockEnabled.first() })

        // The switch is then forced on directly. The launched app should then say that no
        // authentication is available instead of prompting.
        runBlocking { prefs.setLockEnabled(true) }
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText(R.string.lock_no_auth_available)
            assertEquals(null, ShadowBiometricPrompt.getCurrentPrompt())
        }
    }
}

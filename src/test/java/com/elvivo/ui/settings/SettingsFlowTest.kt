/*
 * Walks the app's first run through the UI. It fills the welcome form, opens settings, visits each
 * settings entry and comes back, then checks that the help screen's contact button starts an
 * e-mail intent. The compose rule launches the activity. Every step waits on visible text because
 * screens change asynchronously.
 */
package com.elvivo.ui.settings

import android.content.Intent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.elvivo.MainActivity
import com.elvivo.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class SettingsFlowTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun s(id: Int) = compose.activity.getString(id)
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    private fun waitFor(text: String) = compose.waitUntil(10_000) { shown(text) }
    private fun back() = compose.onNodeWithContentDescription(s(R.string.action_back)).performClick()

    @Test
    fun settingsEntriesOpenTheirScreensAndHelpStartsAnEmail() {
        waitFor(s(R.string.welcome_title))
        listOf(
            R.string.welcome_business_name to "VTC Test", R.string.welcome_manager_name to "Jean",
            R.string.welcome_evtc_number to "EVTC1", R.string.welcome_vehicle_plate to "AB-123-CD",
        ).forEach { (label, value) -> compose.onNodeWithText(s(label)).performTextInput(value) }
        compose.onNodeWithText(s(R.string.welcome_start)).performScrollTo().performClick()
        val settings = s(R.string.settings_title)
        // The settings entry is an icon found by its content description, and it appears once the
        // welcome screen has been left.
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription(settings).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription(settings).performClick()

        listOf(
            R.string.settings_import_title to R.string.import_intro_title,
            R.string.settings_export_title to R.string.export_intro_title,
            R.string.settings_backup_title to R.string.backup_intro_title,
            R.string.settings_company_title to null,
            R.string.settings_security_title to R.string.security_intro_title,
            R.string.settings_help_title to R.string.help_q1,
        ).forEach { (entry, screen) ->
            waitFor(s(R.string.settings_security_subtitle))
            // The earlier wait for the security subtitle confirms that the settings list is back
            // before the next entry is clicked.
            compose.onNodeWithText(s(entry)).performScrollTo().performClick()
            // The company entry has no screen resource in the list, so its screen is recognised by
            // a literal label.
            val title = screen?.let(::s) ?: "Nom entreprise"
            waitFor(title)
            // Help must stay last and is not left, because the contact button is tested on it
            // next.
            if (screen != R.string.help_q1) {
                back()
                // Waiting for the title to disappear confirms that the back navigation finished.
                compose.waitUntil(10_000) { !shown(title) }
            }
        }

        val button = s(R.string.help_contact_button)
        // The button may be below the visible area, so the scrollable container is scrolled to it
        // first.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(button))
        compose.onNodeWithText(button).performClick()
        // Robolectric records the started activity instead of launching it, so its intent can be
        // inspected.
        val mail = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertArrayEquals(arrayOf(s(R.string.help_contact_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals(s(R.string.help_contact_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT))

        // Two back steps return from help to settings and then from settings to the Bons home.
        back()
        waitFor(s(R.string.settings_security_subtitle))
        back()
        compose.waitUntil(10_000) { shown(s(R.string.nav_bons)) }
    }
}

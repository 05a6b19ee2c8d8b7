/*
 * Launches MainActivity under Robolectric with the app's real dependency graph and on-disk
 * database. It checks what a fresh install shows and what the welcome form stores. The first test
 * checks that the start button is disabled and prints every text on the first screen. The second
 * fills the form and reads the saved company row and tax setting directly. It then relaunches to
 * confirm the welcome screen no longer appears and the main tabs do.
 */
package com.elvivo

import android.content.Context
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.room.Room
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.elvivo.data.local.AppDatabase
import com.elvivo.data.preferences.CountryPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The app as a user opens it: MainActivity under Robolectric, with the app's own graph and data. */
@RunWith(AndroidJUnit4::class)
class AppStartTest {
    /**
     * An empty rule, because ActivityScenario launches the activity itself; the rule only gives
     * access to its compose tree.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private fun text(id: Int) = context.getString(id)
    /**
     * Polls for up to 10 s until at least one node shows exactly this text, and fails the test on
     * timeout.
     */
    private fun waitFor(t: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(t).fetchSemanticsNodes().isNotEmpty() }

    /** The README's start command: opens the app and prints what its first screen shows. */
    @Test
    fun freshInstallOpensOnTheWelcomeScreen() {
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor(text(R.string.welcome_title))
            // Nothing has been typed yet, so the form cannot be submitted.
            compose.onNodeWithText(text(R.string.welcome_start)).assertIsNotEnabled()
            val shown = mutableListOf<String>()
            // Walks the unmerged tree depth-first, so texts inside merged nodes such as buttons
            // are each listed separately.
            fun collect(n: SemanticsNode) {
                n.config.getOrNull(SemanticsProperties.Text)?.forEach { shown += it.text }
                n.children.forEach(::collect)
            }
            collect(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode())
            println("ElviVo, first screen:\n" + shown.joinToString("\n") { "  $it" })
        }
    }

    @Test
    fun welcomeSavesTheCompanyAndTheNextStartOpensOnBons() {
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor(text(R.string.welcome_title))
            compose.onNodeWithText(text(R.string.welcome_business_name)).performTextInput("VTC Paris")
            compose.onNodeWithText(text(R.string.welcome_manager_name)).performTextInput("Jean Dupont")
            compose.onNodeWithText(text(R.string.welcome_evtc_number)).performTextInput(" EVTC075 ")
            // With three of four fields filled the button stays disabled, which shows the plate is
            // required.
            compose.onNodeWithText(text(R.string.welcome_start)).assertIsNotEnabled()
            compose.onNodeWithText(text(R.string.welcome_vehicle_plate)).performTextInput("ab-123-cd")
            // performScrollTo brings the button into view inside the scrolling column before the
            // click.
            compose.onNodeWithText(text(R.string.welcome_start)).assertIsEnabled().performScrollTo().performClick()
            waitFor(text(R.string.bon_list_empty))
        }
        // Opened after the first scenario has closed, under the app's own database name, to read
        // what the welcome screen saved.
        val db = Room.databaseBuilder(context, AppDatabase::class.java, AppDatabase.DB_NAME).build()
        val company = runBlocking { db.companyDao().get()!! }
        db.close()
        // The expected row shows the EVTC number trimmed, the plate upper-cased, the default
        // driver taken from the manager name and the country set to France.
        assertEquals(listOf("VTC Paris", "Jean Dupont", "EVTC075", "AB-123-CD", "Jean Dupont", "France"),
            with(company) { listOf(name, managerName, evtcNumber, defaultVehiclePlate, defaultDriverName, country) })
        // Finishing the form also turns on tax opt-out in the country settings.
        assertTrue(runBlocking { CountryPreferences(context).settings.first().taxOptedOut })

        // A second launch of the same install must skip the welcome screen.
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("VTC Paris")
            listOf(R.string.nav_bons, R.string.nav_invoices, R.string.nav_clients, R.string.nav_stats)
                .forEach { waitFor(text(it)) }
            assertTrue(compose.onAllNodesWithText(text(R.string.welcome_title)).fetchSemanticsNodes().isEmpty())
        }
    }
}

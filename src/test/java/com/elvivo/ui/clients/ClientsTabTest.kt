/*
 * Starts MainActivity on a fresh install and fills the welcome form with business name, manager,
 * EVTC number and plate, then starts. It opens the clients tab from the bottom bar. Because no
 * client exists yet, it expects the empty-list message and the search field. Each step waits up to
 * ten seconds for its text in the semantics tree.
 */
package com.elvivo.ui.clients

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.elvivo.MainActivity
import com.elvivo.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ClientsTabTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int) = compose.activity.getString(id)

    @Test
    fun clientsTabOpensFromTheBottomBar() {
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text(R.string.welcome_start)).fetchSemanticsNodes().isNotEmpty() }
        listOf(R.string.welcome_business_name to "VTC Test", R.string.welcome_manager_name to "Ali",
            R.string.welcome_evtc_number to "EVTC075", R.string.welcome_vehicle_plate to "AB-123-CD")
            .forEach { (label, value) -> compose.onNodeWithText(text(label)).performTextInput(value) }
        // The start button may lie below the fields, so it is scrolled into view before the click.
        compose.onNodeWithText(text(R.string.welcome_start)).performScrollTo().performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text(R.string.nav_clients)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text(R.string.nav_clients)).performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text(R.string.clients_empty)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text(R.string.clients_search_hint)).assertExists()
    }
}

package com.elvivo.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Assignment
import androidx.compose.material.icons.outlined.Business
import androidx.compose.material.icons.outlined.Receipt
import androidx.compose.material.icons.outlined.TrendingUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.elvivo.R
import com.elvivo.core.country.LocalCountryProfile

/**
 * Root of the app UI.
 *
 * Waits for the startup state, provides the selected country profile, then hosts
 * the navigation graph. The graph starts on the welcome screen while onboarding is
 * still needed, otherwise on the Bons tab.
 *
 * Bottom bar tabs: Bons · Factures · Clients · Stats
 */
@Composable
fun ElviVoRoot(
    startup: StartupViewModel = hiltViewModel(),
) {
    // The state stays null until startup has read its settings; nothing is drawn until then, so
    // the start route is never picked from a guess.
    val startupState by startup.state.collectAsStateWithLifecycle()

    // Wait for startup state
    val s = startupState ?: return

    // Provided above the whole graph so every screen, including detail screens, reads the same
    // country profile.
    CompositionLocalProvider(LocalCountryProfile provides s.profile) {
        val navController = rememberNavController()
        val startRoute = if (s.needsOnboarding) "welcome" else "bons"

        // Observe the current destination for tab-bar highlighting & bottom-bar visibility
        val currentEntry by navController.currentBackStackEntryAsState()
        // Null before the graph is attached; null is not in the tab set, so the bar stays hidden
        // until a tab destination is shown.
        val currentRoute = currentEntry?.destination?.route

        // The four bottom-bar tab routes. Used to decide when to show the bar.
        val tabs = setOf("bons", "invoices", "clients", "stats")

        // Navigate to a tab while preserving state from the Bons destination.
        fun switchTab(navController: NavHostController, route: String) {
            navController.navigate(route) {
                // Popping back to "bons" and saving state lets each tab keep its own back stack,
                // so leaving a tab and coming back restores it as it was left rather than stacking
                // tabs on each other.
                popUpTo("bons") {
                    saveState = true
                }
                // Tapping the tab already shown reuses the top entry instead of pushing a
                // duplicate.
                launchSingleTop = true
                restoreState = true
            }
        }

        Scaffold(
            bottomBar = {
                if (currentRoute in tabs) {
                    NavigationBar {
                        // This list fixes the left-to-right order of the bar; any route not named
                        // in the branches below gets the Stats icon and label.
                        listOf("bons", "invoices", "clients", "stats").forEach { route ->
                            val (icon, label) = when (route) {
                                "bons" -> Icons.Outlined.Receipt to stringResource(R.string.nav_bons)
                                "invoices" -> Icons.Outlined.Assignment to stringResource(R.string.nav_invoices)
                                "clients" -> Icons.Outlined.Business to stringResource(R.string.nav_clients)
                                else -> Icons.Outlined.TrendingUp to stringResource(R.string.nav_stats)
                            }
                            // Selection is an exact route match, so only one tab is highlighted at
                            // a time.
                            NavigationBarItem(
                                selected = currentRoute == route,
                                onClick = { switchTab(navController, route) },
                                icon = { Icon(icon, contentDescription = label) },
                                label = {
                                    Text(
                                        label,
                                        maxLines = 1,
                                        softWrap = false,
                                        overflow = TextOverflow.Clip,
                                        style = MaterialTheme.typography.labelSmall,
                                    )
                                },
                            )
                        }
                    }
                }
            },
        ) { innerPadding ->
            ElviVoRootNavHost(navController, startRoute)(innerPadding)
        }
    }
}

/*
 * Hosts StatsScreen as a destination and sends its settings action to the settings route; the
 * lambda is remembered per controller, so recompositions reuse it.
 */
package com.elvivo.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController

import com.elvivo.ui.stats.StatsScreen

@Composable
internal fun StatsDestination(
    navController: NavHostController,
    animatedContentScope: AnimatedContentScope,
) {
    val onSettings = remember(navController) {
        { navController.navigate("settings") }
    }
    StatsScreen(onSettings = onSettings)
}

/*
 * Supplies the composable content for the help route, whose only action pops this entry to return
 * to the previous screen.
 */
package com.elvivo.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.elvivo.ui.help.HelpScreen

internal fun HelpDestination(navController: NavHostController):
  @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
  HelpScreen(onBack = { navController.popBackStack() })
}

/*
 * Supplies the composable content for the settings route, mapping each settings action to a push
 * of a fixed route name, while back pops this entry.
 */
package com.elvivo.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.elvivo.ui.settings.SettingsScreen

internal fun SettingsDestination(navController: NavHostController):
  @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
  SettingsScreen(
    onBack = { navController.popBackStack() },
    onOpenImport = { navController.navigate("import") },
    onOpenExport = { navController.navigate("export") },
    onOpenBackup = { navController.navigate("backup") },
    onOpenCompany = { navController.navigate("company") },
    onOpenSecurity = { navController.navigate("security") },
    onOpenHelp = { navController.navigate("help") },
  )
}

/*
 * Supplies the composable content for the import route; its back action pops this entry, returning
 * to the previous back stack entry.
 */
package com.elvivo.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.elvivo.ui.csvimport.ImportScreen

internal fun ImportDestination(navController: NavHostController):
  @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
  ImportScreen(onBack = { navController.popBackStack() })
}

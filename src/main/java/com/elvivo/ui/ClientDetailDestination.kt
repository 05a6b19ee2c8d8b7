/*
 * Supplies the composable content for the client detail route, taking the client id from the
 * entry's arguments and turning each screen action into a navigation call.
 */
package com.elvivo.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.elvivo.ui.clients.detail.ClientDetailScreen
import com.elvivo.ui.navigation.Routes

internal fun ClientDetailDestination(navController: NavHostController):
  @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
  // Nothing is shown when the entry carries no arguments.
  backStackEntry.arguments?.let { arguments ->
    val clientId = arguments.getLong("clientId")
    // Back pops this entry; the other actions push routes built by Routes, and an absent clientId
    // key reads as 0 from the Bundle.
    ClientDetailScreen(
      onBack = { navController.popBackStack() },
      onNewBon = { navController.navigate(Routes.createBonForClient(clientId)) },
      onOpenBon = { bonId -> navController.navigate(Routes.bonDetail(bonId)) },
      onOpenInvoice = { invoiceId -> navController.navigate(Routes.detail(invoiceId)) },
    )
  }
}

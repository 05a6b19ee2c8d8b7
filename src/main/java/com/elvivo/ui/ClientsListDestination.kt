/*
 * Supplies the composable content for the clients list route, which navigates to a client's detail
 * route by id or to the settings route by its literal name.
 */
package com.elvivo.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.elvivo.ui.clients.list.ClientsListScreen
import com.elvivo.ui.navigation.Routes

internal fun ClientsListDestination(navController: NavHostController):
  @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
  ClientsListScreen(
    onClientClick = { id -> navController.navigate(Routes.clientDetail(id)) },
    onSettingsClick = { navController.navigate("settings") },
  )
}

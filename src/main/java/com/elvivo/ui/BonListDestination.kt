/*
 * Hosts BonListScreen and turns its three user actions into navigation: creating a bon, opening
 * one bon's detail route by its id, and opening settings.
 */
package com.elvivo.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController

import com.elvivo.ui.bons.list.BonListScreen
import com.elvivo.ui.navigation.Routes

@Composable
internal fun BonListDestination(
    navController: NavHostController,
    animatedContentScope: AnimatedContentScope,
) {
    // Each callback is remembered per controller, so every recomposition passes the same lambda
    // instances to BonListScreen.
    val onCreateBon = remember(navController) {
        { navController.navigate("bons/create") }
    }
    val onBonClick = remember(navController) {
        { id: Long -> navController.navigate(Routes.bonDetail(id)) }
    }
    val onSettings = remember(navController) {
        { navController.navigate("settings") }
    }
    BonListScreen(onCreateBon, onBonClick, onSettings)
}

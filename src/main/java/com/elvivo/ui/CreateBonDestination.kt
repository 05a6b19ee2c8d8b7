/*
 * Hosts CreateBonScreen, wiring back to a plain pop and a finished creation to the new bon's
 * detail route.
 */
package com.elvivo.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController

import com.elvivo.ui.bons.create.CreateBonScreen
import com.elvivo.ui.navigation.Routes

@Composable
internal fun CreateBonDestination(
    navController: NavHostController,
    animatedContentScope: AnimatedContentScope,
) {
    val onBack = remember(navController) {
        {
            navController.popBackStack()
            Unit
        }
    }
    val onBonCreated = remember(navController) {
        { id: Long ->
            navController.navigate(Routes.bonDetail(id)) {
                // Pops the create entry, itself included, so going back from the detail screen
                // skips the finished form; the string names the create route pattern with its
                // clientId argument.
                popUpTo("bons/create?clientId={clientId}") { inclusive = true }
            }
            Unit
        }
    }
    CreateBonScreen(onBack = onBack, onBonCreated = onBonCreated)
}

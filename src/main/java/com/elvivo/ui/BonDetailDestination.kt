/*
 * Shows the detail of one bon, read from the back stack entry's "bonId" argument, and turns its
 * screen callbacks into navigation calls on the shared controller.
 */
package com.elvivo.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.elvivo.ui.bons.detail.BonDetailScreen
import com.elvivo.ui.navigation.Routes

class BonDetailDestination(private val navController: NavHostController) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // The elvis operator only fires when the entry has no arguments bundle, and then nothing
        // is drawn; a bundle without the key reads as 0.
        val bonId = entry.arguments?.getLong("bonId") ?: return

        BonDetailScreen(
            onNavigateBack = { navController.popBackStack() },
            onCreateInvoice = {
                navController.navigate(Routes.createFromBon(bonId))
            },
            onInvoiceClick = { id ->
                navController.navigate(Routes.detail(id))
            }
        )
    }
}

/*
 * Hosts SecurityScreen as a destination whose back action pops this entry off the controller's
 * back stack.
 */
package com.elvivo.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController

import com.elvivo.ui.security.SecurityScreen

@Composable
internal fun SecurityDestination(
    navController: NavHostController,
    animatedContentScope: AnimatedContentScope,
) {

    val onBack = remember(navController) {
        {
            navController.popBackStack()
            // Makes the lambda's type () -> Unit by discarding popBackStack's Boolean result.
            Unit
        }
    }
    SecurityScreen(onBack = onBack)
}

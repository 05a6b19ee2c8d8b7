/*
 * Hosts the invoice creation screen: back pops it, and a created invoice replaces it with that
 * invoice's detail.
 */
package com.elvivo.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.elvivo.ui.invoices.create.CreateInvoiceScreen
import com.elvivo.ui.navigation.Routes

class CreateInvoiceDestination(private val navController: NavHostController) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        CreateInvoiceScreen(
            onNavigateBack = { navController.popBackStack() },
            onInvoiceCreated = { id ->
                // Opens the new invoice's detail and takes the create screen off the back stack.
                navController.navigate(Routes.detail(id)) {
                    // The string must match the route pattern the create destination was
                    // registered with, optional bonId query included, or no entry is popped.
                    // Inclusive also removes the create entry, so back from detail returns to
                    // whatever opened create, such as the list or a bon.
                    popUpTo("invoices/create?bonId={bonId}") { inclusive = true }
                }
            }
        )
    }
}

/*
 * Starting point for invoices, mapping the list screen's create, open and settings actions onto
 * routes.
 */
package com.elvivo.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.elvivo.ui.invoices.list.InvoiceListScreen
import com.elvivo.ui.navigation.Routes

class InvoiceListDestination(private val navController: NavHostController) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry
    ){
        InvoiceListScreen(
            onCreateInvoice = { navController.navigate("invoices/create") },
            onInvoiceClick = { id -> navController.navigate(Routes.detail(id)) },
            onSettingsClick = { navController.navigate("settings") }
        )
    }
}

package com.elvivo.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.elvivo.ui.invoices.detail.InvoiceDetailScreen
import com.elvivo.ui.navigation.Routes
import com.elvivo.ui.welcome.WelcomeScreen

/**
 * Holds one controller and start route so the host can be called like a composable function. Every
 * screen receives this same controller to navigate.
 */
internal class ElviVoRootNavHost(
    private val navController: NavHostController,
    private val start: String,
) {
    /**
     * innerPadding is applied once around the whole host, so every destination is inset by the
     * same padding.
     */
    @Composable
    operator fun invoke(
        innerPadding: PaddingValues,
    ) {
        // start has to equal one of the route strings registered below, because a start
        // destination must be a route that exists in the graph.
        NavHost(
            navController = navController,
            startDestination = start,
            modifier = Modifier.padding(innerPadding),
            // The graph is rebuilt only when the controller instance changes.
            builder = remember(navController) {
                { graph: NavGraphBuilder ->
                    graph.composable(
                        "welcome",
                        arguments = emptyList(),
                        deepLinks = emptyList(),
                        content = {
                            WelcomeScreen(
                                onFinished = {
                                    navController.navigate("bons") {
                                        // Removing "welcome" inclusively makes "bons" the root, so
                                        // Back from Bons leaves the app instead of returning to
                                        // onboarding, and tab switches find "bons" to pop to.
                                        popUpTo("welcome") { inclusive = true }
                                    }
                                },
                            )
                        },
                    )
                    graph.composable(
                        "bons",
                        arguments = emptyList(),
                        deepLinks = emptyList(),
                        content = { BonListDestination(navController, this) },
                    )
                    // Same optional pattern: "invoices/create" without a query gives bonId 0L.
                    graph.composable(
                        "invoices/create?bonId={bonId}",
                        arguments = listOf(
                            navArgument("bonId", { type = NavType.LongType; defaultValue = 0L }),
                        ),
                        deepLinks = emptyList(),
                        content = { CreateInvoiceDestination(navController)(this, it) },
                    )
                    // invoiceId is required and typed Long, like the bon detail route.
                    graph.composable(
                        "invoices/{invoiceId}",
                        arguments = listOf(navArgument("invoiceId", { type = NavType.LongType })),
                        deepLinks = emptyList(),
                        content = { entry ->
                            val id = entry.arguments?.getLong("invoiceId") ?: return@composable
                            InvoiceDetailScreen(
                                invoiceId = id,
                                onBack = { navController.popBackStack() },
                                onOpenInvoice = { invoiceId -> navController.navigate(Routes.detail(invoiceId)) },
                                onOpenBon = { bonId -> navController.navigate(Routes.bonDetail(bonId)) },
                            )
                        },
                    )
                    Unit
                }
            },
        )
    }
}

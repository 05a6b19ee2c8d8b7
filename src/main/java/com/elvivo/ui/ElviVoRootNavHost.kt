/*
 * Declares the app's root navigation graph. A class holds a NavHostController and a start route,
 * and its composable invoke places a NavHost inside the given inner padding. Each string route is
 * tied to a screen, and screens move between routes only through the shared controller, by
 * navigate or popBackStack. Routes with braces carry Long arguments read from the back-stack
 * entry, and query-style routes fall back to 0L when the argument is left out. The start route
 * must match one of the routes registered here, or NavHost cannot resolve its start destination.
 */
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
import com.elvivo.ui.welcome.WelcomeScreen
import com.elvivo.ui.invoices.detail.InvoiceDetailScreen
import com.elvivo.ui.navigation.Routes

/**
 * Every destination shares this one controller, so all moves act on a single back stack. The start
 * value is used only as the NavHost startDestination.
 */
internal class ElviVoRootNavHost(
    private val navController: NavHostController,
    private val start: String,
) {
    /**
     * Being an operator invoke, an instance is called like a function, as
     * rootNavHost(innerPadding). The padding is applied once to the whole host, so every
     * destination is offset by the same amount.
     */
    @Composable
    operator fun invoke(
        innerPadding: PaddingValues,
    ) {
        // The builder is passed as a named value, not a trailing lambda. This lets it be held in
        // remember, and a new controller instance recreates the lambda along with the controller
        // it captures.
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
                                        // Popping up to and including "welcome" removes it from
                                        // the back stack. Back from the list then leaves the graph
                                        // instead of showing the welcome screen again.
                                        popUpTo("welcome") { inclusive = true }
                                    }
                                },
                            )
                        },
                    )
                    // Destinations here take three forms. Some are called with the content scope
                    // receiver (this). Others return a content lambda that is invoked with the
                    // scope and the back-stack entry. Others are passed as the content lambda
                    // itself.
                    graph.composable(
                        "bons",
                        arguments = emptyList(),
                        deepLinks = emptyList(),
                        content = { BonListDestination(navController, this) },
                    )
                    // The query form makes clientId optional. Navigating to "bons/create" alone
                    // gives clientId = 0L, while "bons/create?clientId=7" gives 7L.
                    graph.composable(
                        "bons/create?clientId={clientId}",
                        arguments = listOf(
                            navArgument("clientId", { type = NavType.LongType; defaultValue = 0L }),
                        ),
                        deepLinks = emptyList(),
                        content = { CreateBonDestination(navController, this) },
                    )
                    // bonId is required and has no default, so the path must supply it; for
                    // example, "bons/42" gives 42L.
                    graph.composable(
                        "bons/{bonId}",
                        arguments = listOf(navArgument("bonId", { type = NavType.LongType })),
                        deepLinks = emptyList(),
                        content = { BonDetailDestination(navController)(this, it) },
                    )
                    graph.composable(
                        "invoices",
                        arguments = emptyList(),
                        deepLinks = emptyList(),
                        content = { InvoiceListDestination(navController)(this, it) },
                    )
                    // This follows the same optional pattern as bon creation: "invoices/create"
                    // gives bonId = 0L, and "invoices/create?bonId=5" gives 5L.
                    graph.composable(
                        "invoices/create?bonId={bonId}",
                        arguments = listOf(
                            navArgument("bonId", { type = NavType.LongType; defaultValue = 0L }),
                        ),
                        deepLinks = emptyList(),
                        content = { CreateInvoiceDestination(navController)(this, it) },
                    )
                    // getLong returns a primitive, so the elvis return only happens when the entry
                    // has no arguments bundle, and then nothing is drawn. The callbacks build
                    // their targets through Routes rather than literal strings.
                    graph.composable(
                        "invoices/{invoiceId}",
                        arguments = listOf(navArgument("invoiceId", { type = NavType.LongType })),
                        deepLinks = emptyList(),
                        content = { backStackEntry ->
                            val id = backStackEntry.arguments?.getLong("invoiceId") ?: return@composable
                            InvoiceDetailScreen(
                                invoiceId = id,
                                onBack = { navController.popBackStack() },
                                onOpenInvoice = { invoiceId -> navController.navigate(Routes.detail(invoiceId)) },
                                onOpenBon = { bonId ->
                                    navController.navigate(Routes.bonDetail(bonId))
                                },
                            )
                        },
                    )
                    // Passed without a wrapping lambda, ClientsListDestination(navController) runs
                    // once while the graph is built, and its result is used directly as the
                    // content lambda. The same holds for the next four routes.
                    graph.composable(
                        "clients",
                        arguments = emptyList(),
                        deepLinks = emptyList(),
                        content = ClientsListDestination(navController),
                    )
                    graph.composable(
                        "clients/{clientId}",
                        arguments = listOf(navArgument("clientId", { type = NavType.LongType })),
                        deepLinks = emptyList(),
                        content = ClientDetailDestination(navController),
                    )
                    graph.composable(
                        "settings",
                        arguments = emptyList(),
                        deepLinks = emptyList(),
                        content = SettingsDestination(navController),
                    )
                    graph.composable(
                        "help",
                        arguments = emptyList(),
                        deepLinks = emptyList(),
                        content = HelpDestination(navController),
                    )
                    graph.composable(
                        "import",
                        arguments = emptyList(),
                        deepLinks = emptyList(),
                        content = ImportDestination(navController),
                    )
                    // From here on, the destinations are called inside a content lambda on every
                    // composition, receiving the controller and the content scope.
                    graph.composable(
                        "export",
                        arguments = emptyList(),
                        deepLinks = emptyList(),
                        content = { ExportScreenDestination(navController, this) },
                    )
                    graph.composable(
                        "backup",
                        arguments = emptyList(),
                        deepLinks = emptyList(),
                        content = { BackupScreenDestination(navController, this) },
                    )
                    graph.composable(
                        "company",
                        arguments = emptyList(),
                        deepLinks = emptyList(),
                        content = { CompanyInfoDestination(navController, this) },
                    )
                    graph.composable(
                        "security",
                        arguments = emptyList(),
                        deepLinks = emptyList(),
                        content = { SecurityDestination(navController, this) },
                    )
                    graph.composable(
                        "stats",
                        arguments = emptyList(),
                        deepLinks = emptyList(),
                        content = { StatsDestination(navController, this) },
                    )
                    // The explicit Unit makes the lambda's final value match the builder's Unit
                    // return type.
                    Unit
                }
            },
        )
    }
}

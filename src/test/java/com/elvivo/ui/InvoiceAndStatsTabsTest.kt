/*
 * Runs the app from MainActivity over its real database file. Before launch, the test fills that
 * file with one company, one client and one issued invoice. It then opens the invoices tab and
 * waits for invoice 1 and the client's name. A query that matches nothing must show the
 * empty-query message. Finally it opens the stats tab to find the revenue figure and the
 * top-clients heading. The compose rule is empty because the activity comes from ActivityScenario,
 * and waitForText polls the semantics tree because the screens fill in asynchronously.
 */
package com.elvivo.ui

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.room.Room
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.elvivo.MainActivity
import com.elvivo.R
import com.elvivo.data.local.AppDatabase
import com.elvivo.data.local.Seed
import com.elvivo.data.local.entity.ClientEntity
import com.elvivo.data.local.entity.PaymentMethod
import com.elvivo.data.repository.DraftLine
import com.elvivo.data.repository.InvoiceLedger
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** From the app's start: the Factures tab lists the invoices, the Stats tab shows their figures. */
@RunWith(AndroidJUnit4::class)
class InvoiceAndStatsTabsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val ctx = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Polls for up to ten seconds until at least one node shows the text, then fails.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test fun tabsShowTheIssuedInvoices() {
        // The app's own database file, filled before the app opens it.
        val db = Room.databaseBuilder(ctx, AppDatabase::class.java, AppDatabase.DB_NAME)
            .addMigrations(AppDatabase.MIGRATION_1_2).build()
        runBlocking {
            db.companyDao().insert(Seed.company.copy(name = "VTC Test"))
            val client = db.clientDao().insert(ClientEntity(name = "Jean Martin"))
            val now = System.currentTimeMillis()
            // Issued through InvoiceLedger directly, which needs only the database and its DAOs;
            // both dates are the current time.
            InvoiceLedger(db, db.invoiceDao(), db.companyDao(), db.auditDao()).issue(
                client, listOf(DraftLine("Course", null, 1, 4500, 100)), PaymentMethod.CASH,
                taxOptedOut = false, currency = "EUR", comment = null, linkedBonId = null,
                clientSiret = null, issueDate = now, dueDate = now
            )
        }
        // Closed before launch so that the app opens the file itself and sees the rows written
        // here.
        db.close()
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText(ctx.getString(R.string.nav_invoices))
            compose.onNodeWithText(ctx.getString(R.string.nav_invoices)).performClick()
            waitForText(ctx.getString(R.string.invoice_list_invoice_n, 1))
            compose.onNodeWithText("Jean Martin").assertExists()
            // "zzz" matches nothing, so the list is replaced by the message that quotes the query.
            compose.onNodeWithText(ctx.getString(R.string.invoice_list_search_hint)).performTextInput("zzz")
            waitForText(ctx.getString(R.string.invoice_list_empty_query, "zzz"))

            compose.onNodeWithText(ctx.getString(R.string.nav_stats)).performClick()
            waitForText(ctx.getString(R.string.stats_kpi_revenue_ttc))
            compose.onNodeWithText(ctx.getString(R.string.stats_top_clients)).assertExists()
        }
    }
}

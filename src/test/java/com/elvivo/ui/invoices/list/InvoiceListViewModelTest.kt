/*
 * Checks InvoiceListViewModel's period filter, text search and sort over a fixed ledger, which
 * setUp builds on a fresh in-memory database. The main dispatcher is replaced with an unconfined
 * test dispatcher so view-model coroutines run immediately. Each assertion reads the state through
 * settled, which waits for the first emission that reflects the requested period, query and order.
 * Rows follow all the filters, while revenue and count follow only the period.
 */
package com.elvivo.ui.invoices.list

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.elvivo.core.backup.BackupManager
import com.elvivo.data.local.AppDatabase
import com.elvivo.data.local.Seed
import com.elvivo.data.local.entity.ClientEntity
import com.elvivo.data.preferences.BackupPreferences
import com.elvivo.data.preferences.CountryPreferences
import com.elvivo.data.repository.CompanyRepository
import com.elvivo.data.repository.DraftLine
import com.elvivo.data.repository.InvoiceRepository
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** Three invoices over two months (and one a year ago), one of them credited this month. */
@RunWith(AndroidJUnit4::class)
class InvoiceListViewModelTest {
    private lateinit var db: AppDatabase
    private lateinit var vm: InvoiceListViewModel
    /**
     * This is the last day of the previous month (the first of this month minus one day), so
     * invoice 2 always falls in the previous month whatever today is.
     */
    private val lastMonth = LocalDate.now().withDayOfMonth(1).minusDays(1)

    @Before fun setUp() = runBlocking {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        db = Room.inMemoryDatabaseBuilder(ctx, AppDatabase::class.java).allowMainThreadQueries().build()
        db.companyDao().insert(Seed.company.copy(name = "VTC Test"))
        val repo = InvoiceRepository(
            db, db.invoiceDao(), db.companyDao(), db.auditDao(),
            BackupManager(ctx, BackupPreferences(ctx), db, CoroutineScope(Dispatchers.IO)), CountryPreferences(ctx)
        )
        val martin = db.clientDao().insert(ClientEntity(name = "Jean Martin"))
        val durand = db.clientDao().insert(ClientEntity(name = "Paul Durand"))
        suspend fun issue(client: Long, ttc: Long, date: Long) =
            repo.issue(client, listOf(DraftLine("Course", null, 1, ttc, 100)), issueDate = date)
        // 400 days back always lies outside both the current month and the current year, so
        // invoice 1 appears only under ALL.
        val old = issue(martin, 2000, System.currentTimeMillis() - 400L * 86_400_000)   // n° 1
        issue(durand, 3000, lastMonth.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()) // n° 2
        issue(martin, 5000, System.currentTimeMillis())                                   // n° 3
        // The credit note is dated now, so it offsets invoice 1's 2000 cents in this month's
        // revenue.
        repo.issueCreditNote(old)                                                         // n° 4, now
        vm = InvoiceListViewModel(repo, CompanyRepository(db.companyDao()))
    }

    @After fun tearDown() {
        db.close()
        Dispatchers.resetMain()
    }

    /**
     * After a setter call the flow can still emit earlier states. This waits up to five seconds
     * for one that matches every requested filter and has a loaded company name.
     */
    private fun settled(period: InvoicePeriod, query: String = "", newestFirst: Boolean = true) = runBlocking {
        withTimeout(5_000) {
            vm.state.first { it.companyName.isNotEmpty() && it.period == period && it.query == query && it.newestFirst == newestFirst }
        }
    }

    private fun InvoiceListUiState.numbers() = rows.map { it.item.invoice.number }

    @Test fun periodsFilterRowsAndTotalsCountCreditNotesNegative() {
        // In January the previous month belongs to last year, so invoice 2 drops out of the YEAR
        // period.
        val inYear = lastMonth.year == LocalDate.now().year
        var s = settled(InvoicePeriod.MONTH)
        assertEquals(listOf(4, 3), s.numbers())
        // This month holds invoice 3 for 5000 and the credit note for 2000, which gives 3000.
        assertEquals(5000L - 2000, s.revenueCents)
        assertEquals(2, s.count)

        vm.setPeriod(InvoicePeriod.YEAR)
        s = settled(InvoicePeriod.YEAR)
        assertEquals(if (inYear) listOf(4, 3, 2) else listOf(4, 3), s.numbers())
        assertEquals(if (inYear) 6000L else 3000L, s.revenueCents)

        vm.setPeriod(InvoicePeriod.ALL)
        s = settled(InvoicePeriod.ALL)
        assertEquals(listOf(4, 3, 2, 1), s.numbers())
        // 2000 + 3000 + 5000 − 2000 = 8000.
        assertEquals(8000L, s.revenueCents)
        assertEquals(4, s.count)
        // Only the invoice cancelled by the credit note carries the marker.
        assertEquals(listOf(false, false, false, true), s.rows.map { it.credited })
    }

    @Test fun searchNarrowsRowsNotTotalsAndSortFlips() {
        vm.setPeriod(InvoicePeriod.ALL)
        vm.setQuery("martin")
        assertEquals(listOf(4, 3, 1), settled(InvoicePeriod.ALL, "martin").numbers())
        vm.setQuery("2")
        assertEquals(listOf(2), settled(InvoicePeriod.ALL, "2").numbers())
        vm.setQuery("zzz")
        val none = settled(InvoicePeriod.ALL, "zzz")
        assertEquals(emptyList<Int>(), none.numbers())
        // Searching narrows only the rows; revenue and count stay at the ALL figures of 8000 and
        // 4.
        assertEquals(8000L to 4, none.revenueCents to none.count)

        vm.setQuery("")
        vm.toggleSort()
        // With the query cleared, flipping the sort lists the oldest invoice first.
        assertEquals(listOf(1, 2, 3, 4), settled(InvoicePeriod.ALL, newestFirst = false).numbers())
    }
}

/*
 * Checks StatsViewModel's revenue figures and rankings over a ledger built in setUp. Invoice A
 * goes to one client this month and is later credited in full. Invoice B goes to the other client
 * this month with two lines, and invoice C to that client last month. A fourth invoice this month
 * is forced to CANCELLED through the DAO. The test sets each period in turn and waits through
 * settled for matching state; the figures grow by C's amount when last month falls in the period.
 */
package com.elvivo.ui.stats

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.elvivo.core.backup.BackupManager
import com.elvivo.data.local.AppDatabase
import com.elvivo.data.local.Seed
import com.elvivo.data.local.entity.ClientEntity
import com.elvivo.data.local.entity.InvoiceStatus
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

@RunWith(AndroidJUnit4::class)
class StatsViewModelTest {
    private lateinit var db: AppDatabase
    private lateinit var vm: StatsViewModel
    private val today = LocalDate.now()
    /**
     * The last day of the previous month, where invoice C is dated at noon.
     */
    private val lastMonth = today.withDayOfMonth(1).minusDays(1)

    @Before fun setUp() = runBlocking {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        db = Room.inMemoryDatabaseBuilder(ctx, AppDatabase::class.java).allowMainThreadQueries().build()
        db.companyDao().insert(Seed.company.copy(name = "VTC Test"))
        val prefs = CountryPreferences(ctx)
        val repo = InvoiceRepository(
            db, db.invoiceDao(), db.companyDao(), db.auditDao(),
            BackupManager(ctx, BackupPreferences(ctx), db, CoroutineScope(Dispatchers.IO)), prefs
        )
        val martin = db.clientDao().insert(ClientEntity(name = "Jean Martin"))
        val durand = db.clientDao().insert(ClientEntity(name = "Paul Durand"))
        val now = System.currentTimeMillis()
        val course = { ttc: Long -> DraftLine("Course", null, 1, ttc, 100) }
        val a = repo.issue(martin, listOf(course(11000)), issueDate = now)
        // B is 5500 plus two units of 1100, so 7700 TTC, which at 100 permille is 7000 HT and 700
        // VAT.
        repo.issue(durand, listOf(course(5500), DraftLine("Attente", null, 2, 1100, 100)), issueDate = now)
        repo.issue(durand, listOf(course(3300)), issueDate = lastMonth.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())
        val cancelled = repo.issue(martin, listOf(course(2200)), issueDate = now)
        // The status is changed on the stored row, bypassing the repository, so the cancelled
        // state is the only thing that differs from a normal invoice.
        db.invoiceDao().update(db.invoiceDao().get(cancelled)!!.copy(status = InvoiceStatus.CANCELLED))
        repo.issueCreditNote(a)
        vm = StatsViewModel(repo, prefs, CompanyRepository(db.companyDao()))
    }

    @After fun tearDown() {
        db.close()
        Dispatchers.resetMain()
    }

    private fun settled(p: StatsPeriod) = runBlocking {
        withTimeout(5_000) { vm.state.first { it.companyName.isNotEmpty() && it.period == p } }
    }

    /** Month: A credited away, B counts, the cancelled one not; last month's C joins the wider periods. */
    @Test fun figuresPerPeriodSkipCancelledAndSubtractCreditNotes() {
        val withC = mapOf(
            StatsPeriod.MONTH to false,
            StatsPeriod.QUARTER to (lastMonth.year == today.year && (lastMonth.monthValue - 1) / 3 == (today.monthValue - 1) / 3),
            StatsPeriod.YEAR to (lastMonth.year == today.year),
        )
        withC.forEach { (p, c) ->
            vm.setPeriod(p)
            val s = settled(p)
            val extra = if (c) 1 else 0
            assertEquals(p.name, 7700L + 3300 * extra, s.revenueTtcCents)
            assertEquals(p.name, 7000L + 3000 * extra, s.revenueHtCents)
            assertEquals(p.name, 700L + 300 * extra, s.vatCents)
            assertEquals(p.name, 1 + extra, s.invoiceCount)
            assertEquals(p.name, s.revenueTtcCents / s.invoiceCount, s.averageTicketCents)
            // Only the second client ranks, because the first client's invoice is offset by its
            // credit note and their other invoice is cancelled.
            assertEquals(p.name, listOf(TopClient("Paul Durand", 7700L + 3300 * extra)), s.topClients)
            // Attente counts its quantity of 2 for 2200 cents. In the month, Course counts only
            // B's line, because A's is credited away.
            assertEquals(
                p.name,
                listOf(TopProduct("Course", 1 + extra, 5500L + 3300 * extra), TopProduct("Attente", 2, 2200)),
                s.topProducts
            )
            assertEquals(true, s.hasData)
        }
    }
}

/*
 * Exercises the invoice repository against an in-memory Room database seeded with one company and
 * one client. setUp builds the repository with a backup manager whose scope is already cancelled.
 * Every test issues invoices through the issue helper, then reads them back through the
 * repository, the company DAO's number counter or raw SQL on the audit table. Together the tests
 * pin down gapless numbering shared by invoices and credit notes, the refusal of a second credit
 * note for one invoice, and the hash chain linking audit entries.
 */
package com.elvivo.data.repository

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.elvivo.core.backup.BackupManager
import com.elvivo.data.local.AppDatabase
import com.elvivo.data.local.Seed
import com.elvivo.data.local.entity.ClientEntity
import com.elvivo.data.local.entity.InvoiceType
import com.elvivo.data.local.entity.PaymentMethod
import com.elvivo.data.preferences.BackupPreferences
import com.elvivo.data.preferences.CountryPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class InvoiceRepositoryTest {
    private lateinit var db: AppDatabase
    private lateinit var repo: InvoiceRepository
    /**
     * Id returned by the client insert in setUp; every invoice issued here is billed to it.
     */
    private var clientId = 0L

    @Before fun setUp() = runBlocking {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        db.companyDao().insert(Seed.company.copy(name = "VTC Test"))
        clientId = db.clientDao().insert(ClientEntity(name = "Jean Martin"))
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A cancelled scope: the automatic backup after an issue does nothing here.
        val scope = CoroutineScope(Job().apply { cancel() })
        repo = InvoiceRepository(
            db, db.invoiceDao(), db.companyDao(), db.auditDao(),
            BackupManager(context, BackupPreferences(context), db, scope), CountryPreferences(context)
        )
    }

    @After fun tearDown() = db.close()

    /**
     * Issues one line at a fixed issue date. The default of 5000 cents is why the credit note in
     * the second test is expected at -5000.
     */
    private suspend fun issue(ttc: Long = 5000) = repo.issue(
        clientId, listOf(DraftLine("Course", null, 1, ttc, 100)), PaymentMethod.CASH,
        taxOptedOut = false, currency = "EUR", issueDate = 1_000L
    )

    @Test fun numbersRunWithoutGaps() = runBlocking {
        val ids = List(3) { issue() }
        assertEquals(listOf(1, 2, 3), ids.map { repo.get(it)!!.invoice.number })
        // Three issues took numbers 1 to 3, so the counter now points at 4.
        assertEquals(4, db.companyDao().peekNextInvoiceNumber())
        val all = repo.observeAll().first()
        assertEquals(3, all.size)
        assertEquals("Jean Martin", all[0].client?.name)
        assertEquals(5000L, all[0].lines.single().lineTtcCents)
        assertEquals("VTC Test", all[0].invoice.companyNameAtIssue)
    }

    @Test fun creditNoteLinksOriginalAndSecondIsRefused() = runBlocking {
        val original = issue()
        assertNull(repo.findCreditFor(original))
        val credit = repo.issueCreditNote(original, "erreur")
        val found = repo.findCreditFor(original)!!
        assertEquals(credit, found.id)
        assertEquals(InvoiceType.CREDIT_NOTE, found.type)
        assertEquals(-5000L, found.totalTtcCents)
        // Credit notes draw from the same counter as invoices: the original took 1, so the credit
        // note takes 2.
        assertEquals(2, found.number)
        try {
            repo.issueCreditNote(original)
            fail("second credit note accepted")
        } catch (e: CreditNoteExistsException) {
            assertEquals(credit, e.creditNoteId)
        }
        // Still 3, so the refused attempt consumed no number.
        assertEquals(3, db.companyDao().peekNextInvoiceNumber())
    }

    @Test fun auditEntriesChainOnPreviousHash() = runBlocking {
        val first = issue()
        val h1 = db.auditDao().lastHash()!!
        val second = issue()
        val h2 = db.auditDao().lastHash()!!
        val rows = db.query("SELECT invoiceId, payloadHash, previousHash FROM audit_log ORDER BY id", null)
        // A fresh cursor sits before the first row, so each element first advances it. The columns
        // are read in SELECT order: invoiceId, payloadHash, previousHash.
        val entries = rows.use { c -> List(c.count) { c.moveToNext(); Triple(c.getLong(0), c.getString(1), c.getString(2)) } }
        assertEquals(listOf(first, second), entries.map { it.first })
        // The first entry has no earlier entry to chain to.
        assertNull(entries[0].third)
        assertEquals(h1, entries[1].third)
        // lastHash gives the newest entry's payloadHash, and that same value becomes the next
        // entry's previousHash.
        assertEquals(h2, entries[1].second)
        assertEquals(64, h2.length)
    }
}

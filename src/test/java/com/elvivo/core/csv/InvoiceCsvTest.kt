/*
 * Round-trips invoices through CSV. The real repository issues documents into one in-memory
 * database; these are exported, checked line by line, shared, and then imported into a second
 * database. setUp builds two invoices and a credit note numbered 1 to 3. export drives
 * ExportViewModel and returns its file, and await idles the main looper until a view model state
 * matches. The import test also appends two broken rows and checks that importing the same file
 * again skips every number already present.
 */
package com.elvivo.core.csv

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.elvivo.core.backup.BackupManager
import com.elvivo.data.local.AppDatabase
import com.elvivo.data.local.Seed
import com.elvivo.data.local.entity.ClientEntity
import com.elvivo.data.local.entity.PaymentMethod
import com.elvivo.data.local.relation.InvoiceWithDetails
import com.elvivo.data.preferences.BackupPreferences
import com.elvivo.data.preferences.CountryPreferences
import com.elvivo.data.repository.DraftLine
import com.elvivo.data.repository.InvoiceRepository
import com.elvivo.testing.forgetFileProviderRoots
import com.elvivo.ui.csvexport.ExportUiState
import com.elvivo.ui.csvexport.ExportViewModel
import com.elvivo.ui.csvimport.ImportUiState
import com.elvivo.ui.csvimport.ImportViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class InvoiceCsvTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Every database built by newDb is kept here, so tearDown closes the source and the import
     * targets alike.
     */
    private val dbs = mutableListOf<AppDatabase>()
    private lateinit var source: AppDatabase
    private lateinit var exportVm: ExportViewModel

    /**
     * Allows main-thread queries, and gives each new database a company row before any document is
     * issued into it.
     */
    private fun newDb() = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        .also { dbs += it; runBlocking { it.companyDao().insert(Seed.company.copy(name = "VTC Test")) } }

    /** Two invoices and the credit note of the first, numbered 1 to 3; the export view model over them. */
    @Before fun setUp() = runBlocking {
        forgetFileProviderRoots()
        source = newDb()
        val repo = InvoiceRepository(
            source, source.invoiceDao(), source.companyDao(), source.auditDao(),
            BackupManager(app, BackupPreferences(app), source, CoroutineScope(SupervisorJob())), CountryPreferences(app)
        )
        val jean = source.clientDao().insert(ClientEntity(name = "Jean Martin"))
        // A name holding the separator and quotes: the expected export row wraps it in quotes and
        // doubles each inner quote.
        val dupont = source.clientDao().insert(ClientEntity(name = "Dupont; \"Fils\""))
        suspend fun issue(client: Long, ttc: Long, pay: PaymentMethod) = repo.issue(
            client, listOf(DraftLine("Course", null, 1, ttc, 100)), pay, taxOptedOut = false, currency = "EUR"
        )
        val first = issue(jean, 5500, PaymentMethod.CARD)
        issue(dupont, 12000, PaymentMethod.CASH)
        // The credit note of invoice 1 takes number 3.
        repo.issueCreditNote(first)
        exportVm = ExportViewModel(app, InvoiceCsvExporter(repo))
    }

    @After fun tearDown() = dbs.forEach { it.close() }

    /**
     * Runs up to 500 rounds of idle, check and 10 ms sleep, then fails naming the last state seen.
     */
    private fun <T> await(state: StateFlow<T>, done: (T) -> Boolean): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(state.value)) return state.value
            Thread.sleep(10)
        }
        error("still ${state.value}")
    }

    private fun export(): File {
        exportVm.export()
        val done = await(exportVm.state) { it is ExportUiState.Done } as ExportUiState.Done
        // Two invoices plus the credit note.
        assertEquals(3, done.count)
        return done.file
    }

    @Test fun exportWritesEveryDocumentAndSharesTheFile() {
        val file = export()
        assertEquals(File(app.filesDir, "exports"), file.parentFile)
        // The export starts with a byte-order mark and ends every row with CRLF, so splitting
        // leaves an empty last element.
        val lines = file.readText().removePrefix("\uFEFF").split("\r\n")
        // Both date columns expect today, the documents having just been issued. The amounts show
        // 5500 cents TTC split into 50,00 HT and 5,00 VAT, and the credit note row negated with
        // credited invoice 1 in the last column.
        val today = InvoiceCsv.formatDate(System.currentTimeMillis())
        assertEquals(
            listOf(
                "Numéro;Type;Date;Échéance;Client;Total HT;TVA;Total TTC;Devise;Paiement;Statut;Facture créditée",
                "1;INVOICE;$today;$today;Jean Martin;50,00;5,00;55,00;EUR;CARD;ISSUED;",
                "2;INVOICE;$today;$today;\"Dupont; \"\"Fils\"\"\";109,09;10,91;120,00;EUR;CASH;ISSUED;",
                "3;CREDIT_NOTE;$today;$today;Jean Martin;-50,00;-5,00;-55,00;EUR;CARD;ISSUED;1",
                "",
            ),
            lines,
        )

        // Sharing starts a chooser around ACTION_SEND. Its stream URI comes from the app's
        // FileProvider authority and points at the exported file.
        exportVm.share()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("${app.packageName}.fileprovider", uri.authority)
        assertTrue(uri.path!!.endsWith(file.name))
    }

    @Test fun importReadsTheExportBackSkipsPresentNumbersAndReportsBadRows() = runBlocking {
        val file = export()
        file.appendText("4;INVOICE;31/02/2024;01/03/2024;Paul;10,00;0,00;10,00;EUR;CASH;PAID;\r\n5;INVOICE\r\n")
        val target = newDb()
        val vm = ImportViewModel(app, InvoiceCsvImporter(target))

        vm.import(Uri.fromFile(file))
        val first = (await(vm.state) { it is ImportUiState.Done } as ImportUiState.Done).result
        assertEquals(3, first.imported)
        assertEquals(0, first.skipped)
        // The next number follows the highest imported number, 3.
        assertEquals(4, first.nextNumber)
        assertEquals(listOf("Ligne 5 : Date invalide « 31/02/2024 »", "Ligne 6 : 2 colonnes au lieu de 12"), first.errors)

        val before = source.invoiceDao().observeAllWithDetails().first()
        val after = target.invoiceDao().observeAllWithDetails().first()
        // Compares documents by their visible fields rather than row ids, which differ between the
        // two databases.
        fun List<InvoiceWithDetails>.key() = map {
            with(it.invoice) { listOf(number, type, it.client?.name, totalHtCents, totalVatCents, totalTtcCents, paymentMethod, status, InvoiceCsv.formatDate(issueDate)) }
        }
        assertEquals(before.key(), after.key())
        val byNumber = after.associateBy { it.invoice.number }
        // The credit note's link is remapped to the id that invoice 1 received in the target
        // database.
        assertEquals(byNumber[1]!!.invoice.id, byNumber[3]!!.invoice.linkedInvoiceId)
        // Clients are created by name on import, so two distinct names give two rows.
        assertEquals(2, target.clientDao().observeAll().first().size)

        vm.import(Uri.fromFile(file))
        val second = (await(vm.state) { it is ImportUiState.Done } as ImportUiState.Done).result
        // A second import brings nothing new: all three numbers are skipped, the next number stays
        // 4, and the same two errors are reported.
        assertEquals(listOf(0, 3, 4, 2), listOf(second.imported, second.skipped, second.nextNumber, second.errors.size))
        assertEquals(3, target.invoiceDao().observeAllWithDetails().first().size)
    }
}

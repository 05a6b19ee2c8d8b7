/*
 * Checks the bon detail view model and the intents built by BonShare. The in-memory database holds
 * one company, one client with an email, and one bon reserved an hour before pickup. The first
 * test lets the view model produce the bon's PDF through BonPdfGenerator, which runs on the
 * PdfDocument shadow. It follows the file into the repository and into a view intent served by the
 * FileProvider, then cancels the bon. The second test builds the send-to-client chooser in English
 * and in French and checks the subject, body, recipient and attachment.
 */
package com.elvivo.ui.bons.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.elvivo.core.pdf.BonPdfGenerator
import com.elvivo.core.pdf.BonShare
import com.elvivo.testing.forgetFileProviderRoots
import com.elvivo.data.local.AppDatabase
import com.elvivo.data.local.Seed
import com.elvivo.data.local.entity.BonStatus
import com.elvivo.data.repository.BonRepository
import com.elvivo.data.repository.ClientRepository
import com.elvivo.data.repository.CompanyRepository
import com.elvivo.data.repository.CreateBonInput
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class BonDetailViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var db: AppDatabase
    private lateinit var bonRepo: BonRepository
    private var bonId = 0L
    private val pickup = 1_750_000_000_000L

    @Before fun setUp() = runBlocking {
        // Must run before any content URI is built here, so that the provider's roots are rebuilt
        // for this test's files directory.
        forgetFileProviderRoots()
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        db.companyDao().insert(Seed.company.copy(name = "VTC Test", evtcNumber = "EVTC1"))
        bonRepo = BonRepository(db, db.bonDao(), db.companyDao())
        val clientId = ClientRepository(db.clientDao()).upsertByName("Jean Martin", email = "jm@example.com")
        // Reservation 3_600_000 ms, one hour, before pickup.
        bonId = bonRepo.create(CreateBonInput(clientId, pickup - 3_600_000L, pickup, "Gare de Lyon",
            driverName = "Paul Durand", vehiclePlate = "AB-123-CD"))
    }

    @After fun tearDown() = db.close()

    /**
     * Pumps the paused main looper until cond holds, failing after ten seconds.
     */
    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5)
        }
    }

    @Test fun pdfIsWrittenAndStoredThenCancelEndsTheBon() = runBlocking {
        val vm = BonDetailViewModel(bonRepo, CompanyRepository(db.companyDao()), BonPdfGenerator(context),
            SavedStateHandle(mapOf("bonId" to bonId)))
        // Built with a bonId, the view model writes the PDF on its own; pdfFile stays null until
        // the file is ready.
        waitFor { vm.pdfFile.value != null }
        val file = vm.pdfFile.value!!
        // Files go under filesDir/bons and are named after the bon number, which is 1 for the
        // first bon.
        assertEquals(File(File(context.filesDir, "bons"), "BON-1.pdf"), file)
        assertTrue(file.exists())
        assertEquals(file.absolutePath, bonRepo.get(bonId)!!.pdfPath)

        // The view intent arrives wrapped in EXTRA_INTENT of the intent that viewIntent returns.
        val view = BonShare.viewIntent(context, file).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/pdf", view.type)
        // The "bons" path segment maps to the bons directory under filesDir.
        assertEquals("content://com.elvivo.fileprovider/bons/BON-1.pdf", view.data.toString())

        var done = false
        vm.cancel { done = true }
        waitFor { done }
        assertEquals(BonStatus.CANCELLED, bonRepo.get(bonId)!!.status)
    }

    @Test fun confirmationIntentCarriesTheRideInTheChosenLanguage() {
        // Written under the same bons directory, so the expected URI matches the first test's.
        val file = File(context.filesDir, "bons/BON-1.pdf").apply { parentFile!!.mkdirs(); writeText("%PDF") }
        // Both languages are expected to show the same dd/MM/yyyy date.
        val date = SimpleDateFormat("dd/MM/yyyy", Locale.FRENCH).format(Date(pickup))
        for ((lang, subject, word) in listOf(
            Triple("en", "Confirmation of your chauffeur booking", "Pick-up address: Gare de Lyon"),
            Triple("fr", "Confirmation de votre réservation VTC", "Adresse de prise en charge : Gare de Lyon"),
        )) {
            val chooser = BonShare.sendToClientIntent(context, file, lang, "Jean Martin", pickup, "Gare de Lyon",
                "Paul Durand", "jm@example.com")
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals(subject, send.getStringExtra(Intent.EXTRA_SUBJECT))
            val body = send.getStringExtra(Intent.EXTRA_TEXT)!!
            // Each fragment is passed as the assertion message, so a failure names the missing
            // text.
            listOf("Jean Martin", date, word, "Paul Durand").forEach { assertTrue(it, body.contains(it)) }
            assertArrayEquals(arrayOf("jm@example.com"), send.getStringArrayExtra(Intent.EXTRA_EMAIL))
            assertEquals(Uri.parse("content://com.elvivo.fileprovider/bons/BON-1.pdf"),
                send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        }
    }
}

/*
 * Builds the shared fixture for the invoice view-model tests. It wires one in-memory Room database
 * to every repository, the PDF generator and the country preferences, and seeds a company so
 * invoices can be issued at once. Tests build view models from these fields and drive them. They
 * then call await, which pumps the main looper until the asynchronous result appears. Each test's
 * teardown closes db.
 */
package com.elvivo.ui.invoices

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.elvivo.core.backup.BackupManager
import com.elvivo.core.pdf.InvoicePdfGenerator
import com.elvivo.data.local.AppDatabase
import com.elvivo.data.local.Seed
import com.elvivo.data.preferences.BackupPreferences
import com.elvivo.data.preferences.CountryPreferences
import com.elvivo.data.repository.BonRepository
import com.elvivo.data.repository.ClientRepository
import com.elvivo.data.repository.CompanyRepository
import com.elvivo.data.repository.InvoiceRepository
import com.elvivo.testing.forgetFileProviderRoots
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** The app's repositories over an in-memory database with a company "VTC Test". */
class TestLedger {
    val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Main-thread queries are allowed because tests call DAOs and repositories from runBlocking on
     * the test thread.
     */
    val db: AppDatabase = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    val countryPrefs = CountryPreferences(context)
    val clients = ClientRepository(db.clientDao())
    val company = CompanyRepository(db.companyDao())
    val bons = BonRepository(db, db.bonDao(), db.companyDao())
    val invoices = InvoiceRepository(
        db, db.invoiceDao(), db.companyDao(), db.auditDao(),
        BackupManager(context, BackupPreferences(context), db, CoroutineScope(Dispatchers.IO)), countryPrefs
    )
    val pdf = InvoicePdfGenerator(context)

    init {
        forgetFileProviderRoots()
        // Seeding in init means the company row exists before any test issues an invoice.
        runBlocking { db.companyDao().insert(Seed.company.copy(name = "VTC Test", managerName = "Paul Durand")) }
    }

    /** Runs the main looper (where viewModelScope resumes) until [done] holds. */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // Fails with "timed out" after ten seconds, so a condition that never holds does not
            // hang the test.
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}

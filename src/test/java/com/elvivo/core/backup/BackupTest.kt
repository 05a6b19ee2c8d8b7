/*
 * Exercises BackupManager and BackupViewModel against the app's on-disk database, with the backup
 * folder in the cache directory. One test backs up by hand, issues a second invoice, restores the
 * file and reopens the database to find only the first invoice. The other checks that issuing an
 * invoice writes a backup when the automatic setting is on. Invoices go through the real
 * repository, which is given the manager so it can start backups on the shared scope.
 */
package com.elvivo.core.backup

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.os.Process
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.elvivo.MainActivity
import com.elvivo.data.local.AppDatabase
import com.elvivo.data.local.Seed
import com.elvivo.data.local.entity.ClientEntity
import com.elvivo.data.preferences.BackupPreferences
import com.elvivo.data.preferences.CountryPreferences
import com.elvivo.data.repository.DraftLine
import com.elvivo.data.repository.InvoiceRepository
import com.elvivo.ui.backup.BackupViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess

@RunWith(AndroidJUnit4::class)
class BackupTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val prefs = BackupPreferences(app)
    /**
     * The manager launches background backups here. SupervisorJob keeps one failed child from
     * cancelling the others, and issue() finds those backups as this job's children.
     */
    private val scope = CoroutineScope(SupervisorJob())
    private val folder by lazy { File(app.cacheDir, "backups") }
    private lateinit var db: AppDatabase
    private lateinit var manager: BackupManager
    private lateinit var invoices: InvoiceRepository
    /**
     * Set in setUp to the id of the single client every invoice is issued to.
     */
    private var clientId = 0L

    /** Opens the on-disk database as the app does, with the real manager and repository over it. */
    private fun open() {
        db = Room.databaseBuilder(app, AppDatabase::class.java, AppDatabase.DB_NAME).build()
        manager = BackupManager(app, prefs, db, scope)
        invoices = InvoiceRepository(db, db.invoiceDao(), db.companyDao(), db.auditDao(), manager, CountryPreferences(app))
    }

    @Before fun setUp() = runBlocking {
        open()
        db.companyDao().insert(Seed.company.copy(name = "VTC Test"))
        clientId = db.clientDao().insert(ClientEntity(name = "Jean Martin"))
        // The folder is given as a file URI to the same cache folder that backups() lists.
        prefs.setFolderUri(Uri.fromFile(folder).toString())
    }

    /**
     * Turns automatic backup off and clears the folder, since these preferences persist on disk.
     */
    @After fun tearDown() = runBlocking {
        prefs.setAutoEnabled(false)
        prefs.setFolderUri(null)
        db.close()
    }

    private fun issue() = runBlocking {
        invoices.issue(clientId, listOf(DraftLine("Course", null, 1, 5000, 100)), taxOptedOut = false, currency = "EUR")
        // Waits for the automatic backup the issue may have started.
        scope.coroutineContext[Job]!!.children.forEach { it.join() }
    }

    /**
     * listFiles returns null while the folder does not exist yet, so this gives an empty list in
     * that case.
     */
    private fun backups() = folder.listFiles().orEmpty().toList()

    /**
     * Idles the main looper between checks, so view model work posted there gets to run. Fails
     * with "timed out" after 10 s.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test fun backUpNowThenRestoreBringsBackTheBackedUpData() {
        issue()
        assertEquals(emptyList<File>(), backups()) // automatic backup is off
        val vm = BackupViewModel(app, prefs, manager)
        vm.backupNow()
        // Waits for both conditions: a backup time recorded and the run finished.
        waitUntil { vm.state.value.settings.lastBackupAt != null && !vm.state.value.isRunning }
        val backup = backups().single()
        assertTrue(backup.name.startsWith("elvivo-"))

        // This second invoice, number 2, exists only after the backup, so the restore must remove
        // it.
        issue()
        vm.restore(Uri.fromFile(backup))
        waitUntil { vm.state.value.restoreDone }
        assertEquals(null, vm.state.value.lastMessage)
        // Robolectric's shadows record the relaunch: MainActivity is started and the process is
        // reported as killed.
        vm.relaunch()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))

        // Replaces the handles from before the restore with new ones over the restored file.
        open() // as the relaunched app does
        val restored = runBlocking { db.invoiceDao().observeAllWithDetails().first() }
        // Only invoice 1, present at backup time, survives.
        assertEquals(listOf(1), restored.map { it.invoice.number })
    }

    @Test fun issuingAnInvoiceBacksUpWhenAutomaticBackupIsOn() {
        runBlocking { prefs.setAutoEnabled(true) }
        // issue() joins the scope's children, so the automatic backup has finished before the
        // folder is counted.
        issue()
        assertEquals(1, backups().size)
        assertNotNull(runBlocking { prefs.settings.first().lastBackupAt })
    }
}

/*
 * Checks the client list and client detail view models over an in-memory database holding two
 * clients, three bons and three invoices. setUp swaps Main for an unconfined dispatcher and builds
 * the repositories that the view models combine. It issues invoices through InvoiceRepository,
 * whose backup manager runs in scope, and tearDown cancels that scope before closing the database.
 * Tests read state by wrapping first in withTimeout, so a missing emission fails after five
 * seconds instead of hanging.
 */
package com.elvivo.ui.clients

import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.elvivo.core.backup.BackupManager
import com.elvivo.data.local.AppDatabase
import com.elvivo.data.local.Seed
import com.elvivo.data.local.entity.ClientEntity
import com.elvivo.data.preferences.BackupPreferences
import com.elvivo.data.preferences.CountryPreferences
import com.elvivo.data.repository.BonRepository
import com.elvivo.data.repository.ClientRepository
import com.elvivo.data.repository.CompanyRepository
import com.elvivo.data.repository.CreateBonInput
import com.elvivo.data.repository.DraftLine
import com.elvivo.data.repository.InvoiceRepository
import com.elvivo.ui.clients.detail.ClientDetailViewModel
import com.elvivo.ui.clients.list.ClientsListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
class ClientsViewModelsTest {
    private lateinit var db: AppDatabase
    /**
     * Handed to the backup manager and cancelled in tearDown, so that backup work started by issue
     * ends with the test.
     */
    private val scope = CoroutineScope(SupervisorJob())
    private lateinit var clients: ClientRepository
    private lateinit var bons: BonRepository
    private lateinit var invoices: InvoiceRepository
    private var jean = 0L
    private var sophie = 0L

    @Before fun setUp() = runBlocking {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val ctx = ApplicationProvider.getApplicationContext<android.app.Application>()
        db = Room.inMemoryDatabaseBuilder(ctx, AppDatabase::class.java).allowMainThreadQueries().build()
        db.companyDao().insert(Seed.company.copy(name = "VTC Test"))
        clients = ClientRepository(db.clientDao())
        bons = BonRepository(db, db.bonDao(), db.companyDao())
        invoices = InvoiceRepository(
            db, db.invoiceDao(), db.companyDao(), db.auditDao(),
            BackupManager(ctx, BackupPreferences(ctx), db, scope), CountryPreferences(ctx)
        )
        jean = clients.insert(ClientEntity(name = "Jean Martin", phone = "0612345678"))
        sophie = clients.insert(ClientEntity(name = "Sophie Durand", phone = "0798765432"))
        // The first client gets bons with pickups at 1_000 and 5_000; the second gets one at
        // 9_000.
        listOf(jean to 1_000L, jean to 5_000L, sophie to 9_000L).forEach { (id, at) ->
            bons.create(CreateBonInput(id, at, at, "Gare de Lyon", driverName = "Ali", vehiclePlate = "AB-123-CD"))
        }
        // Invoiced TTC totals: 5_000 + 2_500 = 7_500 cents for the first client, and 10_000 for
        // the second.
        listOf(jean to 5_000L, jean to 2_500L, sophie to 10_000L).forEach { (id, ttc) ->
            invoices.issue(id, listOf(DraftLine("Course", null, 1, ttc, 100)), taxOptedOut = false, currency = "EUR")
        }
    }

    @After fun tearDown() {
        scope.cancel()
        db.close()
        Dispatchers.resetMain()
    }

    @Test fun listShowsFiguresNewestRideFirstAndSearchesByNameOrPhone() = runBlocking {
        val vm = ClientsListViewModel(clients, invoices, bons, CompanyRepository(db.companyDao()))
        val state = withTimeout(5_000) { vm.state.first { it.clients.size == 2 } }
        assertEquals("VTC Test", state.companyName)
        // The second client's latest ride, at 9_000, is newer than the first client's at 5_000, so
        // the second client is listed first.
        assertEquals(listOf("Sophie Durand", "Jean Martin"), state.clients.map { it.client.name })
        val (s, j) = state.clients
        // Per client: invoiced TTC total, ride count and latest pickup.
        assertEquals(Triple(10_000L, 1, 9_000L), Triple(s.caTotalCents, s.rideCount, s.lastRideMillis))
        assertEquals(Triple(7_500L, 2, 5_000L), Triple(j.caTotalCents, j.rideCount, j.lastRideMillis))

        // Even with surrounding spaces and mixed case, the query matches only the first client's
        // surname.
        vm.setQuery(" mART ")
        assertEquals(listOf(jean), withTimeout(5_000) { vm.state.first { it.clients.size == 1 } }.clients.map { it.client.id })
        vm.setQuery("0798")
        // Waits on the query rather than on the list size, because the list already held one entry
        // from the previous search.
        assertEquals(listOf(sophie), withTimeout(5_000) { vm.state.first { it.query == "0798" } }.clients.map { it.client.id })
    }

    @Test fun pageShowsFiguresAndKeepsEditedContact() = runBlocking {
        val vm = ClientDetailViewModel(clients, bons, invoices, SavedStateHandle(mapOf("clientId" to jean)))
        // Waits until both the client and its two invoices are present, since they may arrive in
        // separate emissions.
        val state = withTimeout(5_000) { vm.state.first { it.client != null && it.invoices.size == 2 } }
        assertEquals(Triple(7_500L, 2, 5_000L), Triple(state.caTotalCents, state.rideCount, state.lastRideMillis))
        assertEquals(2, state.bons.size)

        // Arguments are phone, email and address. The blank phone is expected to become null and
        // the email to be trimmed.
        vm.updateContact("  ", " jean@exemple.fr ", "1 rue de Rivoli")
        val edited = withTimeout(5_000) { vm.state.first { it.client?.email != null } }.client!!
        assertEquals("jean@exemple.fr", edited.email)
        assertEquals("1 rue de Rivoli", edited.addressLine)
        assertNull(edited.phone)
    }
}

/*
 * Checks that the bon list view model filters bons by status. Cancelled bons never appear, and the
 * three filters split the rest into all, not yet invoiced, and invoiced. Main is swapped for an
 * unconfined test dispatcher so that view-model coroutines start at once. shown waits on the state
 * flow for the filter it has just set.
 */
package com.elvivo.ui.bons.list

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.elvivo.data.local.AppDatabase
import com.elvivo.data.local.Seed
import com.elvivo.data.local.entity.BonStatus
import com.elvivo.data.local.entity.ClientEntity
import com.elvivo.data.repository.BonRepository
import com.elvivo.data.repository.CompanyRepository
import com.elvivo.data.repository.CreateBonInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
class BonListViewModelTest {
    /**
     * Built at construction, so each test instance gets its own database.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @Before fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After fun tearDown() {
        db.close()
        Dispatchers.resetMain()
    }

    @Test
    fun filtersHideCancelledAndSplitByInvoicing() = runBlocking {
        db.companyDao().insert(Seed.company.copy(name = "VTC Paris"))
        val clientId = db.clientDao().insert(ClientEntity(name = "Jean Martin"))
        val bons = BonRepository(db, db.bonDao(), db.companyDao())
        // Reservation and pickup both take the given value; a larger value is a newer ride.
        fun input(pickup: Long) = CreateBonInput(clientId, pickup, pickup, "Gare de Lyon", driverName = "J", vehiclePlate = "AB")
        val invoiced = bons.create(input(1_000))
        val open = bons.create(input(2_000))
        bons.setStatus(invoiced, BonStatus.INVOICED)
        bons.cancel(bons.create(input(3_000)))
        val vm = BonListViewModel(bons, CompanyRepository(db.companyDao()))

        suspend fun shown(f: BonFilter): List<Long> {
            vm.setFilter(f)
            // Waits for a state carrying the new filter and a loaded company name, so an emission
            // from the previous filter is never read.
            return vm.state.first { it.filter == f && it.companyName.isNotEmpty() }.bons.map { it.bon.id }
        }
        // Newest pickup comes first: open (2_000) before invoiced (1_000), while the cancelled bon
        // at 3_000 stays hidden.
        assertEquals(listOf(open, invoiced), shown(BonFilter.ALL))
        assertEquals(listOf(open), shown(BonFilter.TO_INVOICE))
        assertEquals(listOf(invoiced), shown(BonFilter.INVOICED))
        assertEquals("Jean Martin", vm.state.value.bons.single().client?.name)
    }
}

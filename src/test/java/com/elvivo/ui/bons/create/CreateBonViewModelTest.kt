/*
 * Drives the create-bon view model over an in-memory database whose company has a SIREN, an EVTC
 * number and a default driver and plate. Robolectric runs main-looper tasks only when the looper
 * is idled, so waitFor pumps it until a condition holds. vm builds a fresh view model and returns
 * it only once the company's defaults have reached its state. saveBon fills the required fields,
 * lets a test add its own, saves and waits for the id passed to the callback. The tests cover
 * numbering, reuse of a client found by name, company data copied onto the bon, date and input
 * checks, and the compliance warning.
 */
package com.elvivo.ui.bons.create

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.elvivo.data.local.AppDatabase
import com.elvivo.data.local.Seed
import com.elvivo.data.repository.BonRepository
import com.elvivo.data.repository.ClientRepository
import com.elvivo.data.repository.CompanyRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class CreateBonViewModelTest {
    private lateinit var db: AppDatabase

    @Before fun setUp() = runBlocking {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        db.companyDao().insert(Seed.company.copy(name = "VTC Test", siren = "732829320", evtcNumber = "EVTC1",
            defaultDriverName = "Paul Durand", defaultVehiclePlate = "AB-123-CD"))
        // JUnit needs @Before methods to return void. Ending the runBlocking block with Unit keeps
        // its result Unit, whatever insert returns.
        Unit
    }

    @After fun tearDown() = db.close()

    private fun vm() = CreateBonViewModel(BonRepository(db, db.bonDao(), db.companyDao()),
        ClientRepository(db.clientDao()), CompanyRepository(db.companyDao()), SavedStateHandle())
            .also { vm -> waitFor { vm.state.value.vehiclePlate.isNotEmpty() } }

    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!cond()) {
            // After five seconds, check throws instead of looping forever.
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5)
        }
    }

    private fun saveBon(name: String, fill: CreateBonViewModel.() -> Unit = {}): Long {
        val vm = vm()
        vm.onClientNameChange(name)
        vm.onReservationDateChange(1_000_000L)
        vm.onPickupAddressChange("Gare de Lyon")
        vm.fill()
        var id = 0L
        // save hands the new bon's id to the callback; 0 means it has not been saved yet.
        vm.save { id = it }
        waitFor { id != 0L }
        return id
    }

    @Test fun savedBonsAreNumberedAndShareTheClientFoundByName() = runBlocking {
        val first = saveBon("Jean Martin") {
            onClientPhoneChange("0600000000"); onDropoffAddressChange("Orly"); onPriceChange("45,50")
            onExcursionChange("Mise à disposition")
        }
        // Same name in lower case: the second bon must reuse the first client rather than create a
        // new one.
        val second = saveBon("jean martin")
        val a = db.bonDao().get(first)!!
        val b = db.bonDao().get(second)!!
        assertEquals(listOf(1, 2), listOf(a.number, b.number))
        assertEquals(a.clientId, b.clientId)
        assertEquals("0600000000", db.clientDao().get(a.clientId)!!.phone)
        // Only the reservation date was set, yet pickup is expected one minute later: 1_000_000 +
        // 60_000 = 1_060_000.
        assertEquals(listOf(1_000_000L, 1_060_000L), listOf(a.reservationDate, a.pickupDate))
        assertEquals(listOf("Gare de Lyon", "Orly", "Mise à disposition"), listOf(a.pickupAddress, a.dropoffAddress, a.comment))
        // "45,50", written with a decimal comma, gives 4550 cents.
        assertEquals(4550L, a.estimatedPriceCents)
        assertEquals(listOf("Paul Durand", "AB-123-CD", "VTC Test", "EVTC1"),
            listOf(a.driverName, a.vehiclePlate, a.companyNameAtIssue, a.evtcNumberAtIssue))
        // A typed number is kept and leaves the company's counter where it was.
        assertEquals(42, db.bonDao().get(saveBon("Zoé") { onNumberChange("42") })!!.number)
        assertEquals(3, db.companyDao().peekNextBonNumber())
    }

    @Test fun pickupBeforeReservationBlocksSavingAndInputsAreChecked() = runBlocking {
        val vm = vm()
        assertFalse(vm.state.value.complianceWarning)
        vm.onClientNameChange("Jean Martin"); vm.onPickupAddressChange("Gare")
        // Pickup set 1 ms before the reservation.
        vm.onReservationDateChange(1_000_000L); vm.onPickupDateChange(999_999L)
        assertTrue(vm.state.value.pickupBeforeReservation)
        assertFalse(vm.state.value.canSave)
        // A blocked save must not call its callback; if it did, error would fail the test.
        vm.save { error("saved") }
        // A pickup equal to the reservation is accepted.
        vm.onPickupDateChange(1_000_000L)
        assertTrue(vm.state.value.canSave)
        assertEquals(emptyList<Any>(), db.bonDao().observeAll().first())

        vm.onPriceChange("12.5.0"); assertTrue(vm.state.value.priceInvalid)
        // The euro sign and the space are tolerated: "12,5 €" becomes 1250 cents.
        vm.onPriceChange("12,5 €"); assertEquals(1250L, vm.state.value.priceCents)
        // 150 is flagged as invalid; 12,5 with a comma is accepted.
        vm.onAgencyPercentChange("150"); assertTrue(vm.state.value.agencyPercentInvalid)
        vm.onAgencyPercentChange("12,5"); assertFalse(vm.state.value.agencyPercentInvalid)
    }

    @Test fun companyWithoutEvtcOrSirenShowsTheComplianceWarning() = runBlocking {
        // A blank EVTC number alone raises the warning. With the EVTC number restored, a blank
        // SIREN raises it too.
        db.companyDao().update(db.companyDao().get()!!.copy(evtcNumber = ""))
        assertTrue(vm().state.value.complianceWarning)
        db.companyDao().update(db.companyDao().get()!!.copy(evtcNumber = "EVTC1", siren = ""))
        assertTrue(vm().state.value.complianceWarning)
    }
}

/*
 * Tests ClientRepository's upsert by name and BonRepository's numbering on an in-memory database.
 * The database is seeded with a company whose EVTC number new bons should copy.
 */
package com.elvivo.data.repository

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.elvivo.data.local.AppDatabase
import com.elvivo.data.local.Seed
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ClientAndBonRepositoryTest {
    private lateinit var db: AppDatabase

    @Before fun setUp() = runBlocking {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        db.companyDao().insert(Seed.company.copy(name = "VTC Test", evtcNumber = "EVTC1"))
        // Without this, runBlocking would return the insert's result, and a JUnit @Before method
        // must return void.
        Unit
    }

    @After fun tearDown() = db.close()

    @Test fun upsertByNameFindsCaseInsensitiveAndEnriches() = runBlocking {
        val repo = ClientRepository(db.clientDao())
        val id = repo.upsertByName("Jean Martin", phone = "0600000000")
        // A differently cased name finds the same client and returns its id, while the new contact
        // fields are added to it.
        assertEquals(id, repo.upsertByName("jean martin", email = "jm@example.com", siret = "123 456 789 00012"))
        val all = repo.observeAll().first()
        assertEquals(1, all.size)
        val c = all.single()
        // The first spelling and the phone are kept, and the SIRET is stored without spaces.
        assertEquals("Jean Martin", c.name)
        assertEquals("0600000000", c.phone)
        assertEquals("jm@example.com", c.email)
        assertEquals("12345678900012", c.siret)
    }

    @Test fun bonsAreNumberedAndReadBackWithTheirClient() = runBlocking {
        val clientId = ClientRepository(db.clientDao()).upsertByName("Jean Martin")
        val repo = BonRepository(db, db.bonDao(), db.companyDao())
        val input = CreateBonInput(clientId, 1_000L, 2_000L, "Gare", driverName = "Paul", vehiclePlate = "AB-123-CD")
        repeat(3) { repo.create(input) }
        val bons = repo.observeAllWithClient().first()
        // Three creates are numbered 1 to 3 and listed newest first.
        assertEquals(listOf(3, 2, 1), bons.map { it.bon.number })
        assertEquals("Jean Martin", bons[0].client?.name)
        // Each bon records the company's EVTC number as it was at creation.
        assertEquals("EVTC1", bons[0].bon.evtcNumberAtIssue)
        // The counter has moved past the last bon number, to 4.
        assertEquals(4, db.companyDao().peekNextBonNumber())
    }
}

/*
 * Checks that the database the DI module builds for a fresh install gets company row 1, with
 * invoice and bon numbering both starting at 1.
 */
package com.elvivo.core.di

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.elvivo.data.local.AppDatabase
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class DatabaseModuleTest {
    @Test fun freshInstallOpensWithTheCompanyRow() = runBlocking {
        lateinit var db: AppDatabase
        // The lambda reads db when it runs, so the test depends on it being called only after
        // provideDatabase has returned and db is assigned.
        db = DatabaseModule.provideDatabase(ApplicationProvider.getApplicationContext()) { db.companyDao() }
        try {
            // Waits up to 10 s for the row, which may be written after the database opens.
            val company = withTimeout(10_000) { db.companyDao().observe().filterNotNull().first() }
            assertEquals(1L, company.id)
            assertEquals(1, db.companyDao().peekNextInvoiceNumber())
            assertEquals(1, db.companyDao().peekNextBonNumber())
        } finally {
            db.close()
        }
    }
}

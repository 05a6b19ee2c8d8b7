/*
 * Builds the single Room database with its 1-to-2 migration and a seeding callback, and exposes
 * each DAO as an unscoped binding. Each DAO injection asks the singleton database for that DAO.
 */
package com.elvivo.core.di

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.elvivo.data.local.AppDatabase
import com.elvivo.data.local.Seed
import com.elvivo.data.local.dao.AuditDao
import com.elvivo.data.local.dao.BonDao
import com.elvivo.data.local.dao.ClientDao
import com.elvivo.data.local.dao.CompanyDao
import com.elvivo.data.local.dao.InvoiceDao
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * The app database. On first creation the company row (Seed.company) is written once. The
     * callback runs while the database is opening, so the insert goes through the DAO in a
     * coroutine, after the open completes; the DAO is Lazy because it depends on this database.
     */
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context, companyDao: Lazy<CompanyDao>): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, AppDatabase.DB_NAME)
            .addMigrations(AppDatabase.MIGRATION_1_2)
            .addCallback(object : RoomDatabase.Callback() {
                // Runs only when the database file is first created, not on later opens or after a
                // migration.
                override fun onCreate(db: SupportSQLiteDatabase) {
                    // The launch returns at once, so onCreate finishes before the insert runs; the
                    // seeding has no ordering with other early queries, so a read right after the
                    // first open may not yet see the company row.
                    CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                        companyDao.get().insert(Seed.company)
                    }
                }
            })
            .build()

    @Provides fun auditDao(db: AppDatabase): AuditDao = db.auditDao()
    @Provides fun clientDao(db: AppDatabase): ClientDao = db.clientDao()
    @Provides fun companyDao(db: AppDatabase): CompanyDao = db.companyDao()
    @Provides fun bonDao(db: AppDatabase): BonDao = db.bonDao()
    @Provides fun invoiceDao(db: AppDatabase): InvoiceDao = db.invoiceDao()
}

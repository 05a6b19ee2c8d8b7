package com.elvivo.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.elvivo.data.local.dao.AuditDao
import com.elvivo.data.local.dao.BonDao
import com.elvivo.data.local.dao.ClientDao
import com.elvivo.data.local.dao.CompanyDao
import com.elvivo.data.local.dao.InvoiceDao
import com.elvivo.data.local.entity.AuditLogEntity
import com.elvivo.data.local.entity.BonEntity
import com.elvivo.data.local.entity.ClientEntity
import com.elvivo.data.local.entity.CompanyEntity
import com.elvivo.data.local.entity.InvoiceEntity
import com.elvivo.data.local.entity.InvoiceLineEntity

/**
 * The Room database: the `audit_log`, `clients`, `company`, `bons`, `invoices` and `invoice_lines`
 * tables.
 */
@Database(
    entities = [
        AuditLogEntity::class,
        ClientEntity::class,
        CompanyEntity::class,
        BonEntity::class,
        InvoiceEntity::class,
        InvoiceLineEntity::class
    ],
    // v2 = additive company-snapshot columns on invoices, applied by MIGRATION_1_2 below.
    version = 2,
    exportSchema = true
)
/**
 * Raising the version needs a matching Migration on the builder, or the database cannot be opened
 * at the new version.
 */
@TypeConverters(RoomConverters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun auditDao(): AuditDao
    abstract fun clientDao(): ClientDao
    abstract fun companyDao(): CompanyDao
    abstract fun bonDao(): BonDao
    abstract fun invoiceDao(): InvoiceDao

    companion object {
        /**
         * Renaming the file opens a new, empty database.
         */
        const val DB_NAME = "elvivo.db"

        /**
         * Versions the schema 1 → 2: adds NULLable columns on `invoices` recording each
         * invoice's issue-time company RCS, share capital and legal form. Pre-existing rows
         * get NULL.
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            // The column names must match InvoiceEntity's fields, or Room's schema check fails
            // when the database opens. Nullable columns without a default let existing rows take
            // NULL.
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE invoices ADD COLUMN companyRcsAtIssue TEXT")
                // The capital is stored as integer cents.
                db.execSQL("ALTER TABLE invoices ADD COLUMN companyCapitalCentsAtIssue INTEGER")
                db.execSQL("ALTER TABLE invoices ADD COLUMN companyLegalFormAtIssue TEXT")
            }
        }

    }
}

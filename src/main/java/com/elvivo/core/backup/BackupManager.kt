/*
 * backupNow checkpoints the write-ahead log, copies the database file byte for byte into a new
 * timestamped document in the chosen folder, and then records the time in BackupPreferences.
 * onInvoiceIssued runs it on the shared application scope, so the backup outlives the caller.
 * restore reads the whole backup into memory, closes Room and overwrites the file. The folder is
 * stored as a URI string that is either a file: path or a document tree, and createFile handles
 * each case separately.
 */
package com.elvivo.core.backup

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import com.elvivo.data.local.AppDatabase
import com.elvivo.data.preferences.BackupPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Copies the database file into the folder the user chose, as one backup file, and restores such a
 * file over the database. After an invoice is issued it backs up when automatic backup is on.
 */
@Singleton
class BackupManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val prefs: BackupPreferences,
    private val database: AppDatabase,
    private val scope: CoroutineScope,
) {
    /** Runs a backup in the background when automatic backup is on and a folder is chosen. */
    fun onInvoiceIssued() {
        // runCatching drops any failure (no folder, I/O error), so issuing an invoice never fails
        // because of a backup.
        scope.launch {
            val s = prefs.settings.first()
            if (s.autoEnabled && s.folderUri != null) runCatching { backupNow() }
        }
    }

    /** Writes a backup file into the chosen folder and records its time; returns the file's URI. */
    suspend fun backupNow(): Uri = withContext(Dispatchers.IO) {
        // Throws IllegalStateException to the caller of backupNow when no folder has been chosen.
        val folder = prefs.settings.first().folderUri?.let(Uri::parse)
            ?: error("Aucun dossier de sauvegarde choisi")
        // Folds the write-ahead log into the main file, so the one file holds every row.
        database.openHelper.writableDatabase.query("PRAGMA wal_checkpoint(TRUNCATE)").use { it.moveToFirst() }
        val now = System.currentTimeMillis()
        // The timestamp is year-month-day then 24-hour time down to the second; Locale.US keeps
        // the digits ASCII whatever the device language.
        val name = "elvivo-" + SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(Date(now)) + ".db"
        val target = createFile(folder, name)
        // The !! throws if the resolver returns no stream for the new document.
        context.contentResolver.openOutputStream(target)!!.use { out ->
            context.getDatabasePath(AppDatabase.DB_NAME).inputStream().use { it.copyTo(out) }
        }
        // Recorded only after the copy has completed without throwing.
        prefs.setLastBackupAt(now)
        target
    }

    /** Replaces the database with the backup file at [uri]; the app must be relaunched after. */
    suspend fun restore(uri: Uri) = withContext(Dispatchers.IO) {
        // The backup is read in full first, so an unreadable URI fails before the live database is
        // closed.
        val bytes = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        database.close()
        val dbFile = context.getDatabasePath(AppDatabase.DB_NAME)
        // Removes the log and shared-memory side files; otherwise SQLite could replay the old log
        // over the restored file.
        listOf("-wal", "-shm").forEach { java.io.File(dbFile.path + it).delete() }
        dbFile.writeBytes(bytes)
    }

    /**
     * A file: URI is a plain directory whose missing parents are created. Any other URI is treated
     * as a tree from the folder picker: the new document is created under the tree's root
     * document.
     */
    private fun createFile(folder: Uri, name: String): Uri =
        if (folder.scheme == "file") {
            Uri.fromFile(java.io.File(folder.path!!, name).apply { parentFile?.mkdirs() })
        } else {
            val dir = DocumentsContract.buildDocumentUriUsingTree(folder, DocumentsContract.getTreeDocumentId(folder))
            DocumentsContract.createDocument(context.contentResolver, dir, "application/octet-stream", name)
                ?: error("Impossible de créer $name")
        }
}

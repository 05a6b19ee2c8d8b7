/*
 * Runs the invoice CSV export and tracks its progress in one state flow: Idle, then Running, then
 * either Done with the row count and file or Error with a message. Each export writes a new file
 * under filesDir/exports, named with a time stamp. share then hands the last Done file to another
 * app through a FileProvider content URI.
 */
package com.elvivo.ui.csvexport

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvivo.R
import com.elvivo.core.csv.InvoiceCsvExporter
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Done keeps the File so share can still reach it after the export ends; reset drops it.
 */
sealed interface ExportUiState {
    data object Idle : ExportUiState
    data object Running : ExportUiState
    data class Done(val count: Int, val file: File) : ExportUiState
    data class Error(val message: String) : ExportUiState
}

/** Writes the CSV export into filesDir/exports and shares it through the FileProvider. */
@HiltViewModel
class ExportViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val exporter: InvoiceCsvExporter,
) : ViewModel() {

    private val _state = MutableStateFlow<ExportUiState>(ExportUiState.Idle)
    val state: StateFlow<ExportUiState> = _state.asStateFlow()

    fun export() {
        // A second tap while Running is ignored, so two exports never overlap. Running is set
        // before the coroutine launches, so the guard holds from the first call.
        if (_state.value == ExportUiState.Running) return
        _state.value = ExportUiState.Running
        viewModelScope.launch {
            _state.value = try {
                // Locale.US keeps the time-stamp digits ASCII on any device. The stamp has
                // one-second resolution, so two exports in the same second get the same name.
                val stamp = SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(Date())
                val file = File(File(context.filesDir, "exports"), "factures-$stamp.csv")
                ExportUiState.Done(exporter.export(file), file)
            } catch (e: Exception) {
                // Any exception becomes Error. When it has no message, its simple class name, such
                // as IOException, is shown instead.
                ExportUiState.Error(e.message ?: e.javaClass.simpleName)
            }
        }
    }

    /** Starts a send chooser with the exported file. */
    fun share() {
        // Does nothing unless the state is Done.
        val file = (_state.value as? ExportUiState.Done)?.file ?: return
        // The authority must match a FileProvider declared for this package whose paths cover
        // filesDir/exports; otherwise getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/csv"
            putExtra(Intent.EXTRA_STREAM, uri)
            // The read grant lets the receiving app open the content URI without any storage
            // permission of its own.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // context is the application context, and starting an activity from a non-activity context
        // requires FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(
            Intent.createChooser(send, context.getString(R.string.export_share))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    fun reset() {
        _state.value = ExportUiState.Idle
    }
}

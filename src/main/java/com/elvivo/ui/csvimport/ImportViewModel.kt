/*
 * Reads a picked document in full as UTF-8 text on the IO dispatcher and passes it to
 * InvoiceCsvImporter. The outcome is kept in a state flow that moves from Idle to Running, then to
 * Done with the ImportResult or to Error with a message. Calls made while Running are dropped.
 */
package com.elvivo.ui.csvimport

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvivo.core.csv.ImportResult
import com.elvivo.core.csv.InvoiceCsvImporter
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

sealed interface ImportUiState {
    data object Idle : ImportUiState
    data object Running : ImportUiState
    data class Done(val result: ImportResult) : ImportUiState
    data class Error(val message: String) : ImportUiState
}

/** Reads the picked CSV file and imports its invoices. */
@HiltViewModel
class ImportViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val importer: InvoiceCsvImporter,
) : ViewModel() {

    private val _state = MutableStateFlow<ImportUiState>(ImportUiState.Idle)
    val state: StateFlow<ImportUiState> = _state.asStateFlow()

    fun import(uri: Uri) {
        // Running is set before the coroutine launches, so a second pick during an import is
        // ignored from the start.
        if (_state.value == ImportUiState.Running) return
        _state.value = ImportUiState.Running
        viewModelScope.launch {
            _state.value = try {
                // Only the stream read runs on IO. importer.import is then called on
                // viewModelScope's dispatcher, with the whole file held in memory as one string.
                val text = withContext(Dispatchers.IO) {
                    // openInputStream can return null, in which case !! throws
                    // NullPointerException and the catch below turns it into Error. use closes the
                    // stream even when reading fails.
                    context.contentResolver.openInputStream(uri)!!.use { it.readBytes().toString(Charsets.UTF_8) }
                }
                ImportUiState.Done(importer.import(text))
            } catch (e: Exception) {
                // When the exception has no message, its simple class name is shown instead.
                ImportUiState.Error(e.message ?: e.javaClass.simpleName)
            }
        }
    }
}

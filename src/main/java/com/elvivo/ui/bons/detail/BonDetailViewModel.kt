/*
 * Shows one bon with its client and builds its PDF once. The bon flow starts at null, and init
 * waits for the first loaded value before calling generatePdf. generatePdf stores the file path in
 * the repository and then publishes the file through pdfFile.
 */
package com.elvivo.ui.bons.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elvivo.core.pdf.BonPdfGenerator
import com.elvivo.data.local.relation.BonWithClient
import com.elvivo.data.repository.BonRepository
import com.elvivo.data.repository.CompanyRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class BonDetailViewModel @Inject constructor(
    private val bonRepo: BonRepository,
    private val companyRepo: CompanyRepository,
    private val bonPdfGenerator: BonPdfGenerator,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * A missing bonId argument falls back to 0, which is passed on to the repository unchanged.
     */
    private val bonId: Long = savedStateHandle["bonId"] ?: 0L

    /**
     * The query keeps running for five seconds after the last collector leaves, so a brief
     * resubscription doesn't restart it.
     */
    val bon: StateFlow<BonWithClient?> = bonRepo.observeWithClient(bonId)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    private val _pdfFile = MutableStateFlow<File?>(null)
    val pdfFile: StateFlow<File?> = _pdfFile.asStateFlow()

    init {
        viewModelScope.launch {
            // Only the first loaded bon is used, so later changes to it don't regenerate the PDF.
            val b = bon.filterNotNull().first()
            generatePdf(b)
        }
    }

    private suspend fun generatePdf(bwc: BonWithClient) {
        try {
            // Without a stored company (or a client) no PDF is made and pdfFile stays null.
            val company = companyRepo.get() ?: return
            val client = bwc.client ?: return
            val file = bonPdfGenerator.generate(bwc.bon, client, company)
            // The path is stored before pdfFile is set, so if storing fails, the catch leaves
            // pdfFile null.
            bonRepo.setPdfPath(bwc.bon.id, file.absolutePath)
            _pdfFile.value = file
        } catch (e: Throwable) {
            // Any failure clears the displayed PDF
            _pdfFile.value = null
        }
    }

    fun cancel(onDone: () -> Unit) {
        viewModelScope.launch {
            bonRepo.cancel(bonId)
            // onDone runs only after the repository cancel has returned.
            onDone()
        }
    }
}

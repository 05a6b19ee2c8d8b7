/*
 * Renders two equal-width buttons side by side, both gated on the pdfFile in the current
 * DetailUiState. The first starts a viewer through the intent from InvoiceShare.viewIntent. The
 * second only raises the shared showSendDialog flag. Reading state.value here re-runs this content
 * when the state changes, so both buttons turn on as soon as pdfFile becomes non-null.
 */
package com.elvivo.ui.invoices.detail

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elvivo.R
import com.elvivo.core.pdf.InvoiceShare

/**
 * Row with the "open PDF" and "send" buttons of the invoice detail list.
 * Both buttons are enabled only once a PDF file exists.
 */
internal class InvoiceDetailScreenPdfActions(
    private val state: State<DetailUiState>,
    private val context: Context,
    private val showSendDialog: MutableState<Boolean>,
) {
    @Composable
    fun LazyItemScope.Content() {
        val pdfFile = state.value.pdfFile
        // A null pdfFile disables both buttons, and no other condition is checked.
        val pdfEnabled = pdfFile != null

        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) on both buttons splits the row width evenly after the 12 dp gap.
            OutlinedButton(
                onClick = { openPdf() },
                enabled = pdfEnabled,
                modifier = Modifier
                    .weight(1f)
                    .height(52.dp),
            ) { Text(stringResource(R.string.detail_view_pdf)) }

            Button(
                onClick = { showSendDialog.value = true },
                enabled = pdfEnabled,
                modifier = Modifier
                    .weight(1f)
                    .height(52.dp),
            ) { Text(stringResource(R.string.detail_send_client)) }
        }
    }

    // Opens the PDF in an external viewer; a failure to start one is ignored.
    private fun openPdf() {
        // Re-reads the state at click time instead of using the value from composition, and does
        // nothing if the file is null by then.
        val pdfFile = state.value.pdfFile ?: return
        // Any exception from startActivity, such as no app able to handle the intent, is dropped,
        // so the tap ends silently with no message.
        runCatching {
            context.startActivity(InvoiceShare.viewIntent(context, pdfFile))
        }
    }
}

/*
 * Renders two equal-width buttons side by side in a lazy list item, both disabled while pdfFile
 * holds no file. The first asks BonShare for a view intent for that file and launches it. The
 * second only sets showConfirm, leaving the confirmation step to whatever observes that state.
 * Because pdfFile.value is read during composition, the buttons enable themselves as soon as the
 * file appears.
 */
package com.elvivo.ui.bons.detail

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
import androidx.compose.ui.unit.dp
import com.elvivo.core.pdf.BonShare
import java.io.File

@Composable
fun LazyItemScope.BonDetailPdfActions(
    showConfirm: MutableState<Boolean>,
    pdfFile: State<File?>,
    context: Context
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Ouvrir le PDF dans une app externe ; un échec de lancement est ignoré
        OutlinedButton(
            modifier = Modifier.weight(1f).height(52.dp),
            onClick = { pdfFile.value?.let { f -> runCatching { context.startActivity(BonShare.viewIntent(context, f)) } } },
            enabled = pdfFile.value != null,
        ) { Text("Ouvrir le bon") }
        // Confirmer le bon
        Button(
            modifier = Modifier.weight(1f).height(52.dp),
            onClick = { showConfirm.value = true },
            enabled = pdfFile.value != null,
        ) { Text("Confirmer le bon") }
    }
}

/*
 * Renders a full-width outlined button in a lazy list item that hands cancellation of the bon to
 * the view model.
 */
package com.elvivo.ui.bons.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LazyItemScope.BonDetailCancelButton(vm: BonDetailViewModel, onBack: () -> Unit) {
    OutlinedButton(
        modifier = Modifier.fillMaxWidth(),
        onClick = { vm.cancel(onBack) }
    ) { Text("Annuler le bon") }
}

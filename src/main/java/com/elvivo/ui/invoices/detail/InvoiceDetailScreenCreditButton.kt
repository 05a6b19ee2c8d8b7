/*
 * Renders a 52 dp outlined button in the theme's error colour that only sets the shared
 * showCreditDialog flag to true. The caller owns that flag, so reading it to show the dialog and
 * clearing it happen outside this class, which never sets it back to false.
 */
package com.elvivo.ui.invoices.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elvivo.R

/**
 * Full-width button in the error colour that opens the credit note dialog.
 */
internal class InvoiceDetailScreenCreditButton(
    private val showCreditDialog: MutableState<Boolean>,
) {
    @Composable
    fun LazyItemScope.Content() {
        // An unkeyed remember keeps one lambda for the whole time this item is in the composition.
        // That holds only because showCreditDialog is a constructor val, so the captured state
        // object cannot change for this instance.
        val onClick = remember { { showCreditDialog.value = true } }
        OutlinedButton(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = MaterialTheme.colorScheme.error,
            ),
        ) { Text(stringResource(R.string.detail_issue_credit)) }
    }
}

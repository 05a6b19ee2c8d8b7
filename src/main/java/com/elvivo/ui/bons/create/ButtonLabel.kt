package com.elvivo.ui.bons.create

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elvivo.R

/** The save button's content: a spinner while saving, else its label. */
@Composable
internal fun ButtonLabel(state: CreateBonUiState) {
    if (state.isSaving) CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
    else Text(stringResource(R.string.bon_create_confirm))
}

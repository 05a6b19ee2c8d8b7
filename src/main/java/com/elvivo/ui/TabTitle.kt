/*
 * Stacks a tab's title above the company name, which is shown in small body text.
 */
package com.elvivo.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A tab's top-bar title, with the company's name under it once there is one. */
@Composable
fun TabTitle(title: String, companyName: String) {
    Column {
        Text(title)
        // Names that are empty or only whitespace are not shown.
        if (companyName.isNotBlank()) {
            Text(companyName, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/*
 * Draws a horizontal row of filter chips, one per choice. Each chip shows the string resource
 * whose id label returns, and a tap calls onSelect with that choice.
 */
package com.elvivo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** One filter chip per choice, the [selected] one marked; [label] gives each choice's string. */
@Composable
fun <T> ChoiceChips(
    choices: List<T>,
    selected: T,
    label: (T) -> Int,
    onSelect: (T) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Marking uses ==, so every choice equal to selected appears selected. A chip shows as
        // selected only once the caller passes it back.
        choices.forEach { c ->
            FilterChip(selected = selected == c, onClick = { onSelect(c) }, label = { Text(stringResource(label(c))) })
        }
    }
}

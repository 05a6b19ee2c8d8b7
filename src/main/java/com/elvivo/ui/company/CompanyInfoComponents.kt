/*
 * Provides stateless Compose building blocks for the company form: a single-line text field, a
 * chip picker for the legal form, a section header, label/value rows and a configurable button.
 * Every value arrives as a parameter and every change leaves through a callback, so the calling
 * screen owns all form state.
 */
package com.elvivo.ui.company

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.elvivo.R

/** Accent of the country reset button. */
val Purple = Color(0xFF6A4C93)

/** A full-width single-line field with a leading icon; [supporting] shows under it. */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    leading: ImageVector? = null,
    supporting: String? = null,
    isError: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    // When the leading icon or supporting text is absent, a null lambda is passed, so the field
    // reserves no space for it. keyboardType only chooses the soft keyboard and does not filter
    // what is typed.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        leadingIcon = leading?.let { { Icon(it, contentDescription = null) } },
        supportingText = supporting?.let { { Text(it) } },
        isError = isError,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        modifier = Modifier.fillMaxWidth(),
    )
}

/** The legal form, chosen among [options]. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LegalFormField(value: String, options: List<String>, onChange: (String) -> Unit) {
    Column {
        Text(stringResource(R.string.company_legal_form), style = MaterialTheme.typography.labelLarge)
        // The chips wrap onto new lines when they don't fit. A chip looks selected only when value
        // equals its option, so a value matching no option selects none. Tapping the selected chip
        // calls onChange again with the same value.
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            options.forEach { option ->
                FilterChip(selected = value == option, onClick = { onChange(option) }, label = { Text(option) })
            }
        }
    }
}

/**
 * Draws a form section heading: a primary-tinted icon with the title beside it and a smaller
 * subtitle below.
 */
@Composable
fun SectionHeader(title: String, icon: ImageVector, subtitle: String) {
    Row(Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.width(8.dp))
        Column {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(subtitle, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** Label/value rows from a flat list: label, value, label, value... */
@Composable
fun InfoRows(items: List<String>) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // chunked(2) pairs the items in order, so ["Name", "X", "City", "Y"] gives two rows. An
        // odd count leaves a one-element last chunk, and destructuring its second component throws
        // IndexOutOfBoundsException. Callers must therefore pass an even number of items.
        items.chunked(2).forEach { (label, value) ->
            Row {
                // The fixed 110 dp label width keeps the values lined up across rows.
                Text(label, style = MaterialTheme.typography.labelMedium, modifier = Modifier.width(110.dp))
                Text(value, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

@Composable
fun PrimaryActionButton(
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    icon: ImageVector? = null,
    trailing: ImageVector? = null,
    color: Color = Color.Unspecified,
    fullWidth: Boolean = true,
) {
    // Color.Unspecified keeps the theme's default button colors. Any other color replaces only the
    // container color.
    Button(
        onClick = onClick,
        enabled = enabled,
        colors = if (color == Color.Unspecified) ButtonDefaults.buttonColors() else ButtonDefaults.buttonColors(containerColor = color),
        modifier = if (fullWidth) Modifier.fillMaxWidth() else Modifier,
    ) {
        // Each 8 dp spacer sits on the inner side of its optional icon, so the text has no extra
        // gap when no icon is given.
        icon?.let { Icon(it, contentDescription = null); Spacer(Modifier.width(8.dp)) }
        Text(text)
        trailing?.let { Spacer(Modifier.width(8.dp)); Icon(it, contentDescription = null) }
    }
}

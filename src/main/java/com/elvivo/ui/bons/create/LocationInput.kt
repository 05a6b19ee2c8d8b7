package com.elvivo.ui.bons.create

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Map
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/** A place field; with [withMapButton] a trailing button shows the typed place in a map app. */
@Composable
internal fun LocationInput(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    withMapButton: Boolean,
) {
    val context = LocalContext.current
    FlatTextField(
        value = value, onValueChange = onValueChange, label = label,
        leadingIcon = { Icon(Icons.Outlined.Place, null, modifier = Modifier.size(18.dp)) },
        trailingIcon = if (withMapButton) {
            {
                IconButton(onClick = {
                    runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(value)))) }
                }) { Icon(Icons.Outlined.Map, null, modifier = Modifier.size(18.dp)) }
            }
        } else null,
    )
}

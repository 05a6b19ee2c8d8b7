/*
 * Lists six settings entries in a scrolling column, each an icon, title and subtitle that calls
 * its own callback when tapped. The screen holds no state and does no navigation itself; the
 * caller decides what each callback opens. SettingsEntry draws one entry and the divider after it.
 */
package com.elvivo.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Backup
import androidx.compose.material.icons.outlined.Business
import androidx.compose.material.icons.outlined.FileDownload
import androidx.compose.material.icons.outlined.FileUpload
import androidx.compose.material.icons.outlined.HelpOutline
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import com.elvivo.R

/** The settings list: each entry opens its screen. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    onBack: () -> Unit,
    onOpenImport: () -> Unit,
    onOpenExport: () -> Unit,
    onOpenBackup: () -> Unit,
    onOpenCompany: () -> Unit,
    onOpenSecurity: () -> Unit,
    onOpenHelp: () -> Unit,
) {
    // The content column scrolls, so every entry stays reachable when the screen is too short for
    // all six.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.settings_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // The back arrow only calls onBack; leaving the screen is up to the
                        // caller.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.action_back))
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            // The call order here is the order on screen; title and subtitle are string resource
            // ids.
            SettingsEntry(Icons.Outlined.FileUpload, R.string.settings_import_title, R.string.settings_import_subtitle, onOpenImport)
            SettingsEntry(Icons.Outlined.FileDownload, R.string.settings_export_title, R.string.settings_export_subtitle, onOpenExport)
            SettingsEntry(Icons.Outlined.Backup, R.string.settings_backup_title, R.string.settings_backup_subtitle, onOpenBackup)
            SettingsEntry(Icons.Outlined.Business, R.string.settings_company_title, R.string.settings_company_subtitle, onOpenCompany)
            SettingsEntry(Icons.Outlined.Lock, R.string.settings_security_title, R.string.settings_security_subtitle, onOpenSecurity)
            SettingsEntry(Icons.Outlined.HelpOutline, R.string.settings_help_title, R.string.settings_help_subtitle, onOpenHelp)
        }
    }
}

/**
 * title and subtitle are resolved with stringResource, so an Int that is not a string resource id
 * throws when the entry is composed.
 */
@Composable
private fun SettingsEntry(icon: ImageVector, title: Int, subtitle: Int, onClick: () -> Unit) {
    // The whole list item is clickable, not just its text; the icon is decorative and has no
    // content description.
    ListItem(
        headlineContent = { Text(stringResource(title)) },
        supportingContent = { Text(stringResource(subtitle)) },
        leadingContent = { Icon(icon, contentDescription = null) },
        modifier = Modifier.clickable(onClick = onClick),
    )
    // The divider follows every entry, the last one included.
    HorizontalDivider()
}

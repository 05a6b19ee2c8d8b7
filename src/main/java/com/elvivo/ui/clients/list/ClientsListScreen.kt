/*
 * Shows the client list from ClientsListViewModel's state: a search field bound to setQuery, then
 * either an empty message or a lazy list of cards. Each card shows the name, an optional phone,
 * the ride count with the last ride date formatted by the country profile from
 * LocalCountryProfile, and the turnover through formatCents. Tapping a card passes the client id
 * to onClientClick, and the settings action goes to onSettingsClick, so the caller decides where
 * each one navigates.
 */
package com.elvivo.ui.clients.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elvivo.R
import com.elvivo.core.country.LocalCountryProfile
import java.util.Locale

/** The Clients tab: clients with turnover, ride count and last ride, searchable by name or phone. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ClientsListScreen(
    onClientClick: (Long) -> Unit,
    onSettingsClick: () -> Unit,
    vm: ClientsListViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle stops collecting while the screen is below STARTED, so the state
    // flow is only read while the screen is visible.
    val state by vm.state.collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(state.companyName.ifBlank { stringResource(R.string.nav_clients) }) },
                actions = {
                    IconButton(onClick = onSettingsClick) {
                        Icon(Icons.Default.Settings, contentDescription = stringResource(R.string.settings_title))
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            // Each keystroke goes straight to vm.setQuery, and the field shows state.query back,
            // so the text on screen is whatever the view model holds.
            OutlinedTextField(
                value = state.query,
                onValueChange = vm::setQuery,
                placeholder = { Text(stringResource(R.string.clients_search_hint)) },
                leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            )
            // Only state.clients is checked, so the same empty message appears both when no
            // clients exist and when the query matches none.
            if (state.clients.isEmpty()) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(stringResource(R.string.clients_empty))
                }
            } else {
                LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Keying by client id keeps each row's composition tied to its client as the
                    // filtered list changes. LazyColumn requires unique keys and throws on a
                    // duplicate id.
                    items(state.clients, key = { it.client.id }) { row -> ClientRowItem(row, onClientClick) }
                }
            }
        }
    }
}

/**
 * Builds one clickable card. The details column takes the remaining width through weight(1f), and
 * the turnover stays at its natural width on the right.
 */
@Composable
private fun ClientRowItem(row: ClientRow, onClick: (Long) -> Unit) {
    val profile = LocalCountryProfile.current
    Card(Modifier.fillMaxWidth().clickable { onClick(row.client.id) }) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(row.client.name, style = MaterialTheme.typography.titleSmall)
                // When phone is null its line is left out entirely, so cards differ in height.
                row.client.phone?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                // The bullet and the last-ride date are appended only when lastRideMillis is not
                // null. Otherwise only the ride count shows.
                Text(
                    stringResource(R.string.clients_ride_count, row.rideCount) +
                        (row.lastRideMillis?.let { " • " + profile.formatDate(it) } ?: ""),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // formatCents always uses French formatting, whatever LocalCountryProfile holds. For
            // example, 123450 cents shows as 1234,50 €, because %.2f adds no thousands separator.
            Text(formatCents(row.caTotalCents), style = MaterialTheme.typography.titleSmall)
        }
    }
}

/** An amount in cents as French euros, e.g. 1234,50 €. */
internal fun formatCents(cents: Long): String = String.format(Locale.FRANCE, "%.2f €", cents / 100.0)

package com.elvivo.ui.bons.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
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
import com.elvivo.ui.ChoiceChips
import com.elvivo.core.country.LocalCountryProfile
import com.elvivo.data.local.entity.BonStatus
import com.elvivo.data.local.relation.BonWithClient
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The Bons tab: the bons newest first, filtered All / To invoice / Invoiced. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BonListScreen(
    onCreateBon: () -> Unit,
    onBonClick: (Long) -> Unit,
    onSettings: () -> Unit,
    vm: BonListViewModel = hiltViewModel(),
) {
    val state by vm.state.collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(state.companyName.ifBlank { stringResource(R.string.bon_list_title) }) },
                actions = {
                    IconButton(onClick = onSettings) {
                        Icon(Icons.Default.Settings, contentDescription = stringResource(R.string.settings_title))
                    }
                },
            )
        },
        floatingActionButton = {
            ExtendedFloatingActionButton(
                onClick = onCreateBon,
                icon = { Icon(Icons.Default.Add, contentDescription = null) },
                text = { Text(stringResource(R.string.bon_list_new)) },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            ChoiceChips(BonFilter.entries, state.filter, { f ->
                when (f) {
                    BonFilter.ALL -> R.string.bon_filter_all
                    BonFilter.TO_INVOICE -> R.string.bon_filter_to_invoice
                    BonFilter.INVOICED -> R.string.bon_filter_invoiced
                }
            }, vm::setFilter, Modifier.padding(horizontal = 16.dp))
            if (state.bons.isEmpty()) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(stringResource(R.string.bon_list_empty))
                }
            } else {
                LazyColumn(
                    contentPadding = androidx.compose.foundation.layout.PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    items(state.bons, key = { it.bon.id }) { item -> BonRow(item, onBonClick) }
                }
            }
        }
    }
}

@Composable
private fun BonRow(item: BonWithClient, onClick: (Long) -> Unit) {
    val profile = LocalCountryProfile.current
    val time = SimpleDateFormat("HH:mm", Locale.FRANCE).format(Date(item.bon.pickupDate))
    Card(Modifier.fillMaxWidth().clickable { onClick(item.bon.id) }) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(stringResource(R.string.bon_row_number, item.bon.number), style = MaterialTheme.typography.titleSmall)
                Text(item.client?.name.orEmpty(), style = MaterialTheme.typography.bodyMedium)
                Text("${profile.formatDate(item.bon.pickupDate)} $time", style = MaterialTheme.typography.bodySmall)
            }
            Text(stringResource(bonStatusLabel(item.bon.status)), style = MaterialTheme.typography.labelMedium)
        }
    }
}

/** The label of a bon's status (bon_status_*). */
fun bonStatusLabel(status: BonStatus): Int = when (status) {
    BonStatus.DRAFT -> R.string.bon_status_draft
    BonStatus.CONFIRMED -> R.string.bon_status_confirmed
    BonStatus.COMPLETED -> R.string.bon_status_completed
    BonStatus.INVOICED -> R.string.bon_status_invoiced
    BonStatus.CANCELLED -> R.string.bon_status_cancelled
}

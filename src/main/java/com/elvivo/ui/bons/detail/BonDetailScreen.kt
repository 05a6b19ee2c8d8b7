package com.elvivo.ui.bons.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elvivo.R
import com.elvivo.core.country.LocalCountryProfile
import com.elvivo.core.pdf.BonShare
import com.elvivo.data.local.entity.BonStatus
import com.elvivo.ui.bons.list.bonStatusLabel
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale

/** A bon's page: its values, its PDF (open, confirm to the client), then convert, cancel or open its invoice. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BonDetailScreen(
    onNavigateBack: () -> Unit,
    onCreateInvoice: () -> Unit,
    onInvoiceClick: (Long) -> Unit,
    vm: BonDetailViewModel = hiltViewModel(),
) {
    val item by vm.bon.collectAsStateWithLifecycle()
    val pdfFile = vm.pdfFile.collectAsStateWithLifecycle()
    val showConfirm = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val profile = LocalCountryProfile.current

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(item?.let { stringResource(R.string.bon_row_number, it.bon.number) }
                        ?: stringResource(R.string.bon_detail_title))
                },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.action_back))
                    }
                },
            )
        },
    ) { pad ->
        val bon = item?.bon ?: return@Scaffold
        val client = item?.client
        LazyColumn(
            modifier = Modifier.padding(pad).fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            item {
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        DetailLine(stringResource(R.string.bon_detail_passenger), client?.name.orEmpty())
                        client?.phone?.takeIf { it.isNotBlank() }?.let {
                            DetailLine(stringResource(R.string.bon_detail_phone), it)
                        }
                        DetailLine(
                            stringResource(R.string.bon_detail_pickup_dt),
                            "${profile.formatDate(bon.pickupDate)} ${SimpleDateFormat("HH:mm", Locale.FRANCE).format(Date(bon.pickupDate))}",
                        )
                        DetailLine(stringResource(R.string.bon_detail_pickup), bon.pickupAddress)
                        bon.dropoffAddress?.takeIf { it.isNotBlank() }?.let {
                            DetailLine(stringResource(R.string.bon_detail_dropoff), it)
                        }
                        bon.estimatedPriceCents?.let { cents ->
                            val money = NumberFormat.getCurrencyInstance(profile.locale)
                                .apply { currency = Currency.getInstance(profile.currencyCode) }
                            DetailLine(stringResource(R.string.bon_detail_price), money.format(cents / 100.0))
                        }
                        DetailLine(stringResource(R.string.bon_detail_driver), bon.driverName)
                        DetailLine(stringResource(R.string.bon_detail_plate), bon.vehiclePlate)
                        DetailLine(stringResource(R.string.bon_detail_status), stringResource(bonStatusLabel(bon.status)))
                    }
                }
            }
            item { BonDetailPdfActions(showConfirm, pdfFile, context) }
            val invoiceId = bon.linkedInvoiceId
            if (invoiceId != null) {
                item { Text(stringResource(R.string.bon_detail_already_invoiced)) }
                item { BonDetailInvoiceButton(onInvoiceClick, invoiceId) }
            } else if (bon.status != BonStatus.CANCELLED) {
                item { BonDetailConvertButton(onCreateInvoice) }
                item { BonDetailCancelButton(vm, onNavigateBack) }
            }
        }
    }

    // Confirmation to the client: the e-mail's language, then the send chooser with the PDF.
    val file = pdfFile.value
    val current = item
    if (showConfirm.value && file != null && current != null) {
        var lang by remember { mutableStateOf("fr") }
        AlertDialog(
            onDismissRequest = { showConfirm.value = false },
            title = { Text(stringResource(R.string.bon_confirm_title)) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(stringResource(R.string.bon_confirm_lang))
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        FilterChip(selected = lang == "fr", onClick = { lang = "fr" }, label = { Text("Français") })
                        FilterChip(selected = lang == "en", onClick = { lang = "en" }, label = { Text("English") })
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    showConfirm.value = false
                    runCatching {
                        context.startActivity(
                            BonShare.sendToClientIntent(
                                context, file, lang,
                                passenger = current.client?.name.orEmpty(),
                                pickupMillis = current.bon.pickupDate,
                                pickupAddress = current.bon.pickupAddress,
                                driver = current.bon.driverName,
                                recipientEmail = current.client?.email,
                            )
                        )
                    }
                }) { Text(stringResource(R.string.bon_confirm_send)) }
            },
            dismissButton = {
                TextButton(onClick = { showConfirm.value = false }) { Text(stringResource(R.string.action_cancel)) }
            },
        )
    }
}

@Composable
private fun DetailLine(label: String, value: String) {
    Column {
        Text(label, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(value, style = MaterialTheme.typography.bodyLarge)
    }
}

/*
 * Renders the new-invoice form from CreateInvoiceViewModel's state and sends every edit straight
 * back to it as a callback, so the screen keeps no copy of the form. Data flows one way: the view
 * model's StateFlow is collected, each field shows a state value, and each change goes to a vm
 * method that produces a new state. The only local state is the confirmation flag. The bottom
 * button opens a dialog, and only the dialog's confirm button calls issue, which reports the new
 * id through onInvoiceCreated. The private helpers give cards, single-line fields and total rows
 * one shared look, and money formats every amount shown.
 */
package com.elvivo.ui.invoices.create

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elvivo.R
import com.elvivo.core.pdf.paymentLabelRes
import com.elvivo.data.local.entity.PaymentMethod
import java.util.Locale

/** New invoice form; the issue button asks for confirmation, then opens the issued invoice. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateInvoiceScreen(
    onNavigateBack: () -> Unit,
    onInvoiceCreated: (Long) -> Unit,
    vm: CreateInvoiceViewModel = hiltViewModel(),
) {
    // Collected with the lifecycle, so updates pause while the screen is below the started state;
    // each recomposition reads the latest snapshot.
    val state by vm.state.collectAsStateWithLifecycle()
    // Whether the confirmation dialog is open; it is held with remember only, so it is forgotten
    // if the composition is recreated.
    var confirming by remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.create_title)) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.action_back))
                    }
                },
            )
        },
        bottomBar = {
            Column(Modifier.padding(16.dp)) {
                // The last issue failure, shown above the button; the view model clears it when
                // the next issue attempt starts.
                state.error?.let { Text(it, color = MaterialTheme.colorScheme.error); Spacer(Modifier.height(8.dp)) }
                // Tapping only opens the confirmation dialog, and nothing is saved until the
                // dialog's confirm button is pressed.
                Button(
                    onClick = { confirming = true },
                    enabled = state.canIssue,
                    modifier = Modifier.fillMaxWidth().height(52.dp),
                ) { Text(stringResource(R.string.confirm_issue_confirm)) }
            }
        },
    ) { pad ->
        LazyColumn(
            modifier = Modifier.padding(pad).fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            item {
                Section(stringResource(R.string.create_client_section)) {
                    // Typing here also drops any picked client and starts a new search in the view
                    // model, which fills matchingClients.
                    Field(state.clientName, vm::onClientNameChange, stringResource(R.string.create_client_name_hint))
                    // Tapping a suggestion fills the whole client block from that client and
                    // empties this list.
                    state.matchingClients.forEach { c ->
                        Text(
                            c.name,
                            modifier = Modifier.fillMaxWidth().clickable { vm.selectClient(c) }.padding(8.dp),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                    Field(state.clientPhone, vm::onPhoneChange, stringResource(R.string.create_phone), KeyboardType.Phone)
                    Field(state.clientEmail, vm::onEmailChange, stringResource(R.string.create_email_hint), KeyboardType.Email)
                    Field(state.clientAddress, vm::onAddressChange, stringResource(R.string.client_address))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(R.string.create_pro_toggle), Modifier.weight(1f))
                        // Picking a client turns this switch on when that client has a non-blank
                        // SIRET, and the user can still change it.
                        Switch(checked = state.isPro, onCheckedChange = vm::onProChange)
                    }
                    // The SIRET text stays in state while the switch is off, but issue sends it
                    // only when the switch is on.
                    if (state.isPro) {
                        Field(state.clientSiret, vm::onSiretChange, stringResource(R.string.create_siret_hint), KeyboardType.Number)
                    }
                }
            }
            itemsIndexed(state.lines) { i, line ->
                Section(stringResource(R.string.create_line_n, i + 1)) {
                    Field(line.description, { vm.onLineDescriptionChange(i, it) }, stringResource(R.string.create_line_description_hint))
                    // The view model keeps only digits, commas and dots from what is typed here.
                    Field(line.priceInput, { vm.onLinePriceChange(i, it) }, stringResource(R.string.create_line_price_hint), KeyboardType.Decimal)
                    // Set for the line prefilled from a bon; it is shown under the fields and
                    // can't be edited here.
                    line.extraNote?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                    // Hidden when only one line is left, matching the view model, which also
                    // refuses to remove the last line.
                    if (state.lines.size > 1) {
                        TextButton(onClick = { vm.removeLine(i) }) {
                            Icon(Icons.Default.Delete, contentDescription = null)
                            Text(stringResource(R.string.create_remove_line))
                        }
                    }
                }
            }
            item {
                // Appends an empty line after the existing ones.
                TextButton(onClick = vm::addLine) {
                    Icon(Icons.Default.Add, contentDescription = null)
                    Text(stringResource(R.string.create_add_line))
                }
            }
            item {
                Section(stringResource(R.string.detail_payment_method)) {
                    // No VAT choice when the company opted out of VAT.
                    if (!state.taxOptedOut) {
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // The chips write 100 or 200 into vatRatePermille, and each shows as
                            // selected only when the rate equals its own value.
                            FilterChip(state.vatRatePermille == 100, { vm.onVatRateChange(100) }, { Text(stringResource(R.string.create_vat_10)) })
                            FilterChip(state.vatRatePermille == 200, { vm.onVatRateChange(200) }, { Text(stringResource(R.string.create_vat_20)) })
                        }
                    }
                    // One chip per PaymentMethod entry, in declaration order, with only the
                    // current method selected.
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        PaymentMethod.entries.forEach { m ->
                            FilterChip(m == state.paymentMethod, { vm.onPaymentMethodChange(m) }, { Text(paymentLabel(m)) })
                        }
                    }
                }
            }
            item {
                Section(stringResource(R.string.create_comment_section)) {
                    Field(state.comment, vm::onCommentChange, stringResource(R.string.create_comment_hint))
                }
            }
            item {
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(16.dp)) {
                        // Opted-out companies see a single total; the others see the net, VAT and
                        // gross rows, all taken as computed in state.
                        if (state.taxOptedOut) {
                            TotalRow(stringResource(R.string.create_total_simple), state.totalTtcCents)
                        } else {
                            TotalRow(stringResource(R.string.create_total_ht), state.totalHtCents)
                            TotalRow(stringResource(R.string.create_total_vat), state.totalVatCents)
                            TotalRow(stringResource(R.string.create_total_ttc), state.totalTtcCents)
                        }
                    }
                }
            }
        }
    }

    // Drawn after the Scaffold so it overlays the whole screen.
    if (confirming) {
        // Confirm closes the dialog before calling issue, and it is enabled under the same
        // canIssue rule as the bottom button, so a form that stopped qualifying while the dialog
        // was open can't be issued from it.
        AlertDialog(
            onDismissRequest = { confirming = false },
            title = { Text(stringResource(R.string.confirm_issue_title)) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(stringResource(R.string.confirm_issue_intro))
                    // Shows the typed client name, which equals the picked client's name when one
                    // was selected.
                    Text(stringResource(R.string.confirm_issue_client, state.clientName))
                    Text(stringResource(R.string.confirm_issue_payment, paymentLabel(state.paymentMethod)))
                    // The gross total, the same value as the last row of the totals card.
                    Text("${stringResource(R.string.create_total_ttc)} : ${money(state.totalTtcCents)}")
                }
            },
            confirmButton = {
                TextButton(
                    onClick = { confirming = false; vm.issue(onInvoiceCreated) },
                    enabled = state.canIssue,
                ) { Text(stringResource(R.string.confirm_issue_confirm)) }
            },
            dismissButton = {
                TextButton(onClick = { confirming = false }) { Text(stringResource(R.string.action_cancel)) }
            },
        )
    }
}

/**
 * A titled card stacking its content with 8 dp between children; every block of the form uses it.
 */
@Composable
private fun Section(title: String, content: @Composable () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, style = MaterialTheme.typography.titleSmall)
            content()
        }
    }
}

/**
 * A single-line outlined field with a label; type only chooses the soft keyboard and never limits
 * the characters that can be entered.
 */
@Composable
private fun Field(value: String, onChange: (String) -> Unit, label: String, type: KeyboardType = KeyboardType.Text) {
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        label = { Text(label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = type),
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * The label takes all spare width, which pushes the formatted amount to the right edge.
 */
@Composable
private fun TotalRow(label: String, cents: Long) {
    Row(Modifier.fillMaxWidth()) {
        Text(label, Modifier.weight(1f))
        Text(money(cents), style = MaterialTheme.typography.titleSmall)
    }
}

/**
 * Also used by the detail screen, so both screens label payment methods with the same strings from
 * paymentLabelRes.
 */
@Composable
internal fun paymentLabel(m: PaymentMethod): String = stringResource(paymentLabelRes(m))

/** 3550 cents gives "35,50 €". */
internal fun money(cents: Long): String = String.format(Locale.FRANCE, "%.2f €", cents / 100.0)

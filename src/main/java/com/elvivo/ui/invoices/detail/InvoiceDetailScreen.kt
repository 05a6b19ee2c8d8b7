/*
 * Shows one stored invoice or credit note from InvoiceDetailViewModel's state and turns taps into
 * view model calls or navigation callbacks. It branches on the document type: a credit note gets
 * its own title, wording and a to-refund row, while an invoice with no credit note yet offers to
 * issue one. Two flags held in composition open the send dialog, which hands the PDF file to
 * another app through InvoiceShare, and the credit dialog, which collects a reason and calls
 * issueCreditNote. The body draws nothing until details have loaded.
 */
package com.elvivo.ui.invoices.detail

import androidx.compose.foundation.clickable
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
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elvivo.R
import com.elvivo.core.country.LocalCountryProfile
import com.elvivo.core.pdf.InvoiceShare
import com.elvivo.data.local.entity.InvoiceType
import com.elvivo.ui.invoices.create.money
import com.elvivo.ui.invoices.create.paymentLabel

/**
 * An invoice or credit note: its values, PDF actions, source bon, and the credit note (to issue,
 * or the one issued). [onOpenInvoice] opens another invoice (credit note or source), [onOpenBon]
 * the bon the invoice came from.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InvoiceDetailScreen(
    invoiceId: Long,
    onBack: () -> Unit,
    onOpenInvoice: (Long) -> Unit,
    onOpenBon: (Long) -> Unit,
    vm: InvoiceDetailViewModel = hiltViewModel(key = "invoice-$invoiceId"),
) {
    // Kept as a State object rather than a delegate, because the helper blocks below take it and
    // read the newest value themselves.
    val state = vm.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val profile = LocalCountryProfile.current
    // Both dialog flags are MutableState objects, so the PDF action block can set the send flag
    // directly.
    val showSendDialog = remember { mutableStateOf(false) }
    val showCreditDialog = remember { mutableStateOf(false) }
    val s = state.value
    val details = s.details
    val inv = details?.invoice
    // False while nothing is loaded, since a null type never equals CREDIT_NOTE.
    val credit = inv?.type == InvoiceType.CREDIT_NOTE

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    if (inv != null) {
                        // The title stays empty until loading; both strings take the document
                        // number.
                        Text(stringResource(if (credit) R.string.detail_credit_n else R.string.detail_invoice_n, inv.number))
                    }
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.action_back))
                    }
                },
            )
        },
    ) { pad ->
        if (details == null || inv == null) return@Scaffold
        // Reached only once details exist; an id that isn't found makes load return without an
        // update, so the body stays empty.
        LazyColumn(
            modifier = Modifier.padding(pad).fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            item {
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        // Credit notes and invoices each use their own issued-on string, and the
                        // date is formatted by the current country profile.
                        Text(
                            stringResource(if (credit) R.string.detail_issued_on_m else R.string.detail_issued_on_f,
                                profile.formatDate(inv.issueDate)),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        details.client?.let { c ->
                            Text(c.name, style = MaterialTheme.typography.titleMedium)
                            // Null contact fields are skipped, while blank ones still print as
                            // empty lines.
                            listOfNotNull(c.phone, c.email, c.addressLine).forEach { Text(it) }
                        }
                        Text("${stringResource(R.string.detail_payment_method)} : ${paymentLabel(inv.paymentMethod)}")
                    }
                }
            }
            if (credit) {
                // Only for credit notes; it receives the details, the open-invoice callback and
                // the live state.
                item { InvoiceDetailItemContent(details, onOpenInvoice, state)(this) }
            }
            s.creditNote?.let { cn ->
                item {
                    // Tapping the card opens the credit note through the same callback used for
                    // any invoice.
                    Card(Modifier.fillMaxWidth().clickable { onOpenInvoice(cn.id) }) {
                        Text(
                            stringResource(R.string.detail_credited_by, cn.number),
                            modifier = Modifier.padding(16.dp),
                            color = MaterialTheme.colorScheme.error,
                        )
                    }
                }
            }
            item {
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text(stringResource(R.string.detail_lines_section), style = MaterialTheme.typography.titleSmall)
                        // Lines come in the order sortedLines gives, each with its gross amount
                        // and any note below it.
                        details.sortedLines.forEach { l ->
                            AmountRow(l.description, l.lineTtcCents)
                            l.extraNote?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                        }
                        // This flag is the value recorded at issue when the document has one, so
                        // each document keeps its own layout after the setting changes.
                        if (s.taxOptedOut) {
                            AmountRow(stringResource(R.string.create_total_simple), inv.totalTtcCents)
                        } else {
                            AmountRow(stringResource(R.string.create_total_ht), inv.totalHtCents)
                            AmountRow(stringResource(R.string.create_total_vat), inv.totalVatCents)
                            AmountRow(stringResource(R.string.create_total_ttc), inv.totalTtcCents)
                        }
                        // Shown as a negative amount, so a total of 1200 cents reads "-12,00 €".
                        if (credit) AmountRow(stringResource(R.string.detail_to_refund), -inv.totalTtcCents)
                    }
                }
            }
            inv.comment?.let { comment ->
                item {
                    Card(Modifier.fillMaxWidth()) {
                        Column(Modifier.padding(16.dp)) {
                            // The same comment field is titled as the reason on a credit note.
                            Text(stringResource(if (credit) R.string.detail_motif else R.string.detail_comment),
                                style = MaterialTheme.typography.titleSmall)
                            Text(comment)
                        }
                    }
                }
            }
            // The last regenerate or credit-note failure; it is cleared when the next of those
            // actions starts.
            s.error?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
            // Receives the state, the context and the send flag; the send dialog below opens when
            // that flag is set.
            item { with(InvoiceDetailScreenPdfActions(state, context, showSendDialog)) { Content() } }
            // Takes the view model itself so it can call regeneratePdf.
            item { with(InvoiceDetailScreenRegenerateButton(vm)) { Content() } }
            // Shown only when the invoice was made from a bon, and the callback gets that bon's
            // id.
            inv.linkedBonId?.let { bonId ->
                item { with(InvoiceDetailScreenOpenBonItem(onOpenBon, bonId)) { Content() } }
            }
            // Offered only on an invoice with no credit note yet; the repository also refuses a
            // second one.
            if (!credit && s.creditNote == null) {
                item { with(InvoiceDetailScreenCreditButton(showCreditDialog)) { Content() } }
            }
        }
    }

    // Needs inv for the number and amount, so the dialog never shows before loading.
    if (showSendDialog.value && inv != null) {
        // Created inside the if, so it leaves composition when the dialog closes and starts again
        // at "fr" each time the dialog opens.
        val lang = remember { mutableStateOf("fr") }
        AlertDialog(
            onDismissRequest = { showSendDialog.value = false },
            title = { Text(stringResource(R.string.invoice_confirm_title)) },
            text = {
                Column {
                    Text(stringResource(R.string.invoice_confirm_lang))
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        FilterChip(lang.value == "fr", { lang.value = "fr" }, { Text("Français") })
                        FilterChip(lang.value == "en", { lang.value = "en" }, { Text("English") })
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    showSendDialog.value = false
                    val file = state.value.pdfFile ?: return@TextButton
                    runCatching {
                        // Runs after the dialog has closed; with no PDF file on disk the tap does
                        // nothing, and a failure to start the activity, such as no app able to
                        // handle it, is ignored.
                        context.startActivity(
                            InvoiceShare.sendToClientIntent(
                                context, file, lang.value,
                                clientName = details?.client?.name.orEmpty(),
                                invoiceNumber = inv.number,
                                amountText = money(inv.totalTtcCents),
                                companyName = state.value.companyName,
                                recipientEmail = details?.client?.email,
                            )
                        )
                    }
                }) { Text(stringResource(R.string.invoice_confirm_send)) }
            },
            dismissButton = {
                TextButton(onClick = { showSendDialog.value = false }) { Text(stringResource(R.string.action_cancel)) }
            },
        )
    }

    // Opened only from the credit button, which shows for invoices without a credit note.
    if (showCreditDialog.value) {
        // Starts empty on every opening for the same reason as lang, and an empty reason is passed
        // on as it is.
        val reason = remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { showCreditDialog.value = false },
            title = { Text(stringResource(R.string.credit_dialog_title)) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(stringResource(R.string.credit_dialog_intro))
                    OutlinedTextField(
                        value = reason.value,
                        onValueChange = { reason.value = it },
                        label = { Text(stringResource(R.string.credit_dialog_motif_label)) },
                        placeholder = { Text(stringResource(R.string.credit_dialog_motif_hint)) },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    showCreditDialog.value = false
                    vm.issueCreditNote(reason.value)
                }) { Text(stringResource(R.string.credit_dialog_confirm)) }
            },
            dismissButton = {
                TextButton(onClick = { showCreditDialog.value = false }) { Text(stringResource(R.string.action_cancel)) }
            },
        )
    }
}

/**
 * Like the create screen's total row, but the amount uses the default text style.
 */
@Composable
private fun AmountRow(label: String, cents: Long) {
    Row(Modifier.fillMaxWidth()) {
        Text(label, Modifier.weight(1f))
        Text(money(cents))
    }
}

/*
 * Exercises InvoiceDetailViewModel against a TestLedger that holds one client and one issued
 * invoice, number 1, for 5550 cents at 100 permille. The vm helper builds a view model for an id
 * and waits until its details have loaded, so every test starts from a populated state. The tests
 * regenerate the PDF and build share intents from it. They also issue credit notes, checking the
 * numbering and that a refused credit note leaves the next number unchanged.
 */
package com.elvivo.ui.invoices.detail

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.elvivo.core.pdf.InvoiceShare
import com.elvivo.data.local.entity.InvoiceType
import com.elvivo.data.repository.DraftLine
import com.elvivo.ui.invoices.TestLedger
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class InvoiceDetailViewModelTest {
    private val t = TestLedger()
    /**
     * JUnit creates a new instance for each test, so each test gets its own ledger with this
     * client and invoice.
     */
    private val clientId = runBlocking { t.clients.upsertByName("Jean Martin", email = "jean@example.com") }
    private val invoiceId = runBlocking {
        t.invoices.issue(clientId, listOf(DraftLine("Course", null, 1, 5550, 100)), taxOptedOut = false, currency = "EUR")
    }

    @After fun tearDown() = t.db.close()

    private fun vm(id: Long) = InvoiceDetailViewModel(
        SavedStateHandle(mapOf("invoiceId" to id)), t.invoices, t.company, t.pdf, t.countryPrefs
    ).also { v -> t.await { v.state.value.details != null } }

    @Test fun pdfThenCreditNoteThroughTheViewModel() = runBlocking {
        val vm = vm(invoiceId)
        assertEquals(1, vm.state.value.details!!.invoice.number)
        assertEquals("VTC Test", vm.state.value.companyName)
        // No PDF is attached until regeneratePdf runs.
        assertNull(vm.state.value.pdfFile)
        vm.regeneratePdf()
        t.await { vm.state.value.pdfFile != null }
        val pdf = vm.state.value.pdfFile!!
        assertTrue(pdf.isFile)

        // Open: a chooser over a FileProvider URI; send: the e-mail in the chosen language.
        val view = InvoiceShare.viewIntent(t.context, pdf)
        assertEquals(Intent.ACTION_CHOOSER, view.action)
        val uri: Uri = view.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data!!
        assertEquals("content", uri.scheme)
        // The authority is the package name plus ".fileprovider", and the scheme asserted above is
        // content, so the file is shared as a content URI.
        assertEquals("${t.context.packageName}.fileprovider", uri.authority)
        val send = InvoiceShare.sendToClientIntent(t.context, pdf, "en", "Jean Martin", 1, "55,50 €", "VTC Test", "jean@example.com")
            .getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // Passing "en" gives the English subject, which carries invoice number 1.
        assertEquals("Invoice no. 1", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(listOf("jean@example.com"), send.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())

        vm.issueCreditNote("course annulée")
        t.await { vm.state.value.creditNote != null }
        val credit = vm.state.value.creditNote!!
        // The credit note takes the next number, 2, and negates the 5550 total.
        assertEquals(2, credit.number)
        assertEquals(InvoiceType.CREDIT_NOTE, credit.type)
        assertEquals(invoiceId, credit.linkedInvoiceId)
        assertEquals("course annulée", credit.comment)
        assertEquals(-5550L, credit.totalTtcCents)
        assertEquals(credit.totalTtcCents, credit.totalHtCents + credit.totalVatCents)

        // The credit note's page links back to its source and has its own PDF.
        val creditVm = vm(credit.id)
        with(creditVm.state.value) {
            assertEquals(1, sourceInvoiceNumber)
            assertEquals(t.invoices.getInvoice(invoiceId)!!.issueDate, sourceInvoiceDate)
            assertNull(creditNote)
            assertTrue(pdfFile!!.name.startsWith("AVOIR-2"))
        }
    }

    @Test fun aSecondCreditNoteIsRefusedAndConsumesNoNumber() = runBlocking {
        val vm = vm(invoiceId)
        vm.issueCreditNote("erreur")
        t.await { vm.state.value.creditNote != null }
        val first = vm.state.value.creditNote!!.id
        vm.issueCreditNote("encore")
        // The refusal appears as an error in the state, and the first credit note stays the one
        // linked to the invoice.
        t.await { vm.state.value.error != null }
        assertEquals(first, t.invoices.findCreditFor(invoiceId)!!.id)
        // Numbers 1 and 2 are used, so 3 being next shows that the refused attempt used none.
        assertEquals(3, t.company.peekNextInvoiceNumber())
        // A credit note cannot itself be credited.
        val creditVm = vm(first)
        creditVm.issueCreditNote("non")
        t.await { creditVm.state.value.error != null }
        assertNotNull(creditVm.state.value.error)
        assertEquals(3, t.company.peekNextInvoiceNumber())
    }
}

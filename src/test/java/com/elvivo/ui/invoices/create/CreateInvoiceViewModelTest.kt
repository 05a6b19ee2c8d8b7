/*
 * Drives CreateInvoiceViewModel over a TestLedger. Tests type into the form through its change
 * handlers, issue through the callback-based issue method, then read back what the repositories
 * stored. Two tests cover the end-to-end paths, one for a fresh client and one for a converted
 * bon. Two others check the pure CreateUiState rules for when issuing is allowed and how totals
 * are computed.
 */
package com.elvivo.ui.invoices.create

import androidx.lifecycle.SavedStateHandle
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.elvivo.core.money.Money
import com.elvivo.data.local.entity.BonStatus
import com.elvivo.data.repository.CreateBonInput
import com.elvivo.ui.invoices.TestLedger
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class CreateInvoiceViewModelTest {
    private val t = TestLedger()

    @After fun tearDown() = t.db.close()

    /**
     * A bonId of 0 opens a blank form, while a real bon id makes the view model prefill the form
     * from that bon.
     */
    private fun vm(bonId: Long = 0) = CreateInvoiceViewModel(
        t.clients, t.company, t.invoices, t.bons, t.pdf, t.countryPrefs, SavedStateHandle(mapOf("bonId" to bonId))
    )

    /**
     * Blocks until the view model reports the new invoice id through its callback, pumping the
     * main looper in the meantime.
     */
    private fun issue(vm: CreateInvoiceViewModel): Long {
        var id: Long? = null
        vm.issue { id = it }
        t.await { id != null }
        return id!!
    }

    @Test fun twoLineInvoiceForNewClientIsNumberedStoredAndPrinted() = runBlocking {
        val vm = vm()
        vm.onClientNameChange("Jean Martin")
        vm.onEmailChange("jean@example.com")
        vm.onLineDescriptionChange(0, "Course Paris → Orly")
        vm.onLinePriceChange(0, "20")
        vm.addLine()
        vm.onLineDescriptionChange(1, "Attente")
        vm.onLinePriceChange(1, "35,50")
        // The snapshot is taken before issuing, so the totals compared below are the ones the form
        // displayed.
        val shown = vm.state.value
        val id = issue(vm)

        val d = t.invoices.get(id)!!
        assertEquals(1, d.invoice.number)
        // "20" and "35,50" (comma decimal separator) become 2000 and 3550 cents, adding up to the
        // 5550 total checked next.
        assertEquals(listOf(2000L, 3550L), d.sortedLines.map { it.lineTtcCents })
        assertEquals(listOf(100, 100), d.sortedLines.map { it.vatRatePermille })
        assertEquals(5550L, d.invoice.totalTtcCents)
        assertEquals(d.invoice.totalTtcCents, d.invoice.totalHtCents + d.invoice.totalVatCents)
        // The form showed the totals the ledger stored.
        assertEquals(shown.totalHtCents, d.invoice.totalHtCents)
        assertEquals(shown.totalVatCents, d.invoice.totalVatCents)
        assertEquals("VTC Test", d.invoice.companyNameAtIssue)
        assertEquals(listOf("Jean Martin"), t.clients.observeAll().first().map { it.name })
        assertEquals("jean@example.com", d.client?.email)
        assertTrue(File(d.invoice.pdfPath!!).isFile)
        // Issuing used number 1, so the company's next number is 2.
        assertEquals(2, t.company.peekNextInvoiceNumber())
        assertTrue(t.db.auditDao().lastHash() != null)
    }

    @Test fun convertingABonPrefillsClientAndPriceAndMarksItInvoiced() = runBlocking {
        val clientId = t.clients.upsertByName("Marie Curie", phone = "0611223344")
        // The form should prefill the bon's estimated price of 4500 cents as the line price.
        val bonId = t.bons.create(CreateBonInput(clientId, 1_000L, 2_000L, "Gare de Lyon", "Orly",
            estimatedPriceCents = 4500, driverName = "Paul", vehiclePlate = "AB-123-CD"))
        val vm = vm(bonId)
        // Prefill from the bon is asynchronous, so the test waits until both the client and the
        // price have arrived.
        t.await { vm.state.value.selectedClient != null && vm.state.value.lines[0].priceInput.isNotEmpty() }
        with(vm.state.value) {
            assertEquals("Marie Curie", clientName)
            assertEquals("0611223344", clientPhone)
            assertEquals(4500L, lines.single().priceTtcCents)
            assertTrue(canIssue)
        }
        val id = issue(vm)
        val bon = t.bons.get(bonId)!!
        // Issuing from a bon marks it invoiced and links the bon and the invoice in both
        // directions.
        assertEquals(BonStatus.INVOICED, bon.status)
        assertEquals(id, bon.linkedInvoiceId)
        assertEquals(bonId, t.invoices.getInvoice(id)!!.linkedBonId)
        assertEquals(clientId, t.invoices.getInvoice(id)!!.clientId)
    }

    @Test fun issueNeedsACompleteLineAndAClient() {
        val named = CreateUiState(clientName = "Jean")
        assertFalse(named.canIssue)
        assertFalse(named.copy(lines = listOf(LineDraft("Course", ""))).canIssue)
        assertFalse(named.copy(lines = listOf(LineDraft("", "20"))).canIssue)
        assertFalse(named.copy(lines = listOf(LineDraft("Course", "abc"))).canIssue)
        // A trailing empty LineDraft does not block issuing once another line is complete.
        val complete = named.copy(lines = listOf(LineDraft("Course", "20"), LineDraft()))
        assertTrue(complete.canIssue)
        assertFalse(complete.copy(clientName = " ").canIssue)
        assertFalse(complete.copy(isSaving = true).canIssue)
        // The view model does not issue an incomplete form.
        val vm = vm()
        vm.onClientNameChange("Jean")
        // The callback throws if it is ever called, so reaching the assertions proves nothing was
        // issued.
        vm.issue { error("issued") }
        t.await { vm.state.value.matchingClients.isEmpty() }
        // No number was used: the next number is still 1.
        runBlocking { assertEquals(1, t.company.peekNextInvoiceNumber()) }
    }

    @Test fun totalsConvertLineByLineAndAddUp() {
        val lines = listOf(LineDraft("A", "0,05"), LineDraft("B", "0.05"))
        val s = CreateUiState(lines = lines, vatRatePermille = 100)
        assertEquals(10L, s.totalTtcCents)
        // 5 cents at 10 % rounds to 5 HT per line, where the summed 10 cents would give 9.
        assertEquals(2 * Money.htFromTtc(5, 100), s.totalHtCents)
        assertEquals(10L, s.totalHtCents)
        assertEquals(0L, s.totalVatCents)
        val big = CreateUiState(lines = listOf(LineDraft("A", "20"), LineDraft("B", "35,50")), vatRatePermille = 200)
        assertEquals(big.totalTtcCents, big.totalHtCents + big.totalVatCents)
        // At 200 permille, 2000 / 1.2 = 1666.67 rounds to 1667 and 3550 / 1.2 = 2958.33 rounds to
        // 2958, giving 4625 HT and 925 VAT.
        assertEquals(1667L + 2958L, big.totalHtCents)
        val optedOut = big.copy(taxOptedOut = true)
        // With tax opted out, HT equals the 5550 TTC and no VAT is charged.
        assertEquals(5550L, optedOut.totalHtCents)
        assertEquals(0L, optedOut.totalVatCents)
    }
}

/*
 * Drives one complete ride through the real UI: onboarding, a new bon with a picked date, its
 * conversion into invoice 1, then credit note 2 against it. At each step it checks what the
 * screens show and where their links lead. Small helpers wrap the compose lookups: see waits for
 * texts, tap waits then clicks, type enters text into the field with a given label, and back
 * presses the top bar's back icon. The test runs in a zone west of UTC, so a date conversion that
 * shifted the day would show the 14th instead of the 15th.
 */
package com.elvivo

import android.content.Context
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.text.NumberFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A ride from the app's start: bon, its invoice, then a credit note, as a user drives them. */
@RunWith(AndroidJUnit4::class)
// Tall, so each screen's list shows whole; 320 dp wide, as a dialog holding a text field never
// settles under Robolectric at 411 dp.
@Config(qualifiers = "w320dp-h2600dp")
class RideFlowTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Formats string resources with arguments, such as a bon number, so expected texts match the
     * app's localised output.
     */
    private fun text(id: Int, vararg args: Any) = context.getString(id, *args)
    private fun waitFor(t: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(t).fetchSemanticsNodes().isNotEmpty() }
    private fun see(vararg ts: String) = ts.forEach { waitFor(it) }
    /**
     * onNodeWithText fails when more than one node matches, so each tapped text must be unique on
     * screen at that moment.
     */
    private fun tap(t: String) { waitFor(t); compose.onNodeWithText(t).performClick() }
    private fun type(label: String, t: String) = compose.onNodeWithText(label).performTextInput(t)
    private fun back() = compose.onNodeWithContentDescription(text(R.string.action_back)).performClick()

    // West of UTC, where the date picker's UTC midnight is the day before in local time.
    private val zone = TimeZone.getDefault()
    /**
     * Set before each test and restored after it, so the zone change stays inside this class.
     */
    @Before fun westOfUtc() = TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"))
    @After fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun bonThenInvoiceThenCreditNote() {
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor(text(R.string.welcome_title))
            type(text(R.string.welcome_business_name), "VTC Paris")
            type(text(R.string.welcome_manager_name), "Jean Dupont")
            type(text(R.string.welcome_evtc_number), "EVTC075")
            type(text(R.string.welcome_vehicle_plate), "AB-123-CD")
            tap(text(R.string.welcome_start))

            // Bons tab → new bon → saved, its detail numbered 1.
            waitFor(text(R.string.bon_list_empty))
            // material3's extended FAB clears its label's semantics (its name comes from the icon,
            // which has none): the label is found in the unmerged tree, and a tap on it hits the FAB.
            compose.onNodeWithText(text(R.string.bon_list_new), useUnmergedTree = true).performClick()
            // The create form must be showing before its fields are looked up.
            waitFor(text(R.string.bon_create_title))
            type(text(R.string.bon_create_client), "Jean Martin")
            type(text(R.string.bon_create_loc_departure), "Gare de Lyon")
            type(text(R.string.bon_create_price), "45")
            // The reservation date: the 15th of the month the picker opens on, then its time as it is.
            compose.onNode(hasClickAction() and hasAnyAncestor(hasText(text(R.string.bon_edit_field_date)))).performClick()
            // A day's cell reads as "Tuesday, December 15, 2026".
            compose.onNode(hasText(" 15, ", substring = true) and hasClickAction()).performClick()
            // The first confirm closes the date picker; the second closes the time picker that
            // follows, keeping the time it opened on.
            tap(text(R.string.bon_edit_confirm))
            tap(text(R.string.bon_edit_confirm))
            // Computed after the zone change, so this is the 15th in local time, which the saved
            // bon must show.
            val day15 = LocalDate.now().withDayOfMonth(15).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
            tap(text(R.string.bon_create_confirm))
            see(text(R.string.bon_row_number, 1), "Jean Martin", "Gare de Lyon", "Jean Dupont", "AB-123-CD",
                text(R.string.bon_status_confirmed))
            // A substring match, because the date sits inside a longer line of the detail.
            compose.onNode(hasText(day15, substring = true)).assertExists()
            // French currency formatting yields the price exactly as the detail shows it,
            // including that locale's separators and spacing.
            waitFor(NumberFormat.getCurrencyInstance(Locale.FRANCE).format(45.0))

            // Back to the list; the client's page lists the bon; the bon's row opens it again.
            back()
            // The client's page must list the bon under its own section.
            tap(text(R.string.nav_clients))
            tap("Jean Martin")
            see(text(R.string.client_section_bons), text(R.string.bon_row_number, 1), day15)
            back()
            tap(text(R.string.nav_bons))
            // Waiting for the filter chip confirms the list screen is back before its row is
            // tapped.
            waitFor(text(R.string.bon_filter_all))
            tap(text(R.string.bon_row_number, 1))

            // Convert: the invoice form comes prefilled with the client and the price.
            tap("Convertir en facture")
            // The form is prefilled with the client, the price as "45,00", a line built from the
            // departure place and a reference to bon 1.
            see(text(R.string.create_title), "Jean Martin", "45,00", "Course Gare de Lyon", "Bon n° 1")
            tap(text(R.string.confirm_issue_confirm))
            see(text(R.string.confirm_issue_title), text(R.string.confirm_issue_client, "Jean Martin"))
            // The confirm label appears both on the form and in the dialog, so matching a dialog
            // ancestor picks the dialog's button.
            compose.onNode(hasText(text(R.string.confirm_issue_confirm)) and hasAnyAncestor(isDialog())).performClick()

            // The invoice's page, numbered 1; its bon is now invoiced.
            see(text(R.string.detail_invoice_n, 1), "Jean Martin", "45,00 €")
            // The link from the invoice reopens its bon, which must now read as invoiced.
            tap(text(R.string.detail_view_bon))
            see(text(R.string.bon_status_invoiced), text(R.string.bon_detail_already_invoiced))
            back()

            // Credit note with a reason: numbered 2, shows its source invoice.
            tap(text(R.string.detail_issue_credit))
            waitFor(text(R.string.credit_dialog_intro))
            type(text(R.string.credit_dialog_motif_label), "Course annulée")
            tap(text(R.string.credit_dialog_confirm))
            // The invoice page gains a link naming credit note 2; tapping it opens the credit
            // note.
            tap(text(R.string.detail_credited_by, 2))
            see(text(R.string.detail_credit_n, 2), text(R.string.detail_credit_for, 1), "Course annulée",
                text(R.string.detail_to_refund))
            // The credit note links back to its source invoice, which in turn names its credit
            // note.
            tap(text(R.string.detail_open_source_invoice))
            see(text(R.string.detail_invoice_n, 1), text(R.string.detail_credited_by, 2))
        }
    }
}

/*
 * Drives CompanyInfoScreen with a fresh CompanyInfoViewModel over an in-memory database. Tests
 * type into fields found by their labels and press the save button. open inserts the company and
 * waits until its name is on screen. saveAndWait then polls the repository until the saved row
 * meets the test's condition, and checks that the screen asked to go back exactly once. The tests
 * cover the fields each legal form keeps, the conversion of the capital to cents in either decimal
 * style, the typed next invoice number reaching the ledger, and the SIREN and number checks.
 */
package com.elvivo.ui.company

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.elvivo.data.local.AppDatabase
import com.elvivo.data.local.Seed
import com.elvivo.data.local.entity.ClientEntity
import com.elvivo.data.local.entity.CompanyEntity
import com.elvivo.data.preferences.CountryPreferences
import com.elvivo.data.repository.CompanyRepository
import com.elvivo.data.repository.DraftLine
import com.elvivo.data.repository.InvoiceLedger
import com.elvivo.data.local.entity.PaymentMethod
import com.elvivo.ui.theme.ElviVoTheme
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The save rules of the company screen, through its view model over an in-memory database. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2600dp")
class CompanyInfoSaveTest {
    private val ctx = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Not a rule on its own: it runs inside the chain below, after the host activity has been
     * registered.
     */
    val compose = createComposeRule()

    // The manifest declares no host activity for createComposeRule: register it first.
    @get:Rule val rules: RuleChain = RuleChain.outerRule(TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                shadowOf(ctx.packageManager).addActivityIfNotPresent(ComponentName(ctx, ComponentActivity::class.java))
                base.evaluate()
            }
        }
    }).around(compose)
    // Left open: the view model's collectors outlive the test body.
    private val db = Room.inMemoryDatabaseBuilder(ctx, AppDatabase::class.java).allowMainThreadQueries().build()
    private val repo = CompanyRepository(db.companyDao())
    /**
     * Counts calls to the screen's back callback; each test expects exactly one after a save.
     */
    private var backs = 0

    private fun open(company: CompanyEntity) {
        runBlocking { db.companyDao().insert(company) }
        // A new view model for each open, so it reads the company just inserted.
        compose.setContent { ElviVoTheme { CompanyInfoScreen({ backs++ }, CompanyInfoViewModel(repo, CountryPreferences(ctx))) } }
        compose.waitUntil(10_000) { compose.onAllNodesWithText(company.name).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun type(label: String, text: String) = compose.onNodeWithText(label).performTextReplacement(text)

    private fun saveAndWait(done: (CompanyEntity) -> Boolean): CompanyEntity {
        compose.onNodeWithText("Enregistrer").performClick()
        // Polls the database because saving is asynchronous. Each done checks a field the test
        // changed, so the row as it was before the save never matches.
        compose.waitUntil(10_000) { runBlocking { repo.get() }!!.let(done) }
        assertEquals(1, backs)
        return runBlocking { repo.get() }!!
    }

    @Test fun sarlKeepsRcsAndCapitalInCentsAndNextInvoiceTakesTypedNumber() {
        open(Seed.company.copy(name = "VTC Test"))
        compose.onNodeWithText("SARL").performClick()
        type("RCS / RNE", "RCS Paris B 123 456 789")
        // 1500.5 euros is 150_050 cents.
        type("Capital social (€)", "1500.5")
        type("Prochain numéro de facture", "42")
        val saved = saveAndWait { it.nextInvoiceNumber == 42 }
        assertEquals("SARL", saved.legalForm)
        assertEquals("RCS Paris B 123 456 789", saved.rcsNumber)
        assertEquals(150_050L, saved.socialCapitalCents)

        val number = runBlocking {
            val client = db.clientDao().insert(ClientEntity(name = "Jean Martin"))
            // Issued right after the save, so the invoice number comes from the counter the screen
            // has just set.
            val id = InvoiceLedger(db, db.invoiceDao(), db.companyDao(), db.auditDao()).issue(
                client, listOf(DraftLine("Course", null, 1, 5000, 100)), PaymentMethod.CASH,
                taxOptedOut = false, currency = "EUR", comment = null, linkedBonId = null,
                clientSiret = null, issueDate = 1_000L, dueDate = 1_000L
            )
            db.invoiceDao().get(id)!!.number
        }
        assertEquals(42, number)
    }

    @Test fun capitalShownWithADecimalCommaIsSavedAsItWas() {
        val locale = Locale.getDefault()
        // Under the French locale, 150_050 cents shows as 1500,50, and saving without touching it
        // must give back the same cents. The previous locale is restored in finally.
        Locale.setDefault(Locale.FRANCE)
        try {
            open(Seed.company.copy(name = "VTC Test", legalForm = "SARL", socialCapitalCents = 150_050))
            compose.onNodeWithText("1500,50").assertExists()
            type("Prochain numéro de facture", "7")
            assertEquals(150_050L, saveAndWait { it.nextInvoiceNumber == 7 }.socialCapitalCents)
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test fun autoEntrepreneurDropsRcsAndCapital() {
        open(Seed.company.copy(name = "VTC Test", legalForm = "SARL", rcsNumber = "RCS Lyon B 1", socialCapitalCents = 100_000))
        compose.onNodeWithText("Auto-entrepreneur").performClick()
        // The RCS field leaves the screen as soon as auto-entrepreneur is chosen.
        assertEquals(0, compose.onAllNodesWithText("RCS / RNE").fetchSemanticsNodes().size)
        val saved = saveAndWait { it.legalForm == "Auto-entrepreneur" }
        assertNull(saved.rcsNumber)
        assertNull(saved.socialCapitalCents)
    }

    @Test fun badSirenShowsTheProfileMessageAndBadNumberBlocksSaving() {
        open(Seed.company.copy(name = "VTC Test"))
        // Five digits give the length message; nine digits that fail the check key give the key
        // message.
        type("SIREN", "12345")
        compose.onNodeWithText("Le SIREN compte 9 chiffres").assertExists()
        type("SIREN", "123456789")
        compose.onNodeWithText("SIREN invalide (clé de contrôle)").assertExists()
        // A letter in the number disables the save button.
        type("Prochain numéro de facture", "12a")
        compose.onNodeWithText("Enregistrer").assertIsNotEnabled()
    }
}

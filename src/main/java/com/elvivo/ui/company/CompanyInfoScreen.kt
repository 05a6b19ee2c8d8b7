/*
 * Shows an edit form for the stored company profile and saves the edited copy through
 * CompanyInfoViewModel. The view model's company and country flows are collected as state, and
 * each time company changes, its values are copied into local string states that the text fields
 * edit. A LazyColumn lists the fields, adds RCS and capital only for company legal forms, and
 * shows a country preferences section once settings exist. On save, the local strings are parsed
 * back into a copy of the loaded company, which goes to vm.save before onBack runs.
 */
package com.elvivo.ui.company

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AirportShuttle
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Article
import androidx.compose.material.icons.filled.Badge
import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Gavel
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.LocalAtm
import androidx.compose.material.icons.filled.LocalPostOffice
import androidx.compose.material.icons.filled.LocationCity
import androidx.compose.material.icons.filled.ManageAccounts
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.Savings
import androidx.compose.material.icons.filled.Tag
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * The view model comes from Hilt by default, and the caller supplies only the back action, which
 * runs both from the top bar and after a save.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CompanyInfoScreen(onBack: () -> Unit, vm: CompanyInfoViewModel = hiltViewModel()) {
    // company stays null until the view model emits it, and all fields show blank until then;
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started.
    val company by vm.company.collectAsStateWithLifecycle()
    val countrySettings by vm.country.collectAsStateWithLifecycle()
    // countryProfile is null until country settings arrive, so the identifier field falls back to
    // its generic label and reports no validation error until then.
    val countryProfile = countrySettings?.profile
    // Each field is a plain remembered String, so edits survive recomposition; after the
    // composition is recreated, the effect below refills the fields from company.
    var name by remember { mutableStateOf("") }; var siren by remember { mutableStateOf("") }; var address by remember { mutableStateOf("") }
    var postal by remember { mutableStateOf("") }; var city by remember { mutableStateOf("") }; var phone by remember { mutableStateOf("") }
    var email by remember { mutableStateOf("") }; var website by remember { mutableStateOf("") }; var manager by remember { mutableStateOf("") }
    var nextNumber by remember { mutableStateOf("") }; var evtc by remember { mutableStateOf("") }
    var plate by remember { mutableStateOf("") }; var vehicleModel by remember { mutableStateOf("") }
    var legalForm by remember { mutableStateOf("") }; var rcs by remember { mutableStateOf("") }; var capital by remember { mutableStateOf("") }
    var vatNumber by remember { mutableStateOf("") }; var mentions by remember { mutableStateOf("") }
    // The effect is keyed on company, so every new company value overwrites all fields, including
    // unsaved edits. Nullable values become empty strings, and the invoice number is turned into
    // text.
    LaunchedEffect(company) { company?.let { name = it.name; siren = it.siren; address = it.addressLine; postal = it.postalCode; city = it.city
        phone = it.phone; email = it.email; website = it.website; manager = it.managerName; nextNumber = it.nextInvoiceNumber.toString(); evtc = it.evtcNumber
        plate = it.defaultVehiclePlate.orEmpty(); vehicleModel = it.defaultVehicleModel.orEmpty()
        legalForm = it.legalForm; rcs = it.rcsNumber.orEmpty(); vatNumber = it.vatNumber.orEmpty(); mentions = it.additionalMentions.orEmpty()
        // Capital is stored in cents; whole euro amounts are shown without decimals
        capital = it.socialCapitalCents?.let { cents -> val e = cents / 100.0; if (e == e.toLong().toDouble()) e.toLong().toString() else String.format("%.2f", e) }.orEmpty() } }
    // legalForms fills the picker, and companyForms is the subset that counts as a company; a
    // blank or unlisted form is not a company.
    val legalForms = remember { listOf("Auto-entrepreneur", "Entreprise individuelle (EI)", "EURL", "SARL", "SASU", "SAS") }
    val companyForms = remember { setOf("EURL", "SARL", "SASU", "SAS") }
    // isCompany is recomputed on every recomposition, so picking Auto-entrepreneur or EI hides the
    // RCS and capital fields right away.
    val isCompany = legalForm in companyForms
    // The derived state is rebuilt whenever name or nextNumber changes. "12" enables saving, while
    // "", "12a" or a number past Int.MAX_VALUE disables it, since toIntOrNull returns null for
    // these.
    val canSave by remember(name, nextNumber) { derivedStateOf { name.isNotBlank() && nextNumber.toIntOrNull() != null } }
    // The back arrow calls onBack directly, leaving without saving any edits.
    Scaffold(topBar = { TopAppBar(title = { Text("Infos entreprise") }, navigationIcon = { IconButton(onBack) { Icon(Icons.Default.ArrowBack, "Retour") } }, colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.primary, titleContentColor = MaterialTheme.colorScheme.onPrimary, navigationIconContentColor = MaterialTheme.colorScheme.onPrimary)) }) { p ->
        LazyColumn(modifier = Modifier.padding(p).fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            item { AppTextField(name, { name = it }, "Nom entreprise", leading = Icons.Default.Business) }
            // validationMessage is called twice with the same siren, once for the supporting text
            // and once to set the error flag, so a non-null message both shows and marks the
            // field.
            item { AppTextField(siren, { siren = it }, countryProfile?.idLabel ?: "Identifiant entreprise", leading = Icons.Default.Badge, supporting = countryProfile?.validationMessage(siren), isError = countryProfile?.validationMessage(siren) != null) }
            item { AppTextField(address, { address = it }, "Adresse", leading = Icons.Default.Place) }
            item { AppTextField(postal, { postal = it }, "Code postal", leading = Icons.Default.LocalPostOffice) }
            item { AppTextField(city, { city = it }, "Ville", leading = Icons.Default.LocationCity) }
            item { AppTextField(phone, { phone = it }, "Téléphone", leading = Icons.Default.Call) }
            item { AppTextField(email, { email = it }, "Email", leading = Icons.Default.Email) }
            item { AppTextField(website, { website = it }, "Site web", leading = Icons.Default.Language) }
            item { AppTextField(manager, { manager = it }, "Gérant / signataire", leading = Icons.Default.ManageAccounts) }
            item { LegalFormField(legalForm, legalForms) { legalForm = it } }
            // Hiding these items keeps rcs and capital in state, so switching back to a company
            // form shows what was typed before.
            if (isCompany) {
                item { AppTextField(rcs, { rcs = it }, "RCS / RNE", leading = Icons.Default.Gavel) }
                // KeyboardType.Number only picks the soft keyboard; any text can still be typed,
                // and text that doesn't parse becomes null at save.
                item { AppTextField(capital, { capital = it }, "Capital social (€)", leading = Icons.Default.Savings, keyboardType = KeyboardType.Number) }
            }
            item { AppTextField(vatNumber, { vatNumber = it }, "N° TVA intracommunautaire", leading = Icons.Default.LocalAtm) }
            item { AppTextField(mentions, { mentions = it }, "Autres mentions (ex. Carte Professionnelle)", leading = Icons.Default.Article) }
            item { AppTextField(evtc, { evtc = it }, "N° EVTC", leading = Icons.Default.Badge) }
            item { AppTextField(plate, { plate = it }, "Immatriculation véhicule", leading = Icons.Default.DirectionsCar) }
            item { AppTextField(vehicleModel, { vehicleModel = it }, "Marque et modèle du véhicule", leading = Icons.Default.AirportShuttle) }
            // This value gates canSave and must parse as an Int to be stored as the next invoice
            // number.
            item { AppTextField(nextNumber, { nextNumber = it }, "Prochain numéro de facture", leading = Icons.Default.Tag, keyboardType = KeyboardType.Number) }
            // The whole preferences section is skipped while country settings are null.
            countrySettings?.let { settings ->
                item { SectionHeader("Préférences du document", Icons.Default.Public, "${settings.countryEmoji} ${settings.countryName} • modèle facture, validations FR et export") }
                // The list alternates label and value strings in five pairs. The reset button
                // appears only when the country was set manually, and it asks the view model to
                // switch back to automatic detection.
                item { InfoRows(listOf("Pays", "${settings.countryEmoji} ${settings.countryName}", "Devise", settings.profile.currencyCode, "TVA", settings.profile.defaultVatLabel, "Format numéro", settings.profile.invoiceNumberTemplate, "RGPD", settings.profile.privacyNotice)); if (settings.isManual) PrimaryActionButton("Remettre l’automatique", { vm.useAutomaticCountry() }, icon = Icons.Default.Language, color = Purple, fullWidth = false) }
            }
            // Saving does nothing while nextNumber isn't an integer or company is still null, and
            // onBack runs only after a save. Blank optional fields are stored as null. RCS and
            // capital are dropped unless the form is a company form. Capital is converted from
            // euros to rounded cents, with a comma or a dot, e.g. "1500,5" becomes 150050, and
            // input that doesn't parse as a number stores null.
            item { PrimaryActionButton("Enregistrer", { val n = nextNumber.toIntOrNull() ?: return@PrimaryActionButton; company?.let { vm.save(it.copy(name = name, siren = siren, addressLine = address, postalCode = postal, city = city, phone = phone, email = email, website = website, managerName = manager, nextInvoiceNumber = n, evtcNumber = evtc, defaultVehiclePlate = plate.takeIf(String::isNotBlank), defaultVehicleModel = vehicleModel.takeIf(String::isNotBlank), legalForm = legalForm.ifBlank { "Auto-entrepreneur" }, rcsNumber = rcs.takeIf { isCompany && it.isNotBlank() }, socialCapitalCents = if (isCompany) capital.replace(',', '.').toDoubleOrNull()?.let { v -> kotlin.math.round(v * 100.0).toLong() } else null, vatNumber = vatNumber.takeIf(String::isNotBlank), additionalMentions = mentions.takeIf(String::isNotBlank))) ; onBack() } }, enabled = canSave, fullWidth = false, trailing = Icons.Default.Save) }
        }
    }
}

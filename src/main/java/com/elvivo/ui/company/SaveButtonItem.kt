/*
 * Shows a full-width "Enregistrer" button. On click it reads every form field state, builds an
 * updated copy of the loaded company entity, passes it to the view model's save and then calls the
 * back callback. Whether the button is enabled comes from a separate state computed by the caller.
 */
package com.elvivo.ui.company

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.elvivo.data.local.entity.CompanyEntity

/**
 * Holds references to form states owned by the caller. It only reads their values when the button
 * is clicked and never writes to them.
 */
internal class SaveButtonItem(
    private val companyState: State<CompanyEntity?>,
    private val vm: CompanyInfoViewModel,
    private val isCompany: Boolean,
    private val onBack: () -> Unit,
    private val canSaveState: State<Boolean>,
    private val capitalState: MutableState<String>,
    private val nameState: MutableState<String>,
    private val sirenState: MutableState<String>,
    private val addressState: MutableState<String>,
    private val postalState: MutableState<String>,
    private val cityState: MutableState<String>,
    private val phoneState: MutableState<String>,
    private val emailState: MutableState<String>,
    private val websiteState: MutableState<String>,
    private val managerState: MutableState<String>,
    private val nextNumberState: MutableState<String>,
    private val evtcState: MutableState<String>,
    private val plateState: MutableState<String>,
    private val vehicleModelState: MutableState<String>,
    private val legalFormState: MutableState<String>,
    private val rcsState: MutableState<String>,
    private val vatNumberState: MutableState<String>,
    private val mentionsState: MutableState<String>,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Reading the state here subscribes this composable to it, so the button enables or
        // disables as soon as the caller's save condition changes.
        val canSave = canSaveState.value
        // The click lambda is keyed only on the company state, the view model, the flag and the
        // callback. Field values are read through their state holders inside the lambda, so the
        // latest edits are seen without rebuilding it.
        Button(
            onClick = remember(companyState, vm, isCompany, onBack) {
                {
                    // If no entity is loaded, the click does nothing. Capital text has its comma
                    // swapped for a dot and is rounded to cents, so "1500,5" becomes 150050, and
                    // text that cannot be parsed gives null. RCS and capital are kept only when
                    // isCompany is true; otherwise they are null. Blank optional fields become
                    // null, and an invoice counter that cannot be parsed keeps the old number. A
                    // non-blank stored driver name is kept; otherwise the trimmed manager name is
                    // used.
                    companyState.value?.let { old ->
                        val centimes = capitalState.value
                            .replace(',', '.')
                            .toDoubleOrNull()
                            ?.let { Math.round(it * 100) }
                        // TVA / mentions sont null si vide.
                        vm.save(
                            old.copy(
                                name = nameState.value,
                                siren = sirenState.value,
                                legalForm = legalFormState.value.trim(),
                                rcsNumber = if (isCompany) rcsState.value.trim().takeIf { it.isNotBlank() } else null,
                                socialCapitalCents = if (isCompany) centimes else null,
                                vatNumber = vatNumberState.value.trim().takeIf { it.isNotBlank() },
                                additionalMentions = mentionsState.value.trim().takeIf { it.isNotBlank() },
                                addressLine = addressState.value,
                                postalCode = postalState.value,
                                city = cityState.value,
                                phone = phoneState.value,
                                email = emailState.value,
                                website = websiteState.value,
                                managerName = managerState.value,
                                // CRITIQUE : enregistrer la valeur affichée (parsée), pas l'ancienne
                                // valeur numérique de l'entité — évite tout écrasement silencieux du
                                // compteur si l'utilisateur l'a modifiée.
                                nextInvoiceNumber = nextNumberState.value
                                    .toIntOrNull() ?: old.nextInvoiceNumber,
                                evtcNumber = evtcState.value.trim(),
                                defaultVehiclePlate = plateState.value.trim().takeIf { it.isNotBlank() },
                                defaultVehicleModel = vehicleModelState.value.trim().takeIf { it.isNotBlank() },
                                defaultDriverName = old.defaultDriverName?.takeIf { it.isNotBlank() }
                                    ?: managerState.value.trim(),
                            ),
                        )
                        // onBack runs right after vm.save returns, in the same click, and only
                        // when an entity was present.
                        onBack()
                    }
                }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = canSave,
            content = { Text("Enregistrer") },
        )
    }
}

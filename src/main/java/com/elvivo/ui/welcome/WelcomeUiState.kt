/*
 * Holds the welcome form's four text fields and a saving flag.
 */
package com.elvivo.ui.welcome

data class WelcomeUiState(
    val name: String = "",
    val manager: String = "",
    val evtcNumber: String = "",
    val vehiclePlate: String = "",
    val saving: Boolean = false
) {
    /**
     * False while saving or if any field is blank; for example, a name of only spaces blocks
     * saving.
     */
    val canSave: Boolean
        get() = !saving && name.isNotBlank() && manager.isNotBlank()
                && evtcNumber.isNotBlank() && vehiclePlate.isNotBlank()
}

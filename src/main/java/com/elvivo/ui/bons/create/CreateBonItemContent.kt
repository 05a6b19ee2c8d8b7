/*
 * Puts the ride form inside a Material Card as one lazy list item, passing all five constructor
 * values through unchanged.
 */
package com.elvivo.ui.bons.create

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.elvivo.core.country.CountryProfile

internal class CreateBonItemContent(
    private val vm: CreateBonViewModel,
    private val editingField: MutableState<BonDateField?>,
    private val editingTime: MutableState<Boolean>,
    private val profile: CountryProfile,
    private val state: State<CreateBonUiState>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Card {
            // A new form object is built and called on each composition; it only holds references.
            CreateBonCardContent(vm, editingField, editingTime, profile, state)()
        }
    }
}

/*
 * Builds the bon list screen state by combining all bons with clients, the company and the chosen
 * filter. Any of the three emitting recomputes the filtered list. setFilter is the only way the
 * filter changes.
 */
package com.elvivo.ui.bons.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elvivo.data.local.entity.BonStatus
import com.elvivo.data.repository.BonRepository
import com.elvivo.data.repository.CompanyRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class BonListViewModel @Inject constructor(
    bonRepo: BonRepository,
    companyRepo: CompanyRepository
) : ViewModel() {

    private val filter = MutableStateFlow(BonFilter.ALL)

    /**
     * No state is computed until all three flows have emitted once, and until then collectors see
     * the empty default state.
     */
    val state: StateFlow<BonListUiState> = combine(
        bonRepo.observeAllWithClient(),
        companyRepo.observe(),
        filter
    ) { bons, company, f ->
        val filtered = when (f) {
            BonFilter.ALL        -> bons.filter { it.bon.status != BonStatus.CANCELLED }
            // With bons CONFIRMED, COMPLETED, INVOICED and CANCELLED, ALL keeps three, TO_INVOICE
            // keeps two and INVOICED keeps one.
            BonFilter.TO_INVOICE -> bons.filter { it.bon.status == BonStatus.CONFIRMED || it.bon.status == BonStatus.COMPLETED }
            BonFilter.INVOICED   -> bons.filter { it.bon.status == BonStatus.INVOICED }
        }
        // With no stored company, the name shown is an empty string.
        BonListUiState(filtered, f, company?.name ?: "")
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), BonListUiState())

    /**
     * Setting the same filter again emits nothing, since StateFlow ignores equal values.
     */
    fun setFilter(f: BonFilter) { filter.value = f }
}

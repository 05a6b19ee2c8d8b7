/*
 * Holds what the bon list screen shows: filtered bons, active filter, company name.
 */
package com.elvivo.ui.bons.list

import com.elvivo.data.local.relation.BonWithClient

data class BonListUiState(
    val bons: List<BonWithClient> = emptyList(),
    val filter: BonFilter = BonFilter.ALL,
    val companyName: String = ""
)

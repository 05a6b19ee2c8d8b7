/*
 * Client list screen state: sorted rows, search text and company name, all empty by default.
 */
package com.elvivo.ui.clients.list

data class ClientsListUiState(
    val clients: List<ClientRow> = emptyList(),
    val query: String = "",
    val companyName: String = "",
)

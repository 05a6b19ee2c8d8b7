/*
 * One client list row: the client, its summed invoice total in cents, its bon count and its latest
 * pickup time.
 */
package com.elvivo.ui.clients.list

import com.elvivo.data.local.entity.ClientEntity

data class ClientRow(
    val client: ClientEntity,
    val caTotalCents: Long,
    val rideCount: Int,
    val lastRideMillis: Long?,
)

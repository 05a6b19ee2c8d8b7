package com.elvivo.data.local.relation

import androidx.room.Embedded
import androidx.room.Relation
import com.elvivo.data.local.entity.BonEntity
import com.elvivo.data.local.entity.ClientEntity

/** A bon and its client; the client is null when its row is missing. */
data class BonWithClient(
    @Embedded val bon: BonEntity,
    @Relation(parentColumn = "clientId", entityColumn = "id")
    val client: ClientEntity?
)

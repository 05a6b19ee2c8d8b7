/*
 * Reads and writes client rows through Room; the Flow queries emit again whenever the clients
 * table changes, while the suspend functions read or write once.
 */
package com.elvivo.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.elvivo.data.local.entity.ClientEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ClientDao {
    /**
     * Sorts by name ignoring ASCII case, so "alice" comes before "Bob".
     */
    @Query("SELECT * FROM clients ORDER BY name COLLATE NOCASE")
    fun observeAll(): Flow<List<ClientEntity>>

    @Query("SELECT * FROM clients WHERE id = :id")
    fun observe(id: Long): Flow<ClientEntity?>

    @Query("SELECT * FROM clients WHERE id = :id")
    suspend fun get(id: Long): ClientEntity?

    /** Autocomplete search by name substring (case-insensitive). */
    @Query("SELECT * FROM clients WHERE name LIKE '%' || :query || '%' COLLATE NOCASE ORDER BY name COLLATE NOCASE")
    suspend fun search(query: String): List<ClientEntity>

    /**
     * Returns the row id of the new client.
     */
    @Insert
    suspend fun insert(client: ClientEntity): Long

    @Update
    suspend fun update(client: ClientEntity)
}

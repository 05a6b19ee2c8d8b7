package com.elvivo.data.repository

import com.elvivo.data.local.dao.ClientDao
import com.elvivo.data.local.entity.ClientEntity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class ClientRepository @Inject constructor(
    private val dao: ClientDao
) {
    fun observeAll(): Flow<List<ClientEntity>> = dao.observeAll()
    fun observe(id: Long): Flow<ClientEntity?> = dao.observe(id)
    /**
     * A blank query returns an empty list without querying the DAO.
     */
    suspend fun search(query: String): List<ClientEntity> =
        if (query.isBlank()) emptyList() else dao.search(query.trim())
    suspend fun get(id: Long): ClientEntity? = dao.get(id)
    suspend fun insert(client: ClientEntity): Long = dao.insert(client)
    suspend fun update(client: ClientEntity) = dao.update(client)

    /** Crée le client s'il n'existe pas (même nom, sans tenir compte de la casse), sinon met à jour
     *  phone/email/address/siret uniquement si fournis non-vides.
     *  Si le client existe et qu'aucune info n'a changé, ne fait rien.
     *  Retourne l'id du client (nouveau ou existant). */
    suspend fun upsertByName(
        name: String,
        phone: String? = null,
        email: String? = null,
        addressLine: String? = null,
        siret: String? = null
    ): Long {
        val trimmed = name.trim()
        // Keeps only digits, e.g. "123 456 789 00012" becomes "12345678900012"; input without any
        // digit becomes null, so it never overwrites a stored SIRET.
        val normalizedSiret = siret?.filter { it.isDigit() }?.takeIf { it.isNotBlank() }
        // search() peut renvoyer des correspondances partielles ; on filtre cote Kotlin pour capter le nom exact.
        val existing = dao.search(trimmed).firstOrNull { it.name.equals(trimmed, ignoreCase = true) }
        if (existing == null) {
            return dao.insert(
                ClientEntity(
                    name = trimmed,
                    phone = phone?.takeIf { it.isNotBlank() },
                    email = email?.takeIf { it.isNotBlank() },
                    addressLine = addressLine?.takeIf { it.isNotBlank() },
                    siret = normalizedSiret
                )
            )
        }
        // Null or blank arguments keep the stored value, so a field can be filled or replaced here
        // but never cleared.
        val enriched = existing.copy(
            phone = phone?.takeIf { it.isNotBlank() } ?: existing.phone,
            email = email?.takeIf { it.isNotBlank() } ?: existing.email,
            addressLine = addressLine?.takeIf { it.isNotBlank() } ?: existing.addressLine,
            siret = normalizedSiret ?: existing.siret
        )
        // Data class equality: the write happens only when some field actually changed.
        if (enriched != existing) dao.update(enriched)
        return existing.id
    }
}

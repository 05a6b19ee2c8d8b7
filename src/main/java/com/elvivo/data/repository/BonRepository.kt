/*
 * Gives the rest of the app access to bons through BonDao, and reads CompanyDao only while
 * creating a bon. The observe methods hand Room flows straight through, and the status helpers all
 * end in a DAO status update. create is the one multi-step path: inside a single Room transaction
 * it reads the company, picks a number, inserts the bon with a copy of the company details, then
 * advances the company's bon counter. If any step throws, the transaction rolls back, so the
 * counter only moves when the insert is kept.
 */
package com.elvivo.data.repository

import androidx.room.withTransaction
import com.elvivo.data.local.AppDatabase
import com.elvivo.data.local.dao.BonDao
import com.elvivo.data.local.dao.CompanyDao
import com.elvivo.data.local.entity.BonEntity
import com.elvivo.data.local.entity.BonStatus
import com.elvivo.data.local.relation.BonWithClient
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class BonRepository @Inject constructor(
    private val db: AppDatabase,
    private val bonDao: BonDao,
    private val companyDao: CompanyDao
) {
    fun observeAll(): Flow<List<BonEntity>> = bonDao.observeAll()
    fun observeAllWithClient(): Flow<List<BonWithClient>> = bonDao.observeAllWithClient()
    fun observeByStatusWithClient(status: BonStatus): Flow<List<BonWithClient>> =
        bonDao.observeByStatusWithClient(status)
    fun observeWithClient(id: Long): Flow<BonWithClient?> = bonDao.observeWithClient(id)
    fun observeByStatus(status: BonStatus): Flow<List<BonEntity>> = bonDao.observeByStatus(status)
    fun observeForClient(clientId: Long): Flow<List<BonEntity>> = bonDao.observeForClient(clientId)
    fun observe(id: Long): Flow<BonEntity?> = bonDao.observe(id)

    suspend fun get(id: Long): BonEntity? = bonDao.get(id)

    /**
     * Crée un bon dans une transaction : le numéro est le prochain numéro de bon de l'entreprise,
     * incrémenté après l'insertion. Les coordonnées de l'entreprise sont copiées dans le bon.
     */
    suspend fun create(input: CreateBonInput): Long = db.withTransaction {
        // The company row may be absent; then every *AtIssue field of the new bon is stored as
        // null.
        val company = companyDao.get()
        // A number supplied by the caller wins; otherwise peek reads the company's next bon number
        // without advancing it.
        val number = input.number ?: companyDao.peekNextBonNumber()
        val bon = BonEntity(
            number = number,
            clientId = input.clientId,
            reservationDate = input.reservationDate,
            pickupDate = input.pickupDate,
            pickupAddress = input.pickupAddress,
            dropoffAddress = input.dropoffAddress,
            estimatedDistanceMeters = input.estimatedDistanceMeters,
            estimatedPriceCents = input.estimatedPriceCents,
            passengerCount = input.passengerCount,
            driverName = input.driverName,
            vehiclePlate = input.vehiclePlate,
            vehicleModel = input.vehicleModel,
            status = input.initialStatus,
            comment = input.comment,
            companyNameAtIssue = company?.name,
            companySirenAtIssue = company?.siren,
            companyAddressAtIssue = company?.addressLine,
            companyPostalAtIssue = company?.postalCode,
            companyCityAtIssue = company?.city,
            companyPhoneAtIssue = company?.phone,
            evtcNumberAtIssue = company?.evtcNumber
        )
        val id = bonDao.insert(bon)
        // The counter is bumped only when it was used. A manual number such as 42 leaves it
        // untouched. Bumping after the insert, in the same transaction, means a failed insert
        // consumes no number.
        if (input.number == null) companyDao.bumpBonNumber()
        // Returns the Room row id from insert, not the bon number.
        id
    }

    suspend fun update(bon: BonEntity) = bonDao.update(bon)
    suspend fun setStatus(id: Long, status: BonStatus) = bonDao.setStatus(id, status)
    suspend fun cancel(id: Long) = bonDao.setStatus(id, BonStatus.CANCELLED)
    suspend fun complete(id: Long) = bonDao.setStatus(id, BonStatus.COMPLETED)
    /**
     * One DAO call stores the invoice id and sets the status to INVOICED together.
     */
    suspend fun linkInvoice(id: Long, invoiceId: Long) =
        bonDao.linkInvoice(id, invoiceId, BonStatus.INVOICED)
    suspend fun setPdfPath(id: Long, pdfPath: String?) = bonDao.setPdfPath(id, pdfPath)
    suspend fun delete(id: Long) = bonDao.delete(id)

    suspend fun countByStatus(status: BonStatus): Int = bonDao.countByStatus(status)
}

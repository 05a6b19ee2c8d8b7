/*
 * Wraps CompanyDao for the single company record, which is read and observed without an id, and
 * for its invoice counter.
 */
package com.elvivo.data.repository

import com.elvivo.data.local.dao.CompanyDao
import com.elvivo.data.local.entity.CompanyEntity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class CompanyRepository @Inject constructor(
    private val dao: CompanyDao
) {
    fun observe(): Flow<CompanyEntity?> = dao.observe()
    suspend fun get(): CompanyEntity? = dao.get()
    suspend fun update(company: CompanyEntity) = dao.update(company)

    /**
     * Peek does not advance the counter. Nothing here groups it with bumpInvoiceNumber in a
     * transaction.
     */
    suspend fun peekNextInvoiceNumber(): Int = dao.peekNextInvoiceNumber()
    suspend fun bumpInvoiceNumber() = dao.bumpInvoiceNumber()
}

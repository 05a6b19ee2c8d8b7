/*
 * Gives Room a pair of converters for each enum, so every enum column is written as text and read
 * back by that same name.
 */
package com.elvivo.data.local

import androidx.room.TypeConverter
import com.elvivo.data.local.entity.BonStatus
import com.elvivo.data.local.entity.InvoiceStatus
import com.elvivo.data.local.entity.InvoiceType
import com.elvivo.data.local.entity.PaymentMethod

/**
 * Enum columns are stored as the constant's name, e.g. 'CREDIT_NOTE' or 'CANCELLED', which the
 * literal filters of InvoiceDao compare against. Renaming a constant orphans stored rows.
 */
class RoomConverters {
    @TypeConverter fun bonStatusToString(v: BonStatus): String = v.name
    /**
     * valueOf throws IllegalArgumentException when the name matches no constant, so a row holding
     * an unknown or renamed value fails to load. The other three readers behave the same way.
     */
    @TypeConverter fun bonStatusFromString(v: String): BonStatus = BonStatus.valueOf(v)

    @TypeConverter fun statusToString(v: InvoiceStatus): String = v.name
    @TypeConverter fun statusFromString(v: String): InvoiceStatus = InvoiceStatus.valueOf(v)

    @TypeConverter fun typeToString(v: InvoiceType): String = v.name
    @TypeConverter fun typeFromString(v: String): InvoiceType = InvoiceType.valueOf(v)

    @TypeConverter fun paymentToString(v: PaymentMethod): String = v.name
    @TypeConverter fun paymentFromString(v: String): PaymentMethod = PaymentMethod.valueOf(v)
}

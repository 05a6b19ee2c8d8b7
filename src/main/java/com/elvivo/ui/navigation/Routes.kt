/*
 * Turns ids into route strings: detail(7) gives invoices/7 and createFromBon(3) gives
 * invoices/create?bonId=3.
 */
package com.elvivo.ui.navigation

/** Builds the route strings that the patterns of ElviVoRootNavHost match. */
object Routes {
    fun detail(invoiceId: Long) = "invoices/$invoiceId"
    fun bonDetail(bonId: Long) = "bons/$bonId"
    /**
     * The id travels as a query parameter, unlike the path-segment routes.
     */
    fun createFromBon(bonId: Long) = "invoices/create?bonId=$bonId"
    fun createBonForClient(clientId: Long) = "bons/create?clientId=$clientId"
    fun clientDetail(clientId: Long) = "clients/$clientId"
}

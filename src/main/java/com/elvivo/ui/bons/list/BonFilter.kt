/*
 * Lists the status groups the bon list can be narrowed to.
 */
package com.elvivo.ui.bons.list

enum class BonFilter { ALL, TO_INVOICE, INVOICED }

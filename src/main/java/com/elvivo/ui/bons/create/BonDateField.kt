package com.elvivo.ui.bons.create

/** Date d'un bon : réservation ou prise en charge. */
internal enum class BonDateField { RESERVATION, PICKUP }

package com.elvivo.data.preferences

import com.elvivo.core.country.CountryProfile

/** The saved country settings: the country profile and whether VAT is not applied. */
data class CountrySettings(val profile: CountryProfile, val taxOptedOut: Boolean)

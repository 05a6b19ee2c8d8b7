package com.elvivo.data.preferences

import com.elvivo.core.country.CountryProfile

/** Thiết lập quốc gia đã lưu phục vụ cấu hình. */
data class CountrySettings(val profile: CountryProfile, val taxOptedOut: Boolean)

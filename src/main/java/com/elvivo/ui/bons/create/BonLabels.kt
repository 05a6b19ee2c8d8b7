package com.elvivo.ui.bons.create

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.elvivo.core.country.CountryProfile
import com.elvivo.core.country.LocalCountryProfile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A bon date as the running country writes it. */
@Composable
internal fun bonDateLabel(millis: Long): String = LocalCountryProfile.current.formatDate(millis)

/** The client's country shown on the form, e.g. "🇫🇷 France". */
internal fun clientCountryLabel(code: String): String =
    CountryProfile.forCode(code).let { "${it.emoji} ${it.name}" }

/** The reservation date and time on its button. */
@Composable
internal fun ReservationLabel(profile: CountryProfile, state: State<CreateBonUiState>) {
    Text(dateTimeLabel(profile, state.value.reservationMillis))
}

/** The pickup date and time on its button. */
@Composable
internal fun PickupLabel(profile: CountryProfile, state: State<CreateBonUiState>) {
    Text(dateTimeLabel(profile, state.value.pickupDateMillis))
}

private fun dateTimeLabel(profile: CountryProfile, millis: Long): String =
    "${profile.formatDate(millis)} ${SimpleDateFormat("HH:mm", Locale.FRANCE).format(Date(millis))}"

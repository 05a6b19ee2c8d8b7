/*
 * Fixed app palette: gold accent tones, dark ink tones, and surface colors with matching text
 * colors for light and dark backgrounds.
 */
package com.elvivo.ui.theme

import androidx.compose.ui.graphics.Color

// Identité visuelle : encre (texte/éléments foncés) + or (accent).

val Gold = Color(0xFFC9A227)
val GoldDark = Color(0xFFA8881B)
val GoldSoft = Color(0xFFEAD9A0)

val Ink = Color(0xFF1A1C22)
val InkSoft = Color(0xFF2A2D34)

val SurfaceLight = Color(0xFFF6F4EF)
/**
 * Reuses Ink, so changing Ink also changes text on light surfaces.
 */
val OnSurfaceLight = Ink

val SurfaceDark = Color(0xFF0E0F12)
val OnSurfaceDark = Color(0xFFECEAE4)

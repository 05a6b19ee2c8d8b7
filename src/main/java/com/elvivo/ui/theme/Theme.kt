/*
 * Builds Material 3 light and dark color schemes from the shared palette and wraps composable
 * content in MaterialTheme. The darkTheme flag picks the scheme and defaults to the system
 * setting. Typography is ElviVoTypography in both modes, so only colors change between them.
 */
package com.elvivo.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Gold is primary with Ink text on it; any role not set here keeps the lightColorScheme default.
 */
private val Light = lightColorScheme(
    primary = Gold,
    onPrimary = Ink,
    primaryContainer = GoldSoft,
    onPrimaryContainer = Ink,
    secondary = Ink,
    onSecondary = Color.White,
    secondaryContainer = GoldSoft,
    onSecondaryContainer = Ink,
    tertiary = GoldDark,
    onTertiary = Color.White,
    background = SurfaceLight,
    onBackground = Ink,
    surface = Color.White,
    onSurface = Ink,
    surfaceVariant = Color(0xFFE9E6DF),
    onSurfaceVariant = Color(0xFF4C4A45),
    outline = Color(0xFF8C887F)
)

/**
 * Gold stays primary, but containers become GoldDark and InkSoft, and secondary moves from Ink to
 * GoldSoft.
 */
private val Dark = darkColorScheme(
    primary = Gold,
    onPrimary = Ink,
    primaryContainer = GoldDark,
    onPrimaryContainer = Color.White,
    secondary = GoldSoft,
    onSecondary = Ink,
    secondaryContainer = InkSoft,
    onSecondaryContainer = GoldSoft,
    tertiary = Gold,
    onTertiary = Ink,
    background = SurfaceDark,
    onBackground = OnSurfaceDark,
    surface = Color(0xFF15171C),
    onSurface = OnSurfaceDark,
    surfaceVariant = Color(0xFF2A2D34),
    onSurfaceVariant = Color(0xFFC8C5BD),
    outline = Color(0xFF6E6B64)
)

@Composable
fun ElviVoTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Passing darkTheme explicitly overrides the system setting.
    MaterialTheme(
        colorScheme = if (darkTheme) Dark else Light,
        typography = ElviVoTypography,
        content = content
    )
}

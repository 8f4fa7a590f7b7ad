/*
 * Wraps content in MaterialTheme, choosing between two colour schemes built from the shared
 * palette and always applying ProsthesisTypography.
 */
package com.telvebex.app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Roles not named here, such as error and the surface variants, keep the lightColorScheme
 * defaults.
 */
private val LightColors = lightColorScheme(
    primary = Teal,
    onPrimary = Color.White,
    secondary = Gold,
    tertiary = TealLight,
    background = Cream,
    onBackground = TextDark,
    surface = Color.White,
    onSurface = TextDark,
)

/**
 * Swaps Teal and TealLight between primary and tertiary; the dark background and surface colours
 * are inline values, not palette entries.
 */
private val DarkColors = darkColorScheme(
    primary = TealLight,
    onPrimary = Color.White,
    secondary = Gold,
    tertiary = Teal,
    background = Color(0xFF10201F),
    onBackground = Color(0xFFEAEFEE),
    surface = Color(0xFF16302E),
    onSurface = Color(0xFFEAEFEE),
)

@Composable
fun TelveBexTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = if (darkTheme) DarkColors else LightColors,
        typography = ProsthesisTypography,
        content = content,
    )
}

/*
 * Fixed, fully opaque ARGB brand colours that the light and dark colour schemes draw on.
 */
package com.telvebex.app.ui.theme

import androidx.compose.ui.graphics.Color

val Teal = Color(0xFF0A4A4A)
val TealLight = Color(0xFF117A6A)
val TealPale = Color(0xFFDCEAE8)
val Gold = Color(0xFFB8841E)
val Cream = Color(0xFFF8F7F4)
val TextDark = Color(0xFF1F2A2A)
val Muted = Color(0xFF6B7A79)

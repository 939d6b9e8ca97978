package com.solnetia.camera.ui.theme

import androidx.compose.material3.ColorScheme

/** A fully resolved theme. */
data class ResolvedTheme(val light: ColorScheme, val dark: ColorScheme, val brand: Brand, val black: Boolean)

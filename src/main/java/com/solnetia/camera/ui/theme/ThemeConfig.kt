/*
 * Holds the serializable theme choices; every field has a default, so a partial stored object
 * still decodes to a complete config.
 */
package com.solnetia.camera.ui.theme

import kotlinx.serialization.Serializable

@Serializable
data class ThemeConfig(
    val mode: ThemeMode = ThemeMode.System,
    val source: ColorSource = ColorSource.Classic,
    /** Seed colour (ARGB). */
    val seed: Int = 0xFF1E88A8.toInt(),
    val style: PaletteStyle = PaletteStyle.TonalSpot,
    /** Material contrast; 0 is the default. */
    val contrast: Float = 0f,
)

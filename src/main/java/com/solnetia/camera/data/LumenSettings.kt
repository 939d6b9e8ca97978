/*
 * Holds the app's whole configuration as one immutable, serializable value that groups theme,
 * capture, view, control, look, preset and glass options with the last mode and onboarding state.
 */
package com.solnetia.camera.data

import com.solnetia.camera.ui.glass.GlassStrength
import com.solnetia.camera.ui.theme.ThemeConfig
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode input that lacks some fields,
 * and LumenSettings() with no arguments gives the full default configuration.
 */
@Serializable
data class LumenSettings(
    val theme: ThemeConfig = ThemeConfig(),
    val font: FontChoice = FontChoice.System,
    val photo: PhotoSettings = PhotoSettings(),
    val video: VideoSettings = VideoSettings(),
    val view: ViewSettings = ViewSettings(),
    val controls: ControlSettings = ControlSettings(),
    val look: LookSettings = LookSettings(),
    val pro: ProValues = ProValues(),
    val presets: List<Preset> = emptyList(),
    val lastMode: Mode = Mode.Photo,
    val lastFront: Boolean = false,
    val onboarded: Boolean = false,
    val favouriteMedia: List<Long> = emptyList(),
    val glass: Boolean = false,
    val glassStrength: GlassStrength = GlassStrength.Standard,
    val glassTint: Boolean = false,
    val version: Int = 1,
)

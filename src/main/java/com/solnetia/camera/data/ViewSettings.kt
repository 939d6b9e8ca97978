package com.solnetia.camera.data

import kotlinx.serialization.Serializable

/**
 * Viewfinder display and control preferences. Every field has a default, and fields
 * still at their default are left out when serialized.
 */
@Serializable
data class ViewSettings(
    // Framing guides
    val grid: GridType = GridType.Thirds,
    val level: Boolean = true,

    // Field / monitoring tools
    val histogram: HistogramType = HistogramType.Off,
    val zebras: Boolean = false,
    val zebraLevel: Float = 0.95f,      // zebra luminance threshold
    val peaking: Boolean = false,
    val peakingColor: Int = 0xFFFF3B6B.toInt(),
    val peakingStrength: Float = 0.50f,
    val showReadout: Boolean = false,

    // Chrome & style
    val controlsOpacity: Float = 0.55f,
    val shutterStyle: ShutterStyle = ShutterStyle.Ring,
    val shutterAnim: ShutterAnim = ShutterAnim.Blink,
    val review: Review = Review.Thumbnail,
    val leftHanded: Boolean = false,
    val modeLabels: Boolean = true,
    val viewfinderCorner: Int = 18,
    val density: UiDensity = UiDensity.Normal,
    val zoomChips: ZoomChips = ZoomChips.Steps,
    val keepScreenOn: Boolean = true,
    val maxBrightness: Boolean = false,
    val accentRecord: Boolean = true,
    val showFilterName: Boolean = true,
    val tintedControls: Boolean = true,

    // Camera skin + mode switcher
    val skin: CameraSkin = CameraSkin.Classic,
    val modeStyle: ModeStyle = ModeStyle.Text,
    val upperModes: Boolean = true,
    val roundThumb: Boolean = false,
)

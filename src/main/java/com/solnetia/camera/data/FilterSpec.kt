package com.solnetia.camera.data

import kotlinx.serialization.Serializable

/**
 * A serializable description of a filter look: its adjustment values, tints, effect and optional LUT.
 */
@Serializable
data class FilterSpec(
    val id: String,
    val name: String,
    val category: String = "Custom",
    val exposure: Float = 0f,
    val contrast: Float = 0f,
    val saturation: Float = 0f,
    val vibrance: Float = 0f,
    val warmth: Float = 0f,
    val tint: Float = 0f,
    val highlights: Float = 0f,
    val shadows: Float = 0f,
    val fade: Float = 0f,
    val hue: Float = 0f,
    val grain: Float = 0f,
    val vignette: Float = 0f,
    val sharpen: Float = 0f,
    val mono: Float = 0f,
    val sepia: Float = 0f,
    val split: Float = 0f,
    val shadowTint: Int = 0xFF1F6FB0.toInt(),
    val highTint: Int = 0xFFFFB25C.toInt(),
    val leak: Float = 0f,
    val effect: Int = 0,
    val effectAmount: Float = 0.6f,
    /** Optional LUT data; null when the look has none. */
    val lut: String? = null,
)

/*
 * Holds the manual capture values a preset stores: exposure, white balance, focus, processing
 * modes and stabilization, each with a default.
 */
package com.solnetia.camera.data

import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, a field absent from the encoded data decodes to its default here.
 */
@Serializable
data class ProValues(
    /** ISO sensitivity. */
    val iso: Int = 0,
    /** Shutter time in nanoseconds. */
    val shutterNs: Long = 0L,
    val wb: WbMode = WbMode.Auto,
    /** White-balance colour temperature in Kelvin. */
    val kelvin: Int = 5500,
    /** White-balance tint. */
    val tint: Float = 0f,
    /** Focus setting. */
    val focus: Float = -1f,
    /** Exposure compensation in EV steps. */
    val ev: Int = 0,
    val noiseReduction: Proc = Proc.Default,
    val sharpening: Proc = Proc.Default,
    val ois: Boolean = true,
)

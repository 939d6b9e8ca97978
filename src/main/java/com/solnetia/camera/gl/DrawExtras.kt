package com.solnetia.camera.gl

/**
 * Per-frame draw state beyond the filter look: animation time, flat/log settings,
 * assist, bars, rotation angle, crop, overlay mode, zebra and peaking.
 */
data class DrawExtras(
    val time: Float = 0f,
    val flat: Float = 0f,
    val logK: Float = 7f,
    val assist: Float = 0f,
    val bars: Float = 0f,
    val angle: Float = 0f,
    val crop: Float = 1f,
    val overlay: Int = 0,
    val zebra: Float = 0.95f,
    val peakColor: Int = 0xFFFF3B6B.toInt(),
    val peak: Float = 0.5f,
)

/*
 * Holds one immutable snapshot of camera screen state; as a data class it gets equality and copy,
 * so changes are made by copying it with new field values.
 */
package com.solnetia.camera.camera

import android.graphics.Bitmap
import android.net.Uri

/**
 * Every field has a default, so CamState() is a camera not yet ready, with no lenses, no error,
 * and zoom, minZoom and maxZoom all at 1.
 */
data class CamState(
    val ready: Boolean = false,
    val error: String? = null,
    val lenses: List<Lens> = emptyList(),
    val lens: Lens? = null,
    val caps: Caps = Caps(),
    val zoom: Float = 1f,
    val minZoom: Float = 1f,
    val maxZoom: Float = 1f,
    val recording: RecState? = null,
    val busy: Float? = null,
    val busyLabel: String = "",
    val countdown: Int = 0,
    val lastThumb: Bitmap? = null,
    val lastUri: Uri? = null,
    val lastIsVideo: Boolean = false,
    val shots: Int = 0,
    val ext: Int = 0,
    val effectOn: Boolean = false,
    val screenFlash: Boolean = false,
    val torch: Boolean = false,
    val message: String? = null,
    val messageId: Long = 0,
    val highSpeedFps: List<Int> = emptyList(),
    /** True while the camera is being rebound. */
    val binding: Boolean = false,
)

/*
 * Immutable snapshot of recording progress: elapsed time, pause, bytes, audio level.
 */
package com.solnetia.camera.camera

data class RecState(
    val durationNs: Long = 0L,
    val paused: Boolean = false,
    val bytes: Long = 0L,
    val audioLevel: Float = 0f,
    val audio: Boolean = false
)

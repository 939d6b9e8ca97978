/*
 * Immutable value for one camera lens: id, facing flag, ratio, zoom and labels.
 */
package com.solnetia.camera.camera

data class Lens(
    val cameraId: String,
    val front: Boolean,
    val ratio: Float,
    val zoom: Float,
    val label: String,
    val name: String
)

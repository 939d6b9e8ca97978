/*
 * Immutable snapshot of capture readings: ISO, exposure, focus distance, aperture, focal length.
 */
package com.solnetia.camera.camera

data class Readout(
    val iso: Int = 0,
    val exposureNs: Long = 0L,
    val focusDiopters: Float = 0f,   // lens focus distance
    val aperture: Float = 0f,
    val focal: Float = 0f
)

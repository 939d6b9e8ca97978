/*
 * Log curve choices with display text and a k value, largest (24) for the flattest curve.
 */
package com.solnetia.camera.data

import kotlinx.serialization.Serializable

@Serializable
enum class LogCurve(val label: String, val desc: String, val k: Float) {
    Lumen("Lumen Log", "Flattest — most dynamic range for grading", 24f),
    Cine("Cine", "Balanced flat profile", 7f),
    Soft("Soft", "Gentle lift, easy to grade", 3f);
}

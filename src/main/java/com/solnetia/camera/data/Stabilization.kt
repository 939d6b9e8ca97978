/*
 * Serializable stabilization choices, each pairing a short label with a one-line description.
 */
package com.solnetia.camera.data

import kotlinx.serialization.Serializable

/** Stabilization */
@Serializable
enum class Stabilization(val label: String, val desc: String) {
    /**
     * Declaration order runs from no stabilization to the strongest setting.
     */
    Off     ("Off",      "No stabilization — widest field of view"),
    Standard("Standard", "Electronic stabilization in the recording"),
    Enhanced("Enhanced", "Stabilizes preview and video together (OIS + EIS)")
}

/*
 * Capture priority choices, where label and desc are display text and serialization keys on
 * constant names.
 */
package com.solnetia.camera.data

import kotlinx.serialization.Serializable

@Serializable
enum class CapturePriority(val label: String, val desc: String) {
    Quality("Max quality", "Full processing, slightly slower shutter"),
    Speed("Fastest", "Shortest shutter delay"),
    Zsl("Zero lag", "Captures the frame from the moment you tapped");
}

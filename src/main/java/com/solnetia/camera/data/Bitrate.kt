/*
 * Video bitrate choices, where factor is relative to Standard's 1, so High is 1.6 times Standard.
 */
package com.solnetia.camera.data

import kotlinx.serialization.Serializable

@Serializable
enum class Bitrate(val label: String, val factor: Float) {
    Auto("Auto", 0f), Low("Low", 0.6f), Standard("Standard", 1f), High("High", 1.6f), Max("Max", 2.5f);
}

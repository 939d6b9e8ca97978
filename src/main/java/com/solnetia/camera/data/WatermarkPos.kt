/*
 * Serializable watermark placements, all along the bottom edge, each with a label.
 */
package com.solnetia.camera.data

import kotlinx.serialization.Serializable

@Serializable
enum class WatermarkPos(val label: String) { BottomLeft("Bottom left"), BottomRight("Bottom right"), BottomCenter("Bottom centre") }

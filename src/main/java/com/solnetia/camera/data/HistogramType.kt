/*
 * Histogram display choices, serialized by constant name, each with a display label.
 */
package com.solnetia.camera.data

import kotlinx.serialization.Serializable

@Serializable
enum class HistogramType(val label: String) { Off("Off"), Luma("Luma"), Rgb("RGB") }

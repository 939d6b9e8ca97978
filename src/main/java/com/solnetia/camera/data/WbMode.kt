/*
 * Serializable white balance modes: Auto, named lighting presets and Kelvin, each with a display
 * label.
 */
package com.solnetia.camera.data

import kotlinx.serialization.Serializable

/** White Balance */
@Serializable
enum class WbMode(val label: String) {
    Auto("Auto"), Daylight("Daylight"), Cloudy("Cloudy"), Shade("Shade"),
    Tungsten("Tungsten"), Fluorescent("Fluorescent"), Kelvin("Kelvin")
}

/*
 * Serializable processing mode choices, each carrying a display label.
 */
package com.solnetia.camera.data

import kotlinx.serialization.Serializable

@Serializable
enum class Proc(val label: String) {
    Default("Default"), Off("Off"), Fast("Fast"), High("High quality")
}

/*
 * Double-tap action choices, serialized by constant name, each with a display label.
 */
package com.solnetia.camera.data

import kotlinx.serialization.Serializable

@Serializable
enum class DoubleTap(val label: String) { SwitchCamera("Switch camera"), Zoom2x("Zoom 2×"), Shutter("Take photo"), None("Nothing") }

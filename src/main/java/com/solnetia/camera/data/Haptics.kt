/*
 * Haptic strength choices, serialized by constant name, each with a display label.
 */
package com.solnetia.camera.data

import kotlinx.serialization.Serializable

@Serializable
enum class Haptics(val label: String) { Off("Off"), Light("Light"), Strong("Strong") }

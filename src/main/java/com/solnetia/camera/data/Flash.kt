/*
 * Flash mode choices, serialized by constant name, each with a display label.
 */
package com.solnetia.camera.data

import kotlinx.serialization.Serializable

@Serializable
enum class Flash(val label: String) { Off("Off"), Auto("Auto"), On("On"), Torch("Torch") }

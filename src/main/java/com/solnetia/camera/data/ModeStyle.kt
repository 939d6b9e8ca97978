/*
 * Two mode styles, each with a display label.
 */
package com.solnetia.camera.data

import kotlinx.serialization.Serializable

@Serializable
enum class ModeStyle(val label: String) { Text("Text"), Pill("Pill") }

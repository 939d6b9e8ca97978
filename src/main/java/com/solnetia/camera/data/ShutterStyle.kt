/*
 * Serializable set of shutter button styles, each pairing an enum constant with its label.
 */
package com.solnetia.camera.data

import kotlinx.serialization.Serializable

@Serializable
enum class ShutterStyle(val label: String) { Ring("Ring"), Solid("Solid"), Wave("Wave"), Minimal("Minimal"), Neon("Neon"), Aperture("Aperture") }

/*
 * Serializable set of shutter animation choices, each carrying its display label.
 */
package com.solnetia.camera.data

import kotlinx.serialization.Serializable

@Serializable
enum class ShutterAnim(val label: String) { Blink("Blink"), Flash("Flash"), Shrink("Shrink"), Ripple("Ripple"), None("None") }

/*
 * Shutter-hold action choices, serialized by constant name, where None's label reads Nothing.
 */
package com.solnetia.camera.data

import kotlinx.serialization.Serializable

@Serializable
enum class HoldShutter(val label: String) { Burst("Burst"), QuickVideo("Quick video"), None("Nothing") }

/*
 * Aspect ratio choices, serialized by constant name, each with a display label.
 */
package com.solnetia.camera.data

import kotlinx.serialization.Serializable

@Serializable
enum class Aspect(val label: String) { R4_3("4:3"), R16_9("16:9"), R1_1("1:1"), Full("Full") }

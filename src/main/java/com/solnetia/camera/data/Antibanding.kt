/*
 * Antibanding choices, serialized by constant name, each with a display label.
 */
package com.solnetia.camera.data

import kotlinx.serialization.Serializable

@Serializable
enum class Antibanding(val label: String) { Auto("Auto"), Hz50("50 Hz"), Hz60("60 Hz"), Off("Off") }

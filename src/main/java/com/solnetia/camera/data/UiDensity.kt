package com.solnetia.camera.data

import kotlinx.serialization.Serializable

/** UI Density */
@Serializable
enum class UiDensity(val label: String, val scale: Float) { Compact("Compact", 0.88f), Normal("Normal", 1.00f), Large("Large", 1.12f) }

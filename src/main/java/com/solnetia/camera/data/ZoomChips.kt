package com.solnetia.camera.data

import kotlinx.serialization.Serializable

/** Zoom Chips */
@Serializable
enum class ZoomChips(val label: String) { Lenses("Lenses only"), Steps("Lenses + 2× to 50×"), Hidden("Hidden") }

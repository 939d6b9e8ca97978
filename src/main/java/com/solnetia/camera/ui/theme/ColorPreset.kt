package com.solnetia.camera.ui.theme

/** A named seed colour. */
data class ColorPreset(val name: String, val seed: Int)

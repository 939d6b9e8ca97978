package com.solnetia.camera.ui.theme

import kotlinx.serialization.Serializable

/** Where the UI colour comes from. */
@Serializable enum class ColorSource { Classic, System, Seed }

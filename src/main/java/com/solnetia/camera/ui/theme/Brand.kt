package com.solnetia.camera.ui.theme

import androidx.compose.ui.graphics.Color

/** Brand colour tokens. */
data class Brand(
    val deep: Color, val vivid: Color, val sky: Color, val ice: Color,
)

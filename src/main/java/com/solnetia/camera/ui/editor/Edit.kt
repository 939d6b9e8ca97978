/*
 * Holds one immutable set of editor settings, changed through copy(); crop defaults to the full
 * unit rectangle and filter to "none".
 */
package com.solnetia.camera.ui.editor

import androidx.compose.ui.geometry.Rect
import com.solnetia.camera.data.FilterSpec

data class Edit(
    val quarter: Int = 0,
    val flip: Boolean = false,
    val straighten: Float = 0f,
    val crop: Rect = Rect(0f, 0f, 1f, 1f),
    val ratio: Float? = null,
    val filter: String = "none",
    val strength: Float = 1f,
    val adjust: FilterSpec = FilterSpec("adjust", "Adjust"),
)

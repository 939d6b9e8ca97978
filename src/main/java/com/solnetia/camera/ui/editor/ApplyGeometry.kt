package com.solnetia.camera.ui.editor

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState

/** Applies the current edit's geometry to [bitmap]. */
internal fun applyGeometry(bitmap: Bitmap, editState: MutableState<Edit>): Bitmap =
    geometry(bitmap, editState.value)

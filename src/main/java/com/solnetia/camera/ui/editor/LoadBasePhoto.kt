package com.solnetia.camera.ui.editor

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.solnetia.camera.camera.Media

/**
 * Loads a working-resolution copy of a photo for editing, bounded to 1600 px. Saving re-opens the
 * photo at a larger size instead (see [saveEditedCopy]).
 */
internal suspend fun loadBasePhoto(ctx: Context, uri: Uri): Bitmap? = Media.loadFull(ctx, uri, 1600)

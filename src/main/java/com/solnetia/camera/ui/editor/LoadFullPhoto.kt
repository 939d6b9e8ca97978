package com.solnetia.camera.ui.editor

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.solnetia.camera.camera.Media

/**
 * Loads the photo at up to 8000 px for export, so the saved copy is not limited to the
 * editing preview's size (see [saveEditedCopy]).
 */
internal suspend fun loadFullPhoto(ctx: Context, uri: Uri): Bitmap? = Media.loadFull(ctx, uri, 8000)

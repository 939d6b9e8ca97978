package com.solnetia.camera.ui.camera

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.solnetia.camera.camera.Media

/** Loads the media at [uri] for the Review screen. */
internal suspend fun loadReviewMedia(context: Context, uri: Uri): Bitmap? =
    Media.loadFull(context, uri, 1440)

/*
 * Delegates to Media.thumbnail with the same context, uri and size, suspending until it returns.
 */
package com.solnetia.camera.ui.gallery

import android.content.Context
import android.net.Uri

import com.solnetia.camera.camera.Media

internal suspend fun loadThumbnail(
    context: Context,
    uri: Uri,
    size: Int,
) = Media.thumbnail(context, uri, size)

/*
 * Immutable record of one photo or video in storage: content Uri, date, duration, dimensions, name
 * and size.
 */
package com.solnetia.camera.camera

import android.net.Uri

data class MediaItem(
    val id: Long,
    val uri: Uri,
    val isVideo: Boolean,
    val date: Long,
    val duration: Long,
    val width: Int,
    val height: Int,
    val name: String,
    val size: Long
)

/*
 * Reads EXIF tags from the item's stream through the content resolver and turns the tags that are
 * present into label and value rows in a fixed order; listOfNotNull drops each missing tag. Any
 * exception, including a null stream, gives an empty list.
 */
package com.solnetia.camera.ui.gallery

import android.content.Context

import androidx.exifinterface.media.ExifInterface

import com.solnetia.camera.camera.MediaItem

/** Readable EXIF rows for the item; empty when the file can't be read. */
internal suspend fun readExif(
    context: Context,
    item: MediaItem,
): List<Pair<String, String>> =
    runCatching {
        context.contentResolver.openInputStream(item.uri)!!.use { stream ->
            val exif = ExifInterface(stream)
            // Camera needs a model; a missing make leaves a leading space that trim removes.
            listOfNotNull(
                exif.getAttribute(ExifInterface.TAG_MODEL)?.let { model ->
                    val make = exif.getAttribute(ExifInterface.TAG_MAKE).orEmpty()
                    "Camera" to "$make $model".trim()
                },
                exif.getAttribute(ExifInterface.TAG_F_NUMBER)?.let { "Aperture" to "ƒ/$it" },
                exif.getAttribute(ExifInterface.TAG_EXPOSURE_TIME)?.let {
                    // Times under a second print as a truncated reciprocal, so 0.5 gives 1/2,
                    // while 2.0 gives 2.0s; a non-numeric value drops the row.
                    it.toDoubleOrNull()?.let { secs ->
                        val pretty =
                            if (secs < 1) {
                                "1/${(1 / secs).toInt()}"
                            } else {
                                "${secs}s"
                            }
                        "Shutter" to pretty
                    }
                },
                exif.getAttribute(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY)?.let { "ISO" to it },
                exif.getAttribute(ExifInterface.TAG_FOCAL_LENGTH)?.let {
                    // A rational such as 50/1 becomes 50.0 mm; any other form is shown as read.
                    val frac =
                        it.split('/').let { p ->
                            if (p.size == 2) p[0].toDouble() / p[1].toDouble() else null
                        }
                    "Focal length" to (frac?.let { v -> "%.1f mm".format(v) } ?: it)
                },
                exif.latLong?.let { (lat, lon) -> "Location" to "%.4f, %.4f".format(lat, lon) },
                exif.getAttribute(ExifInterface.TAG_SOFTWARE)?.let { "Software" to it },
            )
        }
    }.getOrDefault(emptyList())

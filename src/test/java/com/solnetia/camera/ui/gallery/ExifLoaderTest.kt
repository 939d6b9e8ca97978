/*
 * Writes a small JPEG, tags it through ExifInterface and checks that readExif turns the tags into
 * labelled, formatted rows in a fixed order, and that a file that is no image yields an empty
 * list.
 */
package com.solnetia.camera.ui.gallery

import android.graphics.Bitmap
import android.media.ExifInterface
import android.net.Uri
import com.solnetia.camera.camera.MediaItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ExifLoaderTest {
    private val ctx = RuntimeEnvironment.getApplication()

    private fun item(f: File) = MediaItem(1, Uri.fromFile(f), false, 0, 0, 8, 8, f.name, f.length())

    @Test
    fun photoTagsBecomeReadableRowsInOrder() {
        val f = File(ctx.cacheDir, "tagged.jpg")
        f.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // saveAttributes rewrites the file with the tags, so the loader reads them back from disk.
        ExifInterface(f.path).apply {
            setAttribute(ExifInterface.TAG_MAKE, "Solnetia")
            setAttribute(ExifInterface.TAG_MODEL, "L1")
            setAttribute(ExifInterface.TAG_F_NUMBER, "1.8")
            setAttribute(ExifInterface.TAG_EXPOSURE_TIME, "0.004")
            setAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS, "200")
            setAttribute(ExifInterface.TAG_FOCAL_LENGTH, "50/1")
            setAttribute(ExifInterface.TAG_GPS_LATITUDE, "52/1,30/1,0/1")
            setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "N")
            setAttribute(ExifInterface.TAG_GPS_LONGITUDE, "13/1,24/1,0/1")
            setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "W")
            saveAttributes()
        }
        // Make and model join with a space; 0.004 s becomes 1/250; 50/1 prints as 50.0 mm; 52° 30′
        // gives 52.5, and 13° 24′ with ref W gives -13.4, shown to four places.
        assertEquals(
            listOf(
                "Camera" to "Solnetia L1", "Aperture" to "ƒ/1.8", "Shutter" to "1/250", "ISO" to "200",
                "Focal length" to "50.0 mm", "Location" to "52.5000, -13.4000",
            ),
            runBlocking { readExif(ctx, item(f)) },
        )
        // A file that is no image gives no rows rather than an error.
        val junk = File(ctx.cacheDir, "junk.jpg").apply { writeText("not a jpeg") }
        assertEquals(emptyList<Pair<String, String>>(), runBlocking { readExif(ctx, item(junk)) })
    }
}

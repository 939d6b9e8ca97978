// Stand-in for androidx.exifinterface.media.ExifInterface: hands every read on to the platform's
// android.media.ExifInterface.
package androidx.exifinterface.media

import java.io.InputStream
import android.media.ExifInterface as PlatformExif

class ExifInterface(stream: InputStream) {
    private val exif = PlatformExif(stream)

    fun getAttribute(tag: String): String? = exif.getAttribute(tag)

    /** Latitude and longitude in degrees, or null when the file has no GPS position. */
    val latLong: DoubleArray?
        get() {
            val out = FloatArray(2)
            return if (exif.getLatLong(out)) doubleArrayOf(out[0].toDouble(), out[1].toDouble()) else null
        }

    companion object {
        const val TAG_MAKE = PlatformExif.TAG_MAKE
        const val TAG_MODEL = PlatformExif.TAG_MODEL
        const val TAG_F_NUMBER = PlatformExif.TAG_F_NUMBER
        const val TAG_EXPOSURE_TIME = PlatformExif.TAG_EXPOSURE_TIME
        /** Tag 0x8827, which the platform names ISOSpeedRatings. */
        const val TAG_PHOTOGRAPHIC_SENSITIVITY = PlatformExif.TAG_ISO_SPEED_RATINGS
        const val TAG_FOCAL_LENGTH = PlatformExif.TAG_FOCAL_LENGTH
        const val TAG_SOFTWARE = PlatformExif.TAG_SOFTWARE
    }
}

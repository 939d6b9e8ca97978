/*
 * The app's storage: photos and videos live in MediaStore under DCIM/<folder>. query lists a
 * folder newest first, thumbnail and loadFull decode for display (upright, by the EXIF
 * orientation), saveBitmap and finishPhoto publish new photos (JPEG, or HEIC through the HEIF
 * encoder when the photo settings ask for it), delete removes one item.
 * decodeOriented reads a captured frame file for stacking, as a mutable upright bitmap.
 */
package com.solnetia.camera.camera

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.location.Location
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Size
import androidx.heifwriter.HeifWriter
import com.solnetia.camera.data.PhotoFormat
import com.solnetia.camera.data.PhotoSettings
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

object Media {

    /** Where a folder's items live, as MediaStore's relative path. */
    fun relativePath(folder: String) = "${Environment.DIRECTORY_DCIM}/$folder/"

    /** A file-name stamp of the current time, e.g. 20251216_142503_117. */
    fun stamp(): String = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date())

    /** A byte count for people: 512 B, 1.5 KB, 12.3 MB, 2.0 GB. */
    fun human(bytes: Long): String {
        if (bytes < 1024) return "$bytes B"
        val units = listOf("KB", "MB", "GB", "TB")
        var v = bytes / 1024.0; var i = 0
        while (v >= 1024 && i < units.size - 1) { v /= 1024; i++ }
        return String.format(Locale.US, "%.1f %s", v, units[i])
    }

    /** The photos and videos of DCIM/[folder], newest first, at most [limit] of them. */
    fun query(ctx: Context, folder: String, limit: Int = Int.MAX_VALUE): List<MediaItem> {
        val cols = arrayOf(
            MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.MediaColumns.DATE_TAKEN, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DURATION,
            MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.SIZE,
        )
        val sel = "${MediaStore.MediaColumns.RELATIVE_PATH}=? AND ${MediaStore.Files.FileColumns.MEDIA_TYPE} IN (?,?)"
        val args = arrayOf(relativePath(folder), MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString())
        val out = mutableListOf<MediaItem>()
        ctx.contentResolver.query(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), cols, sel, args,
            "${MediaStore.MediaColumns.DATE_TAKEN} DESC, ${MediaStore.Files.FileColumns._ID} DESC")?.use { c ->
            while (out.size < limit && c.moveToNext()) {
                val id = c.getLong(0)
                val video = c.getInt(1) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                val base = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                // Date taken is in milliseconds; rows without one fall back to the date added, in seconds.
                val date = c.getLong(2).takeIf { it > 0 } ?: (c.getLong(3) * 1000)
                out += MediaItem(id, ContentUris.withAppendedId(base, id), video, date, c.getLong(4),
                    c.getInt(5), c.getInt(6), c.getString(7) ?: "", c.getLong(8))
            }
        }
        return out
    }

    /** A thumbnail that fits [size]x[size], from the platform's thumbnailer; null if it has none. */
    fun thumbnail(ctx: Context, uri: Uri, size: Int): Bitmap? =
        runCatching { ctx.contentResolver.loadThumbnail(uri, Size(size, size), null) }.getOrNull()

    /** The item for display, upright, its long side at most [maxPx]; a video gives its poster frame. */
    fun loadFull(ctx: Context, uri: Uri, maxPx: Int): Bitmap? = runCatching {
        val cr = ctx.contentResolver
        if (cr.getType(uri)?.startsWith("video/") == true) return thumbnail(ctx, uri, maxPx)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        cr.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        val opts = BitmapFactory.Options().apply {
            inSampleSize = sampleFor(bounds.outWidth.toLong() * bounds.outHeight, maxPx.toLong() * maxPx)
            inMutable = true
        }
        val raw = cr.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, opts) } ?: return null
        val upright = orient(raw, cr.openInputStream(uri)?.use { orientation(it) } ?: ExifInterface.ORIENTATION_NORMAL)
        val scale = maxPx.toFloat() / maxOf(upright.width, upright.height)
        if (scale >= 1f) upright
        else Bitmap.createScaledBitmap(upright, (upright.width * scale).toInt().coerceAtLeast(1), (upright.height * scale).toInt().coerceAtLeast(1), true)
    }.getOrNull()

    fun delete(ctx: Context, uri: Uri): Boolean = ctx.contentResolver.delete(uri, null, null) > 0

    /** Saves [bmp] in the photo settings' format, named [name], in the photo folder; the new item's uri, or null. */
    fun saveBitmap(ctx: Context, bmp: Bitmap, photo: PhotoSettings, name: String): Uri? {
        if (photo.format != PhotoFormat.Heic) return writeImage(ctx, photo.folder, name, false, PhotoWriter(bmp, 1, photo))
        val file = File(ctx.cacheDir, "$name.heic")
        return try {
            writeImage(ctx, photo.folder, name, true) { out -> writeHeif(bmp, photo, file); copyFileToStream(file, out) }
        } finally {
            file.delete()
        }
    }

    /**
     * Publishes a captured JPEG [file] in the photo folder as [name]: run through [process] (an
     * upright bitmap in, the picture to keep out) when given, encoded as HEIC beside it when the
     * settings ask for it, given the camera's tags again when written anew, tagged with [location]
     * when given, then copied into the new item. The file is left for the caller to delete,
     * unchanged but for its tags when nothing was processed.
     */
    fun finishPhoto(ctx: Context, file: File, photo: PhotoSettings, name: String, location: Location?, process: ((Bitmap) -> Bitmap)?): Uri? {
        val heic = photo.format == PhotoFormat.Heic
        val kept = if (heic) File(file.parentFile, "${file.nameWithoutExtension}.heic") else file
        // A picture written again keeps the tags the camera wrote; it is upright now.
        var tags = emptyList<Pair<String, String>>()
        if (process != null || heic) {
            tags = runCatching { ExifInterface(file.absolutePath).let { e -> CAMERA_TAGS.mapNotNull { t -> e.getAttribute(t)?.let { t to it } } } }
                .getOrDefault(tags)
            val src = decodeOriented(file, Long.MAX_VALUE)
            val held = Ref.ObjectRef<Any?>()
            held.element = process?.invoke(src) ?: src
            if (heic) writeHeif(held.element as Bitmap, photo, kept)
            else FileOutputStream(file).use { PhotoWriter(held, 0, photo).invoke(it) }
            if (held.element !== src) src.recycle()
            (held.element as Bitmap).recycle()
        }
        if (location != null || tags.isNotEmpty()) runCatching {
            ExifInterface(kept.absolutePath).apply {
                tags.forEach { (t, v) -> setAttribute(t, v) }
                if (tags.isNotEmpty()) setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL.toString())
                if (location != null) {
                    setAttribute(ExifInterface.TAG_GPS_LATITUDE, dms(location.latitude))
                    setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, if (location.latitude >= 0) "N" else "S")
                    setAttribute(ExifInterface.TAG_GPS_LONGITUDE, dms(location.longitude))
                    setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, if (location.longitude >= 0) "E" else "W")
                }
                saveAttributes()
            }
        }
        return writeImage(ctx, photo.folder, name, heic) { out -> copyFileToStream(kept, out) }
            .also { if (kept !== file) kept.delete() }
    }

    /** The camera's tags that a picture written again carries over. */
    private val CAMERA_TAGS = listOf(
        ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL, ExifInterface.TAG_F_NUMBER, ExifInterface.TAG_EXPOSURE_TIME,
        ExifInterface.TAG_ISO_SPEED_RATINGS, ExifInterface.TAG_FOCAL_LENGTH, ExifInterface.TAG_WHITE_BALANCE,
        ExifInterface.TAG_FLASH, ExifInterface.TAG_DATETIME, ExifInterface.TAG_DATETIME_ORIGINAL,
    )

    /** Encodes [bmp] into the HEIF [file] at the photo settings' quality. */
    private fun writeHeif(bmp: Bitmap, photo: PhotoSettings, file: File) {
        HeifWriter.Builder(file.absolutePath, bmp.width, bmp.height, HeifWriter.INPUT_MODE_BITMAP)
            .setQuality(photo.quality).build().use { writer ->
                writer.start()
                writer.addBitmap(bmp)
                writer.stop(10_000)
            }
    }

    /** Inserts a pending item, HEIC when [heic] else JPEG, lets [write] fill it, then publishes it; null on failure. */
    private fun writeImage(ctx: Context, folder: String, name: String, heic: Boolean, write: (OutputStream) -> Any?): Uri? {
        val cr = ctx.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, if (heic) "$name.heic" else "$name.jpg")
            put(MediaStore.MediaColumns.MIME_TYPE, if (heic) "image/heic" else "image/jpeg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath(folder))
            put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val uri = cr.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values) ?: return null
        return try {
            cr.openOutputStream(uri)?.use(write) ?: error("No stream for $uri")
            cr.update(uri, ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }, null, null)
            uri
        } catch (e: Exception) {
            cr.delete(uri, null, null)
            null
        }
    }

    /** The values of a new video item named [name] in [folder], for a recording's output. */
    fun videoValues(folder: String, name: String) = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, "$name.mp4")
        put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
        put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath(folder))
        put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
    }

    /**
     * Decodes a JPEG file upright, sampled down by powers of two until it holds at most
     * [maxPixels] pixels. The result is mutable.
     */
    fun decodeOriented(file: File, maxPixels: Long): Bitmap {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        val opts = BitmapFactory.Options().apply {
            inSampleSize = sampleFor(bounds.outWidth.toLong() * bounds.outHeight, maxPixels)
            inMutable = true
        }
        val raw = BitmapFactory.decodeFile(file.absolutePath, opts) ?: error("Cannot decode ${file.name}")
        val upright = orient(raw, file.inputStream().use { orientation(it) })
        return if (upright.isMutable) upright else upright.copy(Bitmap.Config.ARGB_8888, true).also { upright.recycle() }
    }

    fun copyFileToStream(file: File, out: OutputStream) {
        file.inputStream().use { it.copyTo(out) }
    }

    /** Degrees as EXIF's degrees/minutes/seconds rationals, e.g. 48.8584 -> 48/1,51/1,30240/1000. */
    private fun dms(deg: Double): String {
        val a = Math.abs(deg)
        val d = a.toInt(); val mf = (a - d) * 60; val m = mf.toInt(); val s = ((mf - m) * 60 * 1000).toInt()
        return "$d/1,$m/1,$s/1000"
    }

    /** The smallest power of two that brings [pixels] to at most [max]. */
    private fun sampleFor(pixels: Long, max: Long): Int {
        var s = 1
        while (pixels / (s.toLong() * s) > max) s *= 2
        return s
    }

    private fun orientation(input: InputStream): Int =
        runCatching { ExifInterface(input).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL) }
            .getOrDefault(ExifInterface.ORIENTATION_NORMAL)

    /** Turns [bmp] upright by an EXIF orientation; the source is recycled when a copy is made. */
    private fun orient(bmp: Bitmap, orientation: Int): Bitmap {
        val m = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> m.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> m.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> m.postRotate(270f)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> m.postScale(-1f, 1f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> m.postScale(1f, -1f)
            ExifInterface.ORIENTATION_TRANSPOSE -> { m.postRotate(90f); m.postScale(-1f, 1f) }
            ExifInterface.ORIENTATION_TRANSVERSE -> { m.postRotate(270f); m.postScale(-1f, 1f) }
            else -> return bmp
        }
        return Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, m, true).also { if (it !== bmp) bmp.recycle() }
    }
}

/** Writes the bitmap a finished photo holds as the photo settings' JPEG. */
object FinishPhoto {
    @JvmStatic
    fun compressHeldBitmap(held: Ref.ObjectRef<Any?>, photo: PhotoSettings, out: OutputStream): Boolean =
        SaveBitmap.compressBitmapJpeg(held.element as Bitmap, photo, out)
}

/** Writes a bitmap as the photo settings' JPEG. */
object SaveBitmap {
    @JvmStatic
    fun compressBitmapJpeg(bmp: Bitmap, photo: PhotoSettings, out: OutputStream): Boolean =
        bmp.compress(Bitmap.CompressFormat.JPEG, photo.quality, out)
}

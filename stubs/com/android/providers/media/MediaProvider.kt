// Stands in for the platform's media provider (authority "media", android.provider.MediaStore),
// which Robolectric lacks. Rows live in SQLite, files on disk under the external storage directory
// at <relative_path>/<display name>. It answers the MediaStore collections
// (content://media/<volume>/images/media, .../video/media, .../file, each with /<id> for one item):
// insert makes the row and an empty file, update and delete act on rows (delete removes the files),
// query hides pending rows as the platform does, openFile opens the file, and a typed open for an
// image (the way ContentResolver.loadThumbnail asks) hands out the file's still picture (the first
// frame of a Motion-JPEG video). Like the platform's scanner, it notes each file's size and, for
// pictures, width and height, when they change on disk.
package com.android.providers.media

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.MediaStore.Files.FileColumns
import java.io.File
import java.io.FileNotFoundException

class MediaProvider : ContentProvider() {
    private lateinit var db: Db

    private class Db(ctx: Context) : SQLiteOpenHelper(ctx, "media-standin.db", null, 1) {
        override fun onCreate(d: SQLiteDatabase) {
            d.execSQL(
                "CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, " +
                    "mime_type TEXT, relative_path TEXT, media_type INTEGER, date_added INTEGER, date_modified INTEGER, " +
                    "datetaken INTEGER, _size INTEGER DEFAULT 0, width INTEGER DEFAULT 0, height INTEGER DEFAULT 0, " +
                    "duration INTEGER DEFAULT 0, orientation INTEGER DEFAULT 0, is_pending INTEGER DEFAULT 0, " +
                    "bucket_display_name TEXT, volume_name TEXT)"
            )
        }

        override fun onUpgrade(d: SQLiteDatabase, old: Int, new: Int) {}
    }

    override fun onCreate(): Boolean {
        db = Db(context!!)
        return true
    }

    /** The media type a collection path names: images 1, video 3, files 0 (any). */
    private fun typeOf(uri: Uri): Int = when (uri.pathSegments.getOrNull(1)) {
        "images" -> FileColumns.MEDIA_TYPE_IMAGE
        "video" -> FileColumns.MEDIA_TYPE_VIDEO
        "file" -> FileColumns.MEDIA_TYPE_NONE
        else -> throw IllegalArgumentException("Unknown URL $uri")
    }

    /** The row id a single-item uri ends in, or null for a collection. */
    private fun idOf(uri: Uri): Long? = uri.lastPathSegment?.toLongOrNull()

    /** Turns a uri into a where clause (with its arguments), narrowed by the caller's selection. */
    private fun where(uri: Uri, selection: String?, args: Array<String>?): Pair<String, Array<String>> {
        val parts = mutableListOf<String>(); val a = mutableListOf<String>()
        val type = typeOf(uri)
        if (type != FileColumns.MEDIA_TYPE_NONE) { parts += "media_type=?"; a += type.toString() }
        idOf(uri)?.let { parts += "_id=?"; a += it.toString() }
        if (!selection.isNullOrBlank()) { parts += "($selection)"; args?.let { a += it } }
        return (if (parts.isEmpty()) "1" else parts.joinToString(" AND ")) to a.toTypedArray()
    }

    override fun getType(uri: Uri): String? {
        val id = idOf(uri) ?: return null
        db.readableDatabase.rawQuery("SELECT mime_type FROM files WHERE _id=?", arrayOf(id.toString())).use {
            return if (it.moveToFirst()) it.getString(0) else null
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val v = ContentValues(values ?: ContentValues())
        val type = typeOf(uri).takeIf { it != FileColumns.MEDIA_TYPE_NONE }
            ?: v.getAsInteger(FileColumns.MEDIA_TYPE) ?: FileColumns.MEDIA_TYPE_NONE
        val rel = (v.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)
            ?: if (type == FileColumns.MEDIA_TYPE_VIDEO) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES)
            .trim('/') + "/"
        val dir = File(Environment.getExternalStorageDirectory(), rel).apply { mkdirs() }
        val wanted = v.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: "${System.currentTimeMillis()}"
        // A name already taken gets " (n)" before its extension, as on the platform.
        var file = File(dir, wanted); var n = 1
        while (file.exists()) {
            file = File(dir, wanted.substringBeforeLast('.') + " (${n++})" + (if ('.' in wanted) "." + wanted.substringAfterLast('.') else ""))
        }
        file.createNewFile()
        val now = System.currentTimeMillis()
        v.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
        v.put(MediaStore.MediaColumns.RELATIVE_PATH, rel)
        v.put(FileColumns.MEDIA_TYPE, type)
        v.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, dir.name)
        v.put(MediaStore.MediaColumns.VOLUME_NAME, uri.pathSegments[0])
        if (!v.containsKey(MediaStore.MediaColumns.DATE_ADDED)) v.put(MediaStore.MediaColumns.DATE_ADDED, now / 1000)
        if (!v.containsKey(MediaStore.MediaColumns.DATE_MODIFIED)) v.put(MediaStore.MediaColumns.DATE_MODIFIED, now / 1000)
        if (!v.containsKey(MediaStore.MediaColumns.DATE_TAKEN)) v.put(MediaStore.MediaColumns.DATE_TAKEN, now)
        val id = db.writableDatabase.insertOrThrow("files", null, v)
        val base = when (type) {
            FileColumns.MEDIA_TYPE_IMAGE -> MediaStore.Images.Media.getContentUri(uri.pathSegments[0])
            FileColumns.MEDIA_TYPE_VIDEO -> MediaStore.Video.Media.getContentUri(uri.pathSegments[0])
            else -> MediaStore.Files.getContentUri(uri.pathSegments[0])
        }
        return ContentUris.withAppendedId(base, id).also { context!!.contentResolver.notifyChange(it, null) }
    }

    /** The scanner's part: notes size, width and height of files that changed on disk. */
    private fun scan() {
        val d = db.writableDatabase
        d.rawQuery("SELECT _id, _data, _size, media_type FROM files", null).use { c ->
            while (c.moveToNext()) {
                val f = File(c.getString(1) ?: continue)
                if (f.length() == c.getLong(2)) continue
                val v = ContentValues().apply { put(MediaStore.MediaColumns.SIZE, f.length()) }
                val o = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                runCatching { BitmapFactory.decodeFile(f.absolutePath, o) }
                if (o.outWidth > 0) { v.put(MediaStore.MediaColumns.WIDTH, o.outWidth); v.put(MediaStore.MediaColumns.HEIGHT, o.outHeight) }
                d.update("files", v, "_id=?", arrayOf(c.getLong(0).toString()))
            }
        }
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        scan()
        val (w, a) = where(uri, selection, selectionArgs)
        // Pending rows are hidden unless the uri names one row.
        val visible = if (idOf(uri) == null) "($w) AND is_pending=0" else w
        return db.readableDatabase.query("files", projection, visible, a, null, null, sortOrder)
            .also { it.setNotificationUri(context!!.contentResolver, uri) }
    }

    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, cancellationSignal: android.os.CancellationSignal?): Cursor? {
        val limit = queryArgs?.getInt(android.content.ContentResolver.QUERY_ARG_LIMIT, 0) ?: 0
        val sort = queryArgs?.getString(android.content.ContentResolver.QUERY_ARG_SQL_SORT_ORDER)
            ?: queryArgs?.getStringArray(android.content.ContentResolver.QUERY_ARG_SORT_COLUMNS)?.joinToString(",")?.let { cols ->
                cols + if (queryArgs.getInt(android.content.ContentResolver.QUERY_ARG_SORT_DIRECTION, 0) == 1) " DESC" else " ASC"
            }
        return query(uri, projection, queryArgs?.getString(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION),
            queryArgs?.getStringArray(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS),
            if (limit > 0) "${sort ?: "_id"} LIMIT $limit" else sort)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val (w, a) = where(uri, selection, selectionArgs)
        return db.writableDatabase.update("files", values, w, a).also { if (it > 0) context!!.contentResolver.notifyChange(uri, null) }
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val (w, a) = where(uri, selection, selectionArgs)
        val d = db.writableDatabase
        d.query("files", arrayOf("_data"), w, a, null, null, null).use { c ->
            while (c.moveToNext()) c.getString(0)?.let { File(it).delete() }
        }
        return d.delete("files", w, a).also { if (it > 0) context!!.contentResolver.notifyChange(uri, null) }
    }

    private fun fileOf(uri: Uri): File {
        val id = idOf(uri) ?: throw FileNotFoundException("No item at $uri")
        db.readableDatabase.rawQuery("SELECT _data FROM files WHERE _id=?", arrayOf(id.toString())).use {
            if (!it.moveToFirst()) throw FileNotFoundException("No item at $uri")
            return File(it.getString(0))
        }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode))

    override fun openTypedAssetFile(uri: Uri, mimeTypeFilter: String, opts: Bundle?): AssetFileDescriptor? {
        if (!mimeTypeFilter.startsWith("image/")) return super.openTypedAssetFile(uri, mimeTypeFilter, opts)
        val pfd = ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.MODE_READ_ONLY)
        return AssetFileDescriptor(pfd, 0, AssetFileDescriptor.UNKNOWN_LENGTH)
    }
}

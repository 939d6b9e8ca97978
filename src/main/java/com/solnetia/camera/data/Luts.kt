/*
 * Turns `.cube` text read from a content Uri into a binary file under filesDir/luts: an Int size
 * followed by size³ RGB triples as floats. import parses the header and data lines, rescales each
 * sample into 0..1 with the domain bounds, checks the count and writes the file. import never
 * fills the cache, so load reads the file back on first use and then memoises it in a map guarded
 * by synchronizing on that map. delete clears both the cached entry and the file.
 */
package com.solnetia.camera.data

import android.content.Context
import android.net.Uri
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader

/**
 * Loads 3D `.cube` LUTs and bakes them to a compact packed float file.
 * 1D LUTs are rejected with a clear message.
 */
object Luts {

    /**
     * data holds size³ RGB triples in file order, so its length is always size*size*size*3.
     */
    class Lut(val size: Int, val data: FloatArray)

    /**
     * mkdirs runs on every call, so the directory exists before any read or write.
     */
    private fun dir(ctx: Context) = File(ctx.filesDir, "luts").apply { mkdirs() }

    fun delete(ctx: Context, id: String) {
        synchronized(cache) { cache.remove(id) }
        File(dir(ctx), "$id.bin").delete()
    }

    // In-memory cache of loaded LUTs, keyed by id.
    private val cache = HashMap<String, Lut>()

    /** Parse a `.cube` and store it. Returns the new LUT ref or an error. */
    fun import(ctx: Context, uri: Uri, displayName: String?): Result<LutRef> = runCatching {
        // The whole file is read into memory; a null stream throws inside runCatching and becomes
        // a failed Result.
        val text = ctx.contentResolver.openInputStream(uri)!!.bufferedReader().use { it.readText() }

        var size = 0
        var domainMin = floatArrayOf(0f, 0f, 0f)
        var domainMax = floatArrayOf(1f, 1f, 1f)
        var title: String? = null
        // Capacity is reserved for a 64³ LUT; larger ones just grow the list.
        val rgb = ArrayList<Float>(64 * 64 * 64 * 3)

        for (raw in text.lines()) {
            val line = raw.trim()
            if (line.isEmpty() || line.startsWith("#")) continue
            when {
                line.startsWith("TITLE") -> title = line.removePrefix("TITLE").trim().trim('"')
                line.startsWith("LUT_3D_SIZE") -> size = line.split(Regex("\\s+"))[1].toInt()
                line.startsWith("LUT_1D_SIZE") ->
                    throw IllegalStateException("1D LUTs aren't supported — export a 3D .cube")
                line.startsWith("DOMAIN_MIN") ->
                    domainMin = line.split(Regex("\\s+")).drop(1).map { it.toFloat() }.toFloatArray()
                line.startsWith("DOMAIN_MAX") ->
                    domainMax = line.split(Regex("\\s+")).drop(1).map { it.toFloat() }.toFloatArray()
                // Data lines are recognised by their first character, and lines with fewer than
                // three fields are skipped; each sample uses the domain bounds seen so far, so
                // DOMAIN lines after the data have no effect on it.
                line[0].isDigit() || line[0] == '-' || line[0] == '.' -> {
                    val parts = line.split(Regex("\\s+"))
                    if (parts.size >= 3) for (i in 0..2) {
                        // With DOMAIN_MIN 0 and DOMAIN_MAX 2, a value of 1.0 is stored as 0.5.
                        rgb.add((parts[i].toFloat() - domainMin[i]) / (domainMax[i] - domainMin[i]))
                    }
                }
            }
        }
        // size stays 0 when no LUT_3D_SIZE line is found, which fails this check; only 2..128
        // passes.
        require(size in 2..128) { "Missing LUT_3D_SIZE" }
        val expected = size * size * size * 3
        // For size 33 this needs 33*33*33*3 = 107811 floats, that is 35937 entries.
        require(rgb.size == expected) { "Expected ${size * size * size} entries, found ${rgb.size / 3}" }

        // The id is the current time in milliseconds, written in base 36.
        val id = System.currentTimeMillis().toString(36)
        DataOutputStream(File(dir(ctx), "$id.bin").outputStream().buffered()).use { out ->
            out.writeInt(size)
            // Samples outside the domain are clamped to 0..1 before writing.
            for (v in rgb) out.writeFloat(v.coerceIn(0f, 1f))
        }
        // The name is a non-blank TITLE, else the display name without its extension, else "LUT",
        // cut to 24 characters.
        LutRef(id, (title?.ifBlank { null } ?: displayName?.substringBeforeLast('.') ?: "LUT").take(24), size)
    }

    fun load(ctx: Context, id: String): Lut? = synchronized(cache) {
        // return@synchronized leaves the block with the cached value and skips the file read.
        cache[id]?.let { return@synchronized it }
        runCatching {
            DataInputStream(File(dir(ctx), "$id.bin").inputStream().buffered()).use { input ->
                val size = input.readInt()
                // Floats are read in the order import wrote them; a short or missing file throws,
                // so load returns null and nothing is cached.
                val data = FloatArray(size * size * size * 3) { input.readFloat() }
                Lut(size, data)
            }
        }.getOrNull()?.also { cache[id] = it }
    }
}

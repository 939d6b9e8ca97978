/*
 * Photo output formats, each with a label and a one-line description; kotlinx.serialization stores
 * them by constant name.
 */
package com.solnetia.camera.data

import kotlinx.serialization.Serializable

@Serializable
enum class PhotoFormat(val label: String, val desc: String) {
    Jpeg("JPEG", "Works everywhere"),
    Heic("HEIC", "Same quality, about half the size"),
    UltraHdr("Ultra HDR", "JPEG with an HDR gain map — brighter highlights on HDR screens (Android 14+)"),
    RawJpeg("RAW + JPEG", "Saves a DNG negative next to the JPEG"),
    Raw("RAW", "DNG only — for Lightroom / Snapseed editing"),
}

/*
 * Serializable video HDR formats, each pairing a display label with a short description.
 */
package com.solnetia.camera.data

import kotlinx.serialization.Serializable

/** Video HDR format. */
@Serializable
enum class VideoHdr(val label: String, val desc: String) {
    /**
     * Sdr is the only 8-bit entry; every other description names 10-bit.
     */
    Sdr    ("SDR",        "Standard 8-bit"),
    Hlg    ("HLG",        "10-bit HDR, best compatibility"),
    Hdr10  ("HDR10",      "10-bit HDR, static metadata"),
    Hdr10Plus("HDR10+",   "10-bit HDR, dynamic metadata (Galaxy)"),
    Dolby  ("Dolby Vision","10-bit Dolby Vision (where supported)"),
}

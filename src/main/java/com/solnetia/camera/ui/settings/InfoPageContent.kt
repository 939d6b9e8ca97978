/*
 * Builds the camera info page as a fixed, ordered list of label/value strings derived from caps,
 * then emits each pair as its own node with two N2_2.b texts. List-valued capabilities are joined
 * through transform lambdas, each of which forwards to a companion helper. Empty results fall back
 * to fixed words such as "No", "None" or a dash. Numbers are formatted with String.format, so
 * decimal separators follow the default locale.
 */
package com.solnetia.camera.ui.settings

import M0.N2_2
import M0.Y_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import P0.q0_2
import P0.r_2
import com.solnetia.camera.camera.Caps
import com.solnetia.camera.data.PhotoFormat
import com.solnetia.camera.data.VideoHdr
import com.solnetia.camera.data.VideoRes
import com.solnetia.camera.ui.camera.megapixelText
import com.solnetia.camera.ui.camera.shutterLabel
import v0.m0_2

/** Camera info page: one label/value row per capability of [caps]. */
internal class InfoPageContent(
    private val caps: Caps,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        if ((changed and 3) == 2 && (composer as r_2).B()) {
            composer.P()
            return
        }

        val info = composer as r_2
        val empty = Composer.Empty
        // The list order is the display order. Worked examples: sensorMp 12.345 gives "12.3 MP",
        // focalMm 5.6 with aperture 1.8 gives "5.60 mm  ƒ/1.8", and a zoom range of 0.5 to 10
        // gives "0.5× – 10.0×". Max resolution prefers the first maxResSizes entry, then the first
        // photoSizes43 entry, and otherwise shows a dash.
        listOf<Pair<String, String>>(
            "Camera ID" to caps.cameraId,
            "Hardware level" to caps.hardwareLevel,
            "Sensor" to "%.1f MP".format(caps.sensorMp),
            "Focal length" to "%.2f mm  ƒ/%.1f".format(caps.focalMm, caps.aperture),
            "Zoom range" to "%.1f× – %.1f×".format(caps.zoomRange.lower, caps.zoomRange.upper),
            "Photo formats" to caps.formats.joinToString(
                transform = run {
                    // These transform lambdas capture nothing, so unlike the click handlers there
                    // is no change check. A lambda is built and stored through f0 only when K()
                    // returns Composer.Empty by identity.
                    info.V(132245460)
                    var transform = info.K()
                    if (transform === empty) {
                        transform = { format: PhotoFormat -> formatLabel(format) }
                        info.f0(transform)
                    }
                    info.p(false)
                    transform as (PhotoFormat) -> CharSequence
                },
            ),
            "Max resolution" to (
                caps.maxResSizes.firstOrNull()?.let { megapixelText(it) }
                    ?: caps.photoSizes43.firstOrNull()?.let { megapixelText(it) }
                    ?: "—"
                ),
            "Video" to caps.videoRes.entries.joinToString(
                " · ",
                transform = run {
                    // Entries are joined with " · ", each rendered by hdrResLabel. Two HDR modes
                    // therefore produce "A: x · B: y".
                    info.V(132252227)
                    var transform = info.K()
                    if (transform === empty) {
                        transform = { entry: Map.Entry<VideoHdr, List<VideoRes>> -> hdrResLabel(entry) }
                        info.f0(transform)
                    }
                    info.p(false)
                    transform as (Map.Entry<VideoHdr, List<VideoRes>>) -> CharSequence
                },
            ),
            "Frame rates" to caps.fps.joinToString(
                transform = run {
                    info.V(132255665)
                    var transform = info.K()
                    if (transform === empty) {
                        transform = { value: Int -> intText(value) }
                        info.f0(transform)
                    }
                    info.p(false)
                    transform as (Int) -> CharSequence
                },
            ),
            "Slow motion" to caps.highSpeedRes.joinToString(
                transform = run {
                    // An empty highSpeedRes joins to an empty string, which ifEmpty turns into
                    // "No". Stabilization works the same way: null flags are filtered out first,
                    // so only EIS and OIS set gives "EIS, OIS", and none set gives "None".
                    info.V(132257876)
                    var transform = info.K()
                    if (transform === empty) {
                        transform = { resolution: VideoRes -> shortResLabel(resolution) }
                        info.f0(transform)
                    }
                    info.p(false)
                    transform as (VideoRes) -> CharSequence
                },
            ).ifEmpty { "No" },
            "Manual ISO/shutter" to (
                if (caps.manualSensor) {
                    "Yes (ISO ${caps.isoRange?.lower}–${caps.isoRange?.upper}, up to ${caps.exposureRange?.upper?.let { shutterLabel(it) }})"
                } else {
                    "No"
                }
                ),
            "Manual white balance" to (if (caps.manualWb) "Yes" else "Presets only"),
            "ISP LOG curve" to (if (caps.toneCurve) "Yes" else "GPU fallback"),
            "Stabilization" to listOf(
                if (caps.videoStab) "EIS" else null,
                if (caps.previewStab) "Preview" else null,
                if (caps.ois) "OIS" else null,
            ).filterNotNull().joinToString().ifEmpty { "None" },
            "Phone engines" to caps.extensions.joinToString(
                transform = run {
                    // Extension ids are turned into names by extName; when caps.extensions is
                    // empty, the value becomes the fixed fallback sentence.
                    info.V(132276919)
                    var transform = info.K()
                    if (transform === empty) {
                        transform = { extension: Int -> extensionName(extension) }
                        info.f0(transform)
                    }
                    info.p(false)
                    transform as (Int) -> CharSequence
                },
            ).ifEmpty { "None — Lumen's own Night/HDR used" },
            "Zero shutter lag" to (if (caps.zsl) "Yes" else "No"),
        ).forEach { (k, v) ->
            val modifier = Modifier
            // Each pair gets a fresh node built in the same order as the home column: measure
            // policy, locals, key hash check, then modifier.
            val measurePolicy = m0_2.b(v0.k_2.a, b1.b_2.l0, info, 0)
            val keyHash = info.P
            val locals: q0_2 = info.m()
            val materialized = b1.a_2.d(info, modifier)
            val nodeFactory = y1.j_2.b
            info.Z()
            if (info.O) {
                info.l(nodeFactory)
            } else {
                info.i0()
            }
            P0.e_2.c0(info, measurePolicy, y1.j_2.f)
            P0.e_2.c0(info, locals, y1.j_2.e)
            val setKeyHash = y1.j_2.g
            // The key hash is rewritten only when O is true or K() differs from P read for this
            // row.
            if (info.O || info.K() != keyHash) {
                b.n_2.p(keyHash, info, keyHash, setKeyHash)
            }
            P0.e_2.c0(info, materialized, y1.j_2.d)
            // The label color is the s field of the M0.W_2 value that k(Y_2.a) returns; only the
            // label text receives it.
            val labelColor = (info.k(Y_2.a) as M0.W_2).s
            // Only the label text gets c_2.m(modifier, 150); the value text passes null as its
            // modifier.
            N2_2.b(
                k, androidx.compose.foundation.layout.c_2.m(modifier, 150), labelColor, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, info, 48, 0, 131064,
            )
            N2_2.b(
                v, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, info, 0, 0,
                131070,
            )
            info.p(true)
        }
    }

    private companion object {
        @JvmStatic
        fun formatLabel(format: PhotoFormat): CharSequence = format.label

        @JvmStatic
        fun extensionName(extension: Int): CharSequence = extName(extension)

        @JvmStatic
        fun intText(value: Int): CharSequence = value.toString()

        @JvmStatic
        fun shortResLabel(resolution: VideoRes): CharSequence = resolution.short

        /** "<HDR mode>: <largest resolution>", or a dash when the mode has no resolutions. */
        @JvmStatic
        fun hdrResLabel(entry: Map.Entry<*, *>): CharSequence {
            // The cast restores the element types that the Video join supplies. The value list is
            // read with lastOrNull, so a list [a, b, c] shows c's short label after the mode
            // label.
            entry as Map.Entry<VideoHdr, List<VideoRes>>
            return "${entry.key.label}: ${entry.value.lastOrNull()?.short ?: "—"}"
        }
    }
}

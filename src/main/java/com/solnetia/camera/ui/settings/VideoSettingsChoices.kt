/*
 * Draws the video settings page as four Choice pickers followed by a fixed hint. Options are read
 * from caps, and the current values from settings. Each pick calls a companion setter, which gives
 * updateVideoSettings a lambda that replaces one field in a copy of the VideoSettings it receives.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composable
import com.solnetia.camera.camera.Caps
import com.solnetia.camera.data.Bitrate
import com.solnetia.camera.data.VideoHdr
import com.solnetia.camera.data.VideoRes
import com.solnetia.camera.data.VideoSettings
import com.solnetia.camera.ui.common.Choice
import com.solnetia.camera.ui.common.Hint

// Resolution, frame rate and HDR options come from the probed [Caps];
// resolutions fall back to the SDR list when the current HDR mode has none.
internal class VideoSettingsChoices(
    private val caps: Caps,
    private val settings: VideoSettings,
) {
    @Composable
    operator fun invoke() {
        // If neither the current HDR mode nor Sdr has an entry, the picker gets an empty list.
        val resolutions = caps.videoRes[settings.hdr] ?: caps.videoRes[VideoHdr.Sdr].orEmpty()
        Choice(
            title = "Resolution",
            options = resolutions,
            selected = settings.res,
            onSelect = ::setResolution,
            label = ::resolutionLabel,
        )
        Choice(
            title = "Frame rate",
            options = caps.fps,
            selected = settings.fps,
            onSelect = ::setFps,
            label = ::fpsLabel,
        )
        // Only HDR modes that are keys of videoRes are offered, in the map's iteration order.
        Choice(
            title = "HDR",
            options = caps.videoRes.keys.toList(),
            selected = settings.hdr,
            onSelect = ::setHdr,
            label = ::hdrLabel,
            description = ::hdrDescription,
        )
        Choice(
            title = "Bitrate",
            options = Bitrate.entries,
            selected = settings.bitrate,
            onSelect = ::setBitrate,
            label = ::bitrateLabel,
            description = ::bitrateDescription,
        )
        Hint("Codec: HEVC for HDR, H.264 for SDR (chosen automatically for the best compatibility).")
    }

    private companion object {
        fun resolutionLabel(resolution: VideoRes): String = resolution.label

        /**
         * For example, 60 becomes "60 fps".
         */
        fun fpsLabel(fps: Int): String = "$fps fps"

        fun hdrLabel(hdr: VideoHdr): String = hdr.label

        fun hdrDescription(hdr: VideoHdr): String = hdr.desc

        fun bitrateLabel(bitrate: Bitrate): String = bitrate.label

        /**
         * Auto gets its own text; every other bitrate shares one description.
         */
        fun bitrateDescription(bitrate: Bitrate): String =
            if (bitrate == Bitrate.Auto) "Let the phone decide" else "Higher = more detail, bigger files"

        /**
         * The lambda works on the VideoSettings handed to it as it, not on the class's settings
         * field.
         */
        fun setResolution(resolution: VideoRes) = updateVideoSettings { withResolution(resolution, it) }

        fun setFps(fps: Int) = updateVideoSettings { withFps(fps, it) }

        /**
         * Only hdr is replaced; res and the other fields carry over unchanged.
         */
        fun setHdr(hdr: VideoHdr) = updateVideoSettings { withHdr(hdr, it) }

        fun setBitrate(bitrate: Bitrate) = updateVideoSettings { withBitrate(bitrate, it) }

        fun withResolution(resolution: VideoRes, settings: VideoSettings) = settings.copy(res = resolution)

        fun withFps(fps: Int, settings: VideoSettings) = settings.copy(fps = fps)

        fun withHdr(hdr: VideoHdr, settings: VideoSettings) = settings.copy(hdr = hdr)

        fun withBitrate(bitrate: Bitrate, settings: VideoSettings) = settings.copy(bitrate = bitrate)
    }
}

// Stands in for CameraX's VideoCapabilities (androidx.camera.video.VideoCapabilities, regular and
// high-speed) under an obfuscated name: which dynamic ranges a camera records, and at which
// qualities. kind 1 asks about regular recording, kind 2 about high-speed recording. A quality is
// supported when the camera's stream map offers its frame size (high-speed sizes for kind 2); the
// dynamic ranges come from Camera2's REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES (SDR alone without it).
package Y

import android.hardware.camera2.CameraCharacteristics
import android.media.MediaRecorder
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.camera2.internal.Camera2CameraInfoImpl
import y.DynamicRangeProfile

class DynamicRangeQuery(info: CameraInfoInternal, kind: Int) {
    val profiles: Map<DynamicRangeProfile, List<ResolutionKey>>

    init {
        val ch = (info.getImplementation() as Camera2CameraInfoImpl).characteristics
        val map = ch.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
        val sizes = (if (kind == 2) map?.highSpeedVideoSizes else map?.getOutputSizes(MediaRecorder::class.java))
            ?.toSet() ?: emptySet()
        val qualities = ResolutionKey.entries.filter { it.size in sizes }
        val bits = ch.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES)?.supportedProfiles
        val ranges = DynamicRangeProfile.entries.filter { p -> if (bits == null) p == DynamicRangeProfile.Sdr else p.bit in bits }
        profiles = if (qualities.isEmpty()) emptyMap() else ranges.associateWith { qualities }
    }

    val supportedDynamicRanges: Set<DynamicRangeProfile> get() = profiles.keys

    fun resolutionsFor(profile: DynamicRangeProfile): List<ResolutionKey> = profiles[profile] ?: emptyList()
}

// Stands in for CameraX's DynamicRange constants (androidx.camera.core.DynamicRange) under their
// obfuscated name. bit is the matching Camera2 DynamicRangeProfiles bit.
package y

enum class DynamicRangeProfile(val bit: Long) {
    Sdr(1L), Hlg(2L), Hdr10(4L), Hdr10Plus(8L), Dolby(16L),
}

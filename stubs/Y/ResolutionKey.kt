// Stands in for CameraX's video Quality (androidx.camera.video.Quality) under its obfuscated name:
// the recording resolutions, each with its frame size.
package Y

import android.util.Size

enum class ResolutionKey(val size: Size) {
    Sd(Size(720, 480)), Hd(Size(1280, 720)), Fhd(Size(1920, 1080)), Uhd(Size(3840, 2160)),
}

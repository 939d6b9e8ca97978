// Stands in for CameraX's CameraInfoInternal (androidx.camera.core.impl.CameraInfoInternal) under
// its obfuscated name: the camera info seen from inside the library.
package E

import y.CameraInfo

interface CameraInfoInternal : CameraInfo {
    /** The info of the implementation layer behind this one (here, itself). */
    fun getImplementation(): CameraInfoInternal
    fun isPreviewStabilizationSupported(): Boolean
}

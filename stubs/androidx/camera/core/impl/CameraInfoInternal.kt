// Stands in for CameraX's CameraInfoInternal (androidx.camera.core.impl.CameraInfoInternal): the
// camera info seen from inside the library.
package androidx.camera.core.impl

import androidx.camera.core.CameraInfo

interface CameraInfoInternal : CameraInfo {
    /** The info of the implementation layer behind this one (here, itself). */
    fun getImplementation(): CameraInfoInternal
    fun isPreviewStabilizationSupported(): Boolean
}

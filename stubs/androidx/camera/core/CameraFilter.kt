// Stands in for CameraX's CameraFilter (androidx.camera.core.CameraFilter): narrows a list of
// cameras.
package androidx.camera.core

fun interface CameraFilter {
    fun filter(cameraInfos: List<CameraInfo>): List<CameraInfo>
}

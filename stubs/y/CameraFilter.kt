// Stands in for CameraX's CameraFilter (androidx.camera.core.CameraFilter) under its obfuscated
// name: narrows a list of cameras.
package y

fun interface CameraFilter {
    fun filter(cameraInfos: List<CameraInfo>): List<CameraInfo>
}

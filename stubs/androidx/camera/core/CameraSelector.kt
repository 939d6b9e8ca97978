// Stands in for CameraX's CameraSelector (androidx.camera.core.CameraSelector): a chain of filters that picks cameras out of the available ones.
package androidx.camera.core

class CameraSelector(private val filters: LinkedHashSet<CameraFilter>) {

    /** Runs the filters in order; each sees what the one before it kept. */
    fun filter(cameraInfos: List<CameraInfo>): List<CameraInfo> =
        filters.fold(cameraInfos) { list, f -> f.filter(list) }

    companion object {
        private fun facing(lensFacing: Int) =
            CameraSelector(linkedSetOf(CameraFilter { list -> list.filter { it.lensFacing == lensFacing } }))

        @JvmField val DEFAULT_BACK_CAMERA = facing(1)
        @JvmField val DEFAULT_FRONT_CAMERA = facing(0)
    }
}

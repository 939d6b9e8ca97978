// Stands in for CameraX's ImageCaptureException (androidx.camera.core): a failed still capture.
package androidx.camera.core

class ImageCaptureException(val imageCaptureError: Int, message: String, cause: Throwable?) : Exception(message, cause) {
    companion object {
        const val ERROR_FILE_IO = 1
        const val ERROR_CAMERA_CLOSED = 3
    }
}

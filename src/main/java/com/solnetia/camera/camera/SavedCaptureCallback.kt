/*
 * Gathers CameraX saved-image results into a caller-owned list and resumes the waiting coroutine
 * once the expected count is reached. The first error fails it instead.
 */
package com.solnetia.camera.camera

import android.graphics.Bitmap
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SavedCaptureCallback(
    private val results: ArrayList<ImageCapture.OutputFileResults>,
    private val expected: Int,
    private val cont: CancellableContinuation<ArrayList<ImageCapture.OutputFileResults>>,
) : ImageCapture.OnImageSavedCallback {
    override fun onCaptureStarted() {}
    override fun onCaptureProcessProgressed(progress: Int) {}
    override fun onPostviewBitmapAvailable(bitmap: Bitmap) {}
    /**
     * The isActive check stops a second error, or an error after success, from resuming twice,
     * which would throw.
     */
    override fun onError(e: ImageCaptureException) { if (cont.isActive) cont.resumeWithException(e) }
    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        results.add(output)
        // With expected 3, the third save resumes the coroutine. A fourth save still appends to
        // the shared list, but it does not resume again.
        if (results.size >= expected && cont.isActive) cont.resume(results)
    }
}

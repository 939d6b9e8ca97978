/*
 * Bridges one CameraX file save to a coroutine: success resumes with the target file and failure
 * resumes with the exception.
 */
package com.solnetia.camera.camera

import android.graphics.Bitmap
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import java.io.File

class FileCaptureCallback(
    private val cont: CancellableContinuation<File>,
    private val file: File,
) : ImageCapture.OnImageSavedCallback {
    override fun onCaptureStarted() {}
    override fun onCaptureProcessProgressed(progress: Int) {}
    override fun onPostviewBitmapAvailable(bitmap: Bitmap) {}
    override fun onError(e: ImageCaptureException) { if (cont.isActive) cont.resumeWithException(e) }
    /**
     * It returns the file given at construction, not anything from output, and it skips resuming
     * once the continuation is no longer active.
     */
    override fun onImageSaved(output: ImageCapture.OutputFileResults) { if (cont.isActive) cont.resume(file) }
}

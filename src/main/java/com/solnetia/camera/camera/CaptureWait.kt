/*
 * Timeout fallback for multi-capture waits: after six seconds it hands back whatever results the
 * shared list holds.
 */
package com.solnetia.camera.camera

import androidx.camera.core.ImageCapture
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlin.coroutines.resume

/**
 * Safety net — resumes with whatever arrived even if some callbacks never fire.
 */
internal suspend fun awaitSavedCaptures(
    cont: CancellableContinuation<ArrayList<ImageCapture.OutputFileResults>>,
    results: ArrayList<ImageCapture.OutputFileResults>
) {
    delay(6_000L)
    // It resumes only if nothing has resumed yet and at least one result arrived, so with zero
    // results the continuation stays suspended.
    if (cont.isActive && results.isNotEmpty()) cont.resume(results)
}

/*
 * Adapts three photo-output calls to a single (Any?) -> Any? function: kind picks the call, the
 * constructor's target and extra are cast to that call's argument types, and the invoked
 * argument becomes the stream or bitmap.
 */
package com.solnetia.camera.camera

import android.graphics.Bitmap
import com.solnetia.camera.data.PhotoSettings
import java.io.OutputStream
import kotlin.jvm.internal.Ref

/**
 * One function object shared by three callbacks, chosen by [kind]:
 * 0 and 1 write a photo to the given stream, any other kind passes the given bitmap
 * to a [CameraEngine] together with a callback.
 */
class PhotoWriter(
    val target: Any?,
    val kind: Int,
    val extra: Any?,
) : (Any?) -> Any? {
    /**
     * A wrong type for any argument throws ClassCastException when invoked; every kind other than
     * 0 and 1 goes to CameraEngine.deliverSnapshot.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> FinishPhoto.compressHeldBitmap(target as Ref.ObjectRef<Any?>, extra as PhotoSettings, p1 as OutputStream)
        1 -> SaveBitmap.compressBitmapJpeg(target as Bitmap, extra as PhotoSettings, p1 as OutputStream)
        // target = CameraEngine instance, extra = callback
        else -> CameraEngine.deliverSnapshot(target as CameraEngine, extra as (Any?) -> Any?, p1 as Bitmap)
    }
}

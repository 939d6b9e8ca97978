/*
 * Adapts three photo-output calls to a single (Any?) -> Any? function: mode picks the call, the
 * constructor's mainView and preset are cast to that call's argument types, and the invoked
 * argument becomes the stream or bitmap.
 */
package com.solnetia.camera.camera

import android.graphics.Bitmap
import com.solnetia.camera.data.PhotoSettings
import java.io.OutputStream
import kotlin.jvm.internal.Ref

/**
 * One function object shared by three callbacks, chosen by [mode]:
 * 0 and 1 write a photo to the given stream, any other mode passes the given bitmap
 * to a [CameraEngine] together with a callback.
 */
class PhotoWriter(
    val mainView: Any?,
    val mode: Int,
    val preset: Any?,
) : (Any?) -> Any? {
    /**
     * A wrong type for any argument throws ClassCastException when invoked; every mode other than
     * 0 and 1 goes to CameraEngine.snapshot2.
     */
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> FinishPhoto.compressHeldBitmap(mainView as Ref.ObjectRef<Any?>, preset as PhotoSettings, p1 as OutputStream)
        1 -> SaveBitmap.compressBitmapJpeg(mainView as Bitmap, preset as PhotoSettings, p1 as OutputStream)
        // mainView = CameraEngine instance, preset = callback
        else -> CameraEngine.snapshot2(mainView as CameraEngine, preset as (Any?) -> Any?, p1 as Bitmap)
    }
}

// Stands in for CameraX's ExtensionsManager (androidx.camera.extensions): the vendor camera
// extensions (night, HDR, bokeh ...). The stand-in device ships none, so no mode is available and
// asking for an extension-enabled selector fails as it does on such a phone.
package androidx.camera.extensions

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.core.CameraSelector

class ExtensionsManager private constructor() {

    /** Whether extension [mode] is available on the cameras [selector] picks. */
    fun d(selector: CameraSelector, mode: Int): Boolean = false

    fun getExtensionEnabledCameraSelector(selector: CameraSelector, mode: Int): CameraSelector =
        throw IllegalArgumentException("No camera can be found to support the specified extensions mode! isExtensionAvailable should be checked first before calling getExtensionEnabledCameraSelector.")

    companion object {
        fun getInstance(ctx: Context, provider: ProcessCameraProvider): ExtensionsManager = ExtensionsManager()
    }
}

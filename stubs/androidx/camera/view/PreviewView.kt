// Stands in for CameraX's PreviewView (androidx.camera.view); the work is done by i0.i, its
// obfuscated name, which this class extends so both names lead to one view.
package androidx.camera.view

import android.content.Context

class PreviewView(ctx: Context) : i0.i(ctx) {
    enum class ImplementationMode { PERFORMANCE, COMPATIBLE }
    enum class ScaleType { FILL_CENTER }
}

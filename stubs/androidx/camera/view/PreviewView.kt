// Stands in for CameraX's PreviewView (androidx.camera.view.PreviewView). It shows the stream of
// the preview it is the surface provider of: bitmap is the camera's current frame, upright and
// cropped to fill the view, and meteringPointFactory maps view points into the camera's frame.
package androidx.camera.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.widget.FrameLayout
import androidx.camera.core.MeteringPointFactory
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest

class PreviewView(ctx: Context) : FrameLayout(ctx) {
    enum class ImplementationMode { PERFORMANCE, COMPATIBLE }
    enum class ScaleType { FILL_CENTER }

    var implementationMode: ImplementationMode = ImplementationMode.PERFORMANCE
    var scaleType: ScaleType = ScaleType.FILL_CENTER

    @Volatile private var request: SurfaceRequest? = null

    val surfaceProvider = Preview.SurfaceProvider { request = it }

    /** The shown frame, or null while no camera streams into this view. */
    val bitmap: Bitmap?
        get() {
            val r = request?.takeIf { it.isActive } ?: return null
            val rot = r.rotationDegrees
            // The view's size, or the stream's upright size before the view is laid out.
            var vw = width; var vh = height
            if (vw <= 0 || vh <= 0) {
                vw = if (rot % 180 == 0) r.resolution.width else r.resolution.height
                vh = if (rot % 180 == 0) r.resolution.height else r.resolution.width
            }
            val scale = minOf(1f, 480f / maxOf(vw, vh))
            vw = maxOf(1, (vw * scale).toInt()); vh = maxOf(1, (vh * scale).toInt())
            val frame = if (rot % 180 == 0) r.frame(vw, vh) else r.frame(vh, vw)
            if (rot == 0) return frame
            val upright = Bitmap.createBitmap(frame, 0, 0, frame.width, frame.height, Matrix().apply { postRotate(rot.toFloat()) }, false)
            frame.recycle()
            return upright
        }

    val meteringPointFactory: MeteringPointFactory
        get() = MeteringPointFactory(width.coerceAtLeast(1).toFloat(), height.coerceAtLeast(1).toFloat())
}

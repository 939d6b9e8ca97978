// Stand-in for androidx.compose.ui.graphics.Path: keeps its points for bounds (nothing is drawn).
package androidx.compose.ui.graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect

interface Path {
    fun moveTo(x: Float, y: Float)
    fun lineTo(x: Float, y: Float)
    fun relativeMoveTo(dx: Float, dy: Float)
    fun relativeLineTo(dx: Float, dy: Float)
    fun quadraticTo(x1: Float, y1: Float, x2: Float, y2: Float)
    fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float)
    fun addRect(rect: Rect)
    fun addOval(oval: Rect)
    fun addRoundRect(roundRect: RoundRect)
    fun addPath(path: Path, offset: Offset = Offset.Zero)
    fun close()
    fun reset()
    fun getBounds(): Rect
    val isEmpty: Boolean
}

fun Path(): Path = PointPath()

/**
 * Keeps points only, with shapes and added paths cut down to their corners, whereas Compose's Path
 * holds the real outline.
 */
private class PointPath : Path {
    private val xs = ArrayList<Float>()
    private val ys = ArrayList<Float>()
    private var cx = 0f
    private var cy = 0f
    private fun pt(x: Float, y: Float) { xs.add(x); ys.add(y); cx = x; cy = y }
    override fun moveTo(x: Float, y: Float) = pt(x, y)
    override fun lineTo(x: Float, y: Float) = pt(x, y)
    override fun relativeMoveTo(dx: Float, dy: Float) = pt(cx + dx, cy + dy)
    override fun relativeLineTo(dx: Float, dy: Float) = pt(cx + dx, cy + dy)
    override fun quadraticTo(x1: Float, y1: Float, x2: Float, y2: Float) { pt(x1, y1); pt(x2, y2) }
    override fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { pt(x1, y1); pt(x2, y2); pt(x3, y3) }
    override fun addRect(rect: Rect) { pt(rect.left, rect.top); pt(rect.right, rect.bottom) }
    override fun addOval(oval: Rect) = addRect(oval)
    override fun addRoundRect(roundRect: RoundRect) { pt(roundRect.left, roundRect.top); pt(roundRect.right, roundRect.bottom) }
    override fun addPath(path: Path, offset: Offset) { val b = path.getBounds(); addRect(b.translate(offset)) }
    // A no-op here. In Compose the next contour starts back at the closed contour's first point.
    override fun close() {}
    override fun reset() { xs.clear(); ys.clear(); cx = 0f; cy = 0f }
    override fun getBounds(): Rect = if (xs.isEmpty()) Rect.Zero else Rect(xs.min(), ys.min(), xs.max(), ys.max())
    override val isEmpty: Boolean get() = xs.isEmpty()
}

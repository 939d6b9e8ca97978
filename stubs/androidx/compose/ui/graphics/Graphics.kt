// Stand-in for androidx.compose.ui.graphics' painting types (Paint, Canvas, ImageBitmap,
// RenderEffect / BlurEffect, StrokeCap, BlendMode, ColorFilter, graphicsLayer). No pixels are
// drawn: these carry their values; an ImageBitmap wraps the real android Bitmap.
package androidx.compose.ui.graphics

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.record

@JvmInline
value class StrokeCap(val value: Int) { companion object { val Butt = StrokeCap(0); val Round = StrokeCap(1); val Square = StrokeCap(2) } }
@JvmInline
value class StrokeJoin(val value: Int) { companion object { val Miter = StrokeJoin(0); val Round = StrokeJoin(1); val Bevel = StrokeJoin(2) } }
@JvmInline
value class BlendMode(val value: Int) { companion object { val Clear = BlendMode(0); val Src = BlendMode(1); val SrcOver = BlendMode(3); val DstIn = BlendMode(6); val DstOut = BlendMode(8); val Multiply = BlendMode(24); val Screen = BlendMode(14); val Overlay = BlendMode(15) } }
@JvmInline
value class FilterQuality(val value: Int) { companion object { val None = FilterQuality(0); val Low = FilterQuality(1); val Medium = FilterQuality(2); val High = FilterQuality(3) } }
@JvmInline
value class ClipOp(val value: Int) { companion object { val Difference = ClipOp(0); val Intersect = ClipOp(1) } }

/**
 * Keeps only a description: tint drops its blend mode and colorMatrix drops its values. Compose's
 * filters actually recolour what is drawn.
 */
@Immutable
class ColorFilter private constructor(val description: String) {
    companion object {
        fun tint(color: Color, blendMode: BlendMode = BlendMode.SrcOver) = ColorFilter("tint($color)")
        fun colorMatrix(colorMatrix: FloatArray) = ColorFilter("colorMatrix")
    }
}

interface PathEffect

/** A paint's settings (the stand-in paints nothing). */
interface Paint {
    var alpha: Float
    var color: Color
    var blendMode: BlendMode
    var colorFilter: ColorFilter?
}

fun Paint(): Paint = object : Paint {
    override var alpha = 1f
    override var color = Color.Black
    override var blendMode = BlendMode.SrcOver
    override var colorFilter: ColorFilter? = null
}

/** A drawing surface; calls are accepted and draw nothing. */
interface Canvas {
    fun save() {}
    fun restore() {}
    fun saveLayer(bounds: Rect, paint: Paint) {}
    fun translate(dx: Float, dy: Float) {}
    fun scale(sx: Float, sy: Float = sx) {}
    fun rotate(degrees: Float) {}
    /**
     * Gives a new, unattached android Canvas on each read, whereas Compose returns the Canvas
     * being drawn into.
     */
    val nativeCanvas: android.graphics.Canvas get() = android.graphics.Canvas()
}

/** An image to draw: the real Bitmap it holds. */
@Immutable
class ImageBitmap(val bitmap: android.graphics.Bitmap) {
    val width: Int get() = bitmap.width
    val height: Int get() = bitmap.height
}

fun android.graphics.Bitmap.asImageBitmap(): ImageBitmap = ImageBitmap(this)
fun ImageBitmap.asAndroidBitmap(): android.graphics.Bitmap = bitmap

@Immutable
abstract class RenderEffect {
    /** The platform effect this stands for. */
    abstract fun asAndroidRenderEffect(): android.graphics.RenderEffect
}

@Immutable
class BlurEffect(val radiusX: Float, val radiusY: Float = radiusX, val edgeTreatment: TileMode = TileMode.Clamp) : RenderEffect() {
    /**
     * edgeTreatment is ignored and CLAMP is always used, whereas Compose passes the matching
     * platform tile mode.
     */
    override fun asAndroidRenderEffect(): android.graphics.RenderEffect =
        android.graphics.RenderEffect.createBlurEffect(radiusX, radiusY, android.graphics.Shader.TileMode.CLAMP)
}

private class PlatformRenderEffect(val effect: android.graphics.RenderEffect) : RenderEffect() {
    override fun asAndroidRenderEffect() = effect
}

fun android.graphics.RenderEffect.asComposeRenderEffect(): RenderEffect = PlatformRenderEffect(this)

/** What graphicsLayer { } sets: kept on the node (nothing is drawn). */
interface GraphicsLayerScope : androidx.compose.ui.unit.Density {
    var scaleX: Float
    var scaleY: Float
    var alpha: Float
    var translationX: Float
    var translationY: Float
    var rotationZ: Float
    var shadowElevation: Float
    var shape: Shape
    var clip: Boolean
    var renderEffect: RenderEffect?
    var compositingStrategy: CompositingStrategy
    val size: androidx.compose.ui.geometry.Size
}

@JvmInline
value class CompositingStrategy(val value: Int) { companion object { val Auto = CompositingStrategy(0); val Offscreen = CompositingStrategy(1); val ModulateAlpha = CompositingStrategy(2) } }

internal class LayerValues(override val density: Float, override val fontScale: Float, override val size: androidx.compose.ui.geometry.Size) : GraphicsLayerScope {
    override var scaleX = 1f
    override var scaleY = 1f
    override var alpha = 1f
    override var translationX = 0f
    override var translationY = 0f
    override var rotationZ = 0f
    override var shadowElevation = 0f
    override var shape: Shape = RectangleShape
    override var clip = false
    override var renderEffect: RenderEffect? = null
    override var compositingStrategy = CompositingStrategy.Auto
}

/** The layer's block runs when the node is recorded; the values land in the node's extras ("layer"). */
fun Modifier.graphicsLayer(block: GraphicsLayerScope.() -> Unit): Modifier = record("graphicsLayer") { n ->
    val s = n.sizePx()
    val d = n.density()
    // The block runs only here, when the node is recorded. In Compose it runs again whenever state
    // it reads changes, without recomposing.
    n.extras["layer"] = LayerValues(d.density, d.fontScale, androidx.compose.ui.geometry.Size(s.width.toFloat(), s.height.toFloat())).apply(block)
}

fun Modifier.graphicsLayer(scaleX: Float = 1f, scaleY: Float = 1f, alpha: Float = 1f, translationX: Float = 0f, translationY: Float = 0f,
                           rotationZ: Float = 0f, shape: Shape = RectangleShape, clip: Boolean = false): Modifier = graphicsLayer {
    this.scaleX = scaleX; this.scaleY = scaleY; this.alpha = alpha; this.translationX = translationX
    this.translationY = translationY; this.rotationZ = rotationZ; this.shape = shape; this.clip = clip
}

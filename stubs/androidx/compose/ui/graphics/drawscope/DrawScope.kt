// Stand-in for androidx.compose.ui.graphics.drawscope: the scope draw code runs in. No pixels are
// drawn: each call is recorded by name in the scope's ops (the host's draw() gives them), so draw
// code runs and can be checked.
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

sealed class DrawStyle
object Fill : DrawStyle()
data class Stroke(val width: Float = 0f, val miter: Float = 4f, val cap: StrokeCap = StrokeCap.Butt, val join: StrokeJoin = StrokeJoin.Miter,
                  val pathEffect: PathEffect? = null) : DrawStyle() {
    companion object { const val HairlineWidth = 0f; const val DefaultMiter = 4f }
}

interface DrawTransform {
    val size: Size
    fun translate(left: Float = 0f, top: Float = 0f)
    fun rotate(degrees: Float, pivot: Offset = Offset.Unspecified)
    fun scale(scaleX: Float, scaleY: Float, pivot: Offset = Offset.Unspecified)
    fun clipPath(path: Path, clipOp: ClipOp = ClipOp.Intersect)
    fun clipRect(left: Float = 0f, top: Float = 0f, right: Float = size.width, bottom: Float = size.height, clipOp: ClipOp = ClipOp.Intersect)
    fun inset(left: Float, top: Float, right: Float, bottom: Float)
}

interface DrawContext {
    val size: Size
    val canvas: Canvas
    val transform: DrawTransform
}

interface DrawScope : Density {
    val drawContext: DrawContext
    val size: Size get() = drawContext.size
    val center: Offset get() = Offset(size.width / 2f, size.height / 2f)
    val layoutDirection: LayoutDirection

    /** Records [block] into [this] layer, sized like this scope unless [size] is given. */
    fun androidx.compose.ui.graphics.layer.GraphicsLayer.record(
        size: IntSize = IntSize(this@DrawScope.size.width.toInt(), this@DrawScope.size.height.toInt()),
        block: DrawScope.() -> Unit,
    ) = record(this@DrawScope, size, block)

    /** Records one draw call (the stand-in's only effect of drawing). */
    fun op(name: String)

    /**
     * Unlike Compose, where each draw call paints onto the scope's canvas, every drawX overload
     * here only passes its name to op and ignores all its arguments, so colours, sizes, styles and
     * blend modes leave no trace; the colour and brush forms of a call record the same name.
     */
    fun drawLine(color: Color, start: Offset, end: Offset, strokeWidth: Float = Stroke.HairlineWidth, cap: StrokeCap = StrokeCap.Butt,
                 pathEffect: PathEffect? = null, alpha: Float = 1f, colorFilter: ColorFilter? = null, blendMode: BlendMode = BlendMode.SrcOver) = op("line")
    fun drawLine(brush: Brush, start: Offset, end: Offset, strokeWidth: Float = Stroke.HairlineWidth, cap: StrokeCap = StrokeCap.Butt,
                 pathEffect: PathEffect? = null, alpha: Float = 1f, colorFilter: ColorFilter? = null, blendMode: BlendMode = BlendMode.SrcOver) = op("line")
    fun drawRect(color: Color, topLeft: Offset = Offset.Zero, size: Size = this.size, alpha: Float = 1f, style: DrawStyle = Fill,
                 colorFilter: ColorFilter? = null, blendMode: BlendMode = BlendMode.SrcOver) = op("rect")
    fun drawRect(brush: Brush, topLeft: Offset = Offset.Zero, size: Size = this.size, alpha: Float = 1f, style: DrawStyle = Fill,
                 colorFilter: ColorFilter? = null, blendMode: BlendMode = BlendMode.SrcOver) = op("rect")
    fun drawRoundRect(color: Color, topLeft: Offset = Offset.Zero, size: Size = this.size, cornerRadius: CornerRadius = CornerRadius.Zero,
                      style: DrawStyle = Fill, alpha: Float = 1f, colorFilter: ColorFilter? = null, blendMode: BlendMode = BlendMode.SrcOver) = op("roundRect")
    fun drawRoundRect(brush: Brush, topLeft: Offset = Offset.Zero, size: Size = this.size, cornerRadius: CornerRadius = CornerRadius.Zero,
                      alpha: Float = 1f, style: DrawStyle = Fill, colorFilter: ColorFilter? = null, blendMode: BlendMode = BlendMode.SrcOver) = op("roundRect")
    fun drawCircle(color: Color, radius: Float = size.minDimension / 2f, center: Offset = this.center, alpha: Float = 1f, style: DrawStyle = Fill,
                   colorFilter: ColorFilter? = null, blendMode: BlendMode = BlendMode.SrcOver) = op("circle")
    fun drawCircle(brush: Brush, radius: Float = size.minDimension / 2f, center: Offset = this.center, alpha: Float = 1f, style: DrawStyle = Fill,
                   colorFilter: ColorFilter? = null, blendMode: BlendMode = BlendMode.SrcOver) = op("circle")
    fun drawOval(color: Color, topLeft: Offset = Offset.Zero, size: Size = this.size, alpha: Float = 1f, style: DrawStyle = Fill,
                 colorFilter: ColorFilter? = null, blendMode: BlendMode = BlendMode.SrcOver) = op("oval")
    fun drawOval(brush: Brush, topLeft: Offset = Offset.Zero, size: Size = this.size, alpha: Float = 1f, style: DrawStyle = Fill,
                 colorFilter: ColorFilter? = null, blendMode: BlendMode = BlendMode.SrcOver) = op("oval")
    fun drawArc(color: Color, startAngle: Float, sweepAngle: Float, useCenter: Boolean, topLeft: Offset = Offset.Zero, size: Size = this.size,
                alpha: Float = 1f, style: DrawStyle = Fill, colorFilter: ColorFilter? = null, blendMode: BlendMode = BlendMode.SrcOver) = op("arc")
    fun drawArc(brush: Brush, startAngle: Float, sweepAngle: Float, useCenter: Boolean, topLeft: Offset = Offset.Zero, size: Size = this.size,
                alpha: Float = 1f, style: DrawStyle = Fill, colorFilter: ColorFilter? = null, blendMode: BlendMode = BlendMode.SrcOver) = op("arc")
    fun drawPath(path: Path, color: Color, alpha: Float = 1f, style: DrawStyle = Fill, colorFilter: ColorFilter? = null,
                 blendMode: BlendMode = BlendMode.SrcOver) = op("path")
    fun drawPath(path: Path, brush: Brush, alpha: Float = 1f, style: DrawStyle = Fill, colorFilter: ColorFilter? = null,
                 blendMode: BlendMode = BlendMode.SrcOver) = op("path")
    fun drawImage(image: ImageBitmap, topLeft: Offset = Offset.Zero, alpha: Float = 1f, style: DrawStyle = Fill,
                  colorFilter: ColorFilter? = null, blendMode: BlendMode = BlendMode.SrcOver) = op("image")
    fun drawImage(image: ImageBitmap, srcOffset: IntOffset = IntOffset.Zero, srcSize: IntSize = IntSize(image.width, image.height),
                  dstOffset: IntOffset = IntOffset.Zero, dstSize: IntSize = srcSize, alpha: Float = 1f, style: DrawStyle = Fill,
                  colorFilter: ColorFilter? = null, blendMode: BlendMode = BlendMode.SrcOver, filterQuality: FilterQuality = FilterQuality.Low) = op("image")
}

interface ContentDrawScope : DrawScope {
    fun drawContent()
}

/**
 * In Compose these helpers apply the translation, rotation, scale, inset or clip for the length of
 * block and then undo it, and inset also shrinks size; in this stub each one only runs block in
 * the same scope, so size and center inside block stay those of the outer scope.
 */
inline fun DrawScope.translate(left: Float = 0f, top: Float = 0f, block: DrawScope.() -> Unit) = block()
inline fun DrawScope.rotate(degrees: Float, pivot: Offset = center, block: DrawScope.() -> Unit) = block()
inline fun DrawScope.scale(scale: Float, pivot: Offset = center, block: DrawScope.() -> Unit) = block()
inline fun DrawScope.scale(scaleX: Float, scaleY: Float, pivot: Offset = center, block: DrawScope.() -> Unit) = block()
inline fun DrawScope.inset(left: Float, top: Float, right: Float, bottom: Float, block: DrawScope.() -> Unit) = block()
inline fun DrawScope.inset(inset: Float, block: DrawScope.() -> Unit) = block()
inline fun DrawScope.inset(horizontal: Float = 0f, vertical: Float = 0f, block: DrawScope.() -> Unit) = block()
inline fun DrawScope.clipPath(path: Path, clipOp: ClipOp = ClipOp.Intersect, block: DrawScope.() -> Unit) = block()
inline fun DrawScope.clipRect(left: Float = 0f, top: Float = 0f, right: Float = size.width, bottom: Float = size.height,
                              clipOp: ClipOp = ClipOp.Intersect, block: DrawScope.() -> Unit) = block()
/**
 * Compose saves the canvas, applies transformBlock, runs drawBlock and then restores the canvas;
 * here transformBlock runs on drawContext.transform with no save or restore. RecordingDrawScope's
 * transform ignores every call, so withTransform has no effect there.
 */
inline fun DrawScope.withTransform(transformBlock: DrawTransform.() -> Unit, drawBlock: DrawScope.() -> Unit) {
    drawContext.transform.transformBlock(); drawBlock()
}
inline fun DrawScope.drawIntoCanvas(block: (Canvas) -> Unit) = block(drawContext.canvas)

/** A draw scope of [size] that records its calls in [ops]; [content] is what drawContent draws. */
class RecordingDrawScope(
    size: Size,
    override val density: Float,
    override val fontScale: Float = 1f,
    val ops: MutableList<String> = ArrayList(),
    private val content: (RecordingDrawScope) -> Unit = {},
) : ContentDrawScope, k1.e_2 {
    override val layoutDirection = LayoutDirection.Ltr
    override fun op(name: String) { ops.add(name) }
    override fun drawContent() = content(this)
    override val drawContext: DrawContext = object : DrawContext {
        override val size = size
        override val canvas = object : Canvas {}
        override val transform = object : DrawTransform {
            override val size = size
            override fun translate(left: Float, top: Float) {}
            override fun rotate(degrees: Float, pivot: Offset) {}
            override fun scale(scaleX: Float, scaleY: Float, pivot: Offset) {}
            override fun clipPath(path: Path, clipOp: ClipOp) {}
            override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: ClipOp) {}
            override fun inset(left: Float, top: Float, right: Float, bottom: Float) {}
        }
    }
}

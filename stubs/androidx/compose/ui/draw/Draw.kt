// Stand-in for androidx.compose.ui.draw: clip, shadow, alpha, rotate, scale (named elements) and
// drawBehind / drawWithContent / drawWithCache (draw hooks the host's draw() runs; nothing is
// painted).
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.DrawHook
import androidx.compose.ui.node.NamedElement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

fun Modifier.clip(shape: Shape): Modifier = this.then(NamedElement("clip", shape))
fun Modifier.clipToBounds(): Modifier = this.then(NamedElement("clip", RectangleShape))
fun Modifier.alpha(alpha: Float): Modifier = this.then(NamedElement("alpha", alpha))
fun Modifier.rotate(degrees: Float): Modifier = this.then(NamedElement("rotate", degrees))
fun Modifier.scale(scale: Float): Modifier = this.then(NamedElement("scale", scale))
fun Modifier.scale(scaleX: Float, scaleY: Float): Modifier = this.then(NamedElement("scale", scaleX to scaleY))
/**
 * Only the elevation is kept. Shape, clip and the colours are ignored, though Compose draws and
 * clips the shadow with them.
 */
fun Modifier.shadow(elevation: Dp, shape: Shape = RectangleShape, clip: Boolean = elevation > Dp(0f),
                    ambientColor: Color = Color.Black, spotColor: Color = Color.Black): Modifier = this.then(NamedElement("shadow", elevation))

private class DrawElement(val name: String, val block: ContentDrawScope.() -> Unit) : DrawHook {
    override fun draw(scope: ContentDrawScope) = scope.block()
    override fun toString() = name
}

fun Modifier.drawBehind(onDraw: DrawScope.() -> Unit): Modifier = this.then(DrawElement("drawBehind") { onDraw(); drawContent() })
fun Modifier.drawWithContent(onDraw: ContentDrawScope.() -> Unit): Modifier = this.then(DrawElement("drawWithContent", onDraw))

/** The result of a drawWithCache block: what to draw each time. */
class DrawResult internal constructor(internal val block: ContentDrawScope.() -> Unit)

/** The scope of a drawWithCache block: the size it draws at, and onDrawBehind / onDrawWithContent. */
class CacheDrawScope internal constructor(val size: Size, override val density: Float, override val fontScale: Float) : Density {
    // Always Ltr here, whereas Compose gives the node's layout direction.
    val layoutDirection: LayoutDirection get() = LayoutDirection.Ltr
    fun onDrawBehind(block: DrawScope.() -> Unit) = DrawResult { block(); drawContent() }
    fun onDrawWithContent(block: ContentDrawScope.() -> Unit) = DrawResult(block)
}

/**
 * The build block runs again on every draw, whereas Compose caches its result until the size or
 * the state it read changes.
 */
fun Modifier.drawWithCache(onBuildDrawCache: CacheDrawScope.() -> DrawResult): Modifier = this.then(DrawElement("drawWithCache") {
    CacheDrawScope(size, density, fontScale).onBuildDrawCache().block(this)
})

// Stand-in for androidx.compose.foundation.layout's layout modifiers (padding, size, fill,
// offset, aspectRatio, window insets). Nothing is laid out: each is a named element kept for the
// full dump; size elements also give pointer input its nominal size.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

/** A layout element named [name] with its arguments. */
data class LayoutElement(val name: String, val args: Any? = null) : Modifier.Element {
    override fun toString() = if (args == null) name else "$name($args)"
}

/** A size element: a fixed width and/or height (null where not given). */
data class SizeElement(override val width: Dp?, override val height: Dp?, val name: String = "size") : androidx.compose.ui.node.SizeHint {
    override fun toString() = "$name(${width ?: "-"}, ${height ?: "-"})"
}

/** fillMaxWidth / fillMaxHeight / fillMaxSize. */
class FillElement private constructor(val horizontal: Boolean, val vertical: Boolean, val fraction: Float) : Modifier.Element {
    override fun equals(other: Any?) = other is FillElement && other.horizontal == horizontal && other.vertical == vertical && other.fraction == fraction
    override fun hashCode() = (if (horizontal) 1 else 0) + (if (vertical) 2 else 0) + 31 * fraction.hashCode()
    override fun toString() = when { horizontal && vertical -> "fillMaxSize"; horizontal -> "fillMaxWidth"; else -> "fillMaxHeight" } +
        (if (fraction != 1f) "($fraction)" else "")

    companion object {
        val Width = FillElement(true, false, 1f)
        val Height = FillElement(false, true, 1f)
        val Both = FillElement(true, true, 1f)
        fun width(fraction: Float) = if (fraction == 1f) Width else FillElement(true, false, fraction)
        fun height(fraction: Float) = if (fraction == 1f) Height else FillElement(false, true, fraction)
        fun size(fraction: Float) = if (fraction == 1f) Both else FillElement(true, true, fraction)
    }
}

/**
 * Negative padding is not rejected here, while the Compose class requires each side to be
 * non-negative.
 */
data class PaddingValues(val start: Dp = Dp(0f), val top: Dp = Dp(0f), val end: Dp = Dp(0f), val bottom: Dp = Dp(0f)) {
    constructor(all: Dp) : this(all, all, all, all)
    constructor(horizontal: Dp, vertical: Dp) : this(horizontal, vertical, horizontal, vertical)
    fun calculateTopPadding() = top
    fun calculateBottomPadding() = bottom
}

/**
 * None of these padding overloads checks for negative values, unlike Compose, which rejects them
 * when the modifier is made.
 */
@Stable fun Modifier.padding(all: Dp) = this.then(LayoutElement("padding", all))
@Stable fun Modifier.padding(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)) = this.then(LayoutElement("padding", PaddingValues(horizontal, vertical)))
@Stable fun Modifier.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)) =
    this.then(LayoutElement("padding", PaddingValues(start, top, end, bottom)))
@Stable fun Modifier.padding(paddingValues: PaddingValues) = this.then(LayoutElement("padding", paddingValues))

@Stable fun Modifier.size(size: Dp) = this.then(SizeElement(size, size))
@Stable fun Modifier.size(width: Dp, height: Dp) = this.then(SizeElement(width, height))
@Stable fun Modifier.size(size: androidx.compose.ui.unit.DpSize) = this.then(SizeElement(size.width, size.height))
@Stable fun Modifier.width(width: Dp) = this.then(SizeElement(width, null, "width"))
@Stable fun Modifier.height(height: Dp) = this.then(SizeElement(null, height, "height"))
@Stable fun Modifier.requiredSize(size: Dp) = this.then(SizeElement(size, size, "requiredSize"))
@Stable fun Modifier.requiredWidth(width: Dp) = this.then(SizeElement(width, null, "requiredWidth"))
@Stable fun Modifier.requiredHeight(height: Dp) = this.then(SizeElement(null, height, "requiredHeight"))
@Stable fun Modifier.sizeIn(minWidth: Dp = Dp.Unspecified, minHeight: Dp = Dp.Unspecified, maxWidth: Dp = Dp.Unspecified, maxHeight: Dp = Dp.Unspecified) =
    this.then(LayoutElement("sizeIn", listOf(minWidth, minHeight, maxWidth, maxHeight)))
@Stable fun Modifier.widthIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified) = this.then(LayoutElement("widthIn", min to max))
@Stable fun Modifier.heightIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified) = this.then(LayoutElement("heightIn", min to max))
@Stable fun Modifier.defaultMinSize(minWidth: Dp = Dp.Unspecified, minHeight: Dp = Dp.Unspecified) =
    this.then(LayoutElement("defaultMinSize", minWidth to minHeight))
@Stable fun Modifier.fillMaxWidth(fraction: Float = 1f) = this.then(FillElement.width(fraction))
@Stable fun Modifier.fillMaxHeight(fraction: Float = 1f) = this.then(FillElement.height(fraction))
@Stable fun Modifier.fillMaxSize(fraction: Float = 1f) = this.then(FillElement.size(fraction))
@Stable fun Modifier.wrapContentSize() = this.then(LayoutElement("wrapContentSize"))
@Stable fun Modifier.wrapContentWidth() = this.then(LayoutElement("wrapContentWidth"))
@Stable fun Modifier.wrapContentHeight() = this.then(LayoutElement("wrapContentHeight"))
/**
 * matchHeightConstraintsFirst is dropped, and a ratio of zero or below is not rejected, unlike
 * Compose, which requires a ratio above zero.
 */
@Stable fun Modifier.aspectRatio(ratio: Float, matchHeightConstraintsFirst: Boolean = false) = this.then(LayoutElement("aspectRatio", ratio))
@Stable fun Modifier.offset(x: Dp = Dp(0f), y: Dp = Dp(0f)) = this.then(LayoutElement("offset", x to y))
/** offset { } : the lambda is read when laid out; nothing is laid out here. */
fun Modifier.offset(offset: Density.() -> IntOffset) = this.then(LayoutElement("offset"))

/** Window insets by name (the stand-in draws no system bars, so they only name themselves). */
class WindowInsets internal constructor(private val name: String) {
    override fun toString() = name
    companion object
}

val WindowInsets.Companion.statusBars: WindowInsets get() = WindowInsets("statusBars")
val WindowInsets.Companion.navigationBars: WindowInsets get() = WindowInsets("navigationBars")
val WindowInsets.Companion.systemBars: WindowInsets get() = WindowInsets("systemBars")
val WindowInsets.Companion.safeDrawing: WindowInsets get() = WindowInsets("safeDrawing")

@Stable fun Modifier.windowInsetsPadding(insets: WindowInsets) = this.then(LayoutElement("windowInsetsPadding", insets))
@Stable fun Modifier.statusBarsPadding() = this.then(LayoutElement("statusBarsPadding"))
@Stable fun Modifier.navigationBarsPadding() = this.then(LayoutElement("navigationBarsPadding"))
@Stable fun Modifier.systemBarsPadding() = this.then(LayoutElement("systemBarsPadding"))

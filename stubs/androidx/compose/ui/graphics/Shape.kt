// Stand-in for androidx.compose.ui.graphics' Shape, Outline and RectangleShape.
package androidx.compose.ui.graphics

import androidx.compose.runtime.Immutable
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

@Immutable
interface Shape {
    fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline
}

sealed class Outline {
    abstract val bounds: Rect
    class Rectangle(val rect: Rect) : Outline() { override val bounds get() = rect }
    class Rounded(val roundRect: RoundRect) : Outline() {
        override val bounds get() = Rect(roundRect.left, roundRect.top, roundRect.right, roundRect.bottom)
    }
    class Generic(val path: Path) : Outline() { override val bounds get() = path.getBounds() }
}

val RectangleShape: Shape = object : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density) =
        Outline.Rectangle(Rect(0f, 0f, size.width, size.height))
    override fun toString() = "RectangleShape"
}

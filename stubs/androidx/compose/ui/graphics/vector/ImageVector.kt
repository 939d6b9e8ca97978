// Stand-in for androidx.compose.ui.graphics.vector.ImageVector: a named vector image (its paths
// are not kept: nothing is drawn; icons are shown by name / content description).
package androidx.compose.ui.graphics.vector

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
open class ImageVector internal constructor(val name: String, val defaultWidth: Dp, val defaultHeight: Dp,
                                       val viewportWidth: Float, val viewportHeight: Float, val autoMirror: Boolean) {
    class Builder(private val name: String = "", private val defaultWidth: Dp, private val defaultHeight: Dp,
                  private val viewportWidth: Float, private val viewportHeight: Float, private val autoMirror: Boolean = false) {
        fun build() = ImageVector(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, autoMirror)
    }

    override fun toString() = "ImageVector($name)"

    companion object
}

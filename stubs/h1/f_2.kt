// Stand-in for an obfuscated Compose geometry facade (Size's accessors on its packed value).
package h1

import androidx.compose.ui.geometry.Size

object f_2 {
    /** Size.height */
    @JvmStatic fun b(size: Long): Float = Size(size).height
    /** Size.minDimension */
    @JvmStatic fun c(size: Long): Float = Size(size).minDimension
    /** Size.width */
    @JvmStatic fun d(size: Long): Float = Size(size).width
}

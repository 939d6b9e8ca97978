// Stand-in for androidx.compose.material.icons.rounded.ViewCarousel.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

private var viewCarouselIcon: ImageVector? = null

/**
 * No path block is passed, unlike the library.
 */
val Icons.Rounded.ViewCarousel: ImageVector get() = viewCarouselIcon ?: materialIcon("Rounded.ViewCarousel").also { viewCarouselIcon = it }

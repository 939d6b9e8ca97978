// Stand-in for androidx.compose.material.icons.rounded.Bookmarks.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icon lacks the library's path data.
 */
private var bookmarksIcon: ImageVector? = null

val Icons.Rounded.Bookmarks: ImageVector get() = bookmarksIcon ?: materialIcon("Rounded.Bookmarks").also { bookmarksIcon = it }

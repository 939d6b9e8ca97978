// Stand-in for androidx.compose.material.icons: the Icons holder objects and the builder every
// icon is made with. An icon is a 24 x 24 dp ImageVector under its name ("Rounded.Share"); its
// paths are not kept, nothing being drawn. Icons that compiled code also reaches through an
// obfuscated holder (a.a_2, B4.i, H.i, T.j_2, v4.a_2, y.c_2) are made and cached there.
package androidx.compose.material.icons

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

object Icons {
    object Filled
    object Rounded
    object AutoMirrored {
        object Rounded
    }

    val Default = Filled
}

/** The icon named [name] ("Rounded.Share"). */
fun materialIcon(name: String, autoMirror: Boolean = false): ImageVector =
    ImageVector.Builder(name = name, defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f,
        autoMirror = autoMirror).build()

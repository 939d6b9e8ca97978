// Stand-in for an obfuscated holder of Material icons (R8 merged their classes into v4.a_2):
// the getters give each icon, made once; the fields are the caches compiled code fills itself
// with the vector it builds when they are null. h and a are Glance's cornerRadius and Image, merged
// into the same class.
package v4

import androidx.compose.material.icons.materialIcon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.appwidget.cornerRadius
import androidx.glance.layout.ContentScale

object a_2 {
    private var _RoundedEdit: ImageVector? = null
    /** Rounded.Edit */
    @JvmStatic fun l(): ImageVector = _RoundedEdit ?: materialIcon("Rounded.Edit").also { _RoundedEdit = it }
    private var _RoundedClose: ImageVector? = null
    /** Rounded.Close */
    @JvmStatic fun s(): ImageVector = _RoundedClose ?: materialIcon("Rounded.Close").also { _RoundedClose = it }
    /** Rounded.Cameraswitch */
    @JvmField var c: n1.e_2? = null
    /** Rounded.FileOpen */
    @JvmField var f: n1.e_2? = null

    /** GlanceModifier.cornerRadius(radius in dp) */
    @JvmStatic fun h(modifier: GlanceModifier, radius: Float): GlanceModifier = modifier.cornerRadius(radius.dp)

    /** Image(provider, contentDescription, modifier, contentScale, colorFilter) */
    @Composable
    fun a(provider: ImageProvider, contentDescription: String?, modifier: GlanceModifier = GlanceModifier,
          contentScale: ContentScale = ContentScale.Fit, colorFilter: ColorFilter? = null) =
        Image(provider, contentDescription, modifier, contentScale, colorFilter)
}

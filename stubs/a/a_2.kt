// Stand-in for an obfuscated holder of Material icons (R8 merged their classes into a.a_2):
// the getters give each icon, made once; the fields are the caches compiled code fills itself
// with the vector it builds when they are null. h is Glance's clickable(action), merged into the
// same class.
package a

import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.glance.GlanceModifier
import androidx.glance.action.Action
import androidx.glance.action.clickable

object a_2 {
    private var _RoundedPhotoCamera: ImageVector? = null
    /** Rounded.PhotoCamera */
    @JvmStatic fun o(): ImageVector = _RoundedPhotoCamera ?: materialIcon("Rounded.PhotoCamera").also { _RoundedPhotoCamera = it }
    private var _RoundedFavorite: ImageVector? = null
    /** Rounded.Favorite */
    @JvmStatic fun p(): ImageVector = _RoundedFavorite ?: materialIcon("Rounded.Favorite").also { _RoundedFavorite = it }
    private var _RoundedArrowUpward: ImageVector? = null
    /** Rounded.ArrowUpward */
    @JvmStatic fun s(): ImageVector = _RoundedArrowUpward ?: materialIcon("Rounded.ArrowUpward").also { _RoundedArrowUpward = it }
    /** Rounded.Wallpaper */
    @JvmField var r_3: n1.e_2? = null

    /** GlanceModifier.clickable(action) */
    @JvmStatic fun h(modifier: GlanceModifier, action: Action): GlanceModifier = modifier.clickable(action)
}

// Stand-in for obfuscated Glance facades R8 merged into v4.a_2: h is cornerRadius, a is Image.
package v4

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.appwidget.cornerRadius
import androidx.glance.layout.ContentScale

object a_2 {
    /** GlanceModifier.cornerRadius(radius in dp) */
    @JvmStatic fun h(modifier: GlanceModifier, radius: Float): GlanceModifier = modifier.cornerRadius(radius.dp)

    /** Image(provider, contentDescription, modifier, contentScale, colorFilter) */
    @Composable
    fun a(provider: ImageProvider, contentDescription: String?, modifier: GlanceModifier = GlanceModifier,
          contentScale: ContentScale = ContentScale.Fit, colorFilter: ColorFilter? = null) =
        Image(provider, contentDescription, modifier, contentScale, colorFilter)
}

// Stand-in for androidx.glance's composables and values: GlanceTheme, LocalContext, Image,
// ImageProvider, ColorFilter and background. They record nodes in the Compose stand-in's tree.
package androidx.glance

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.glance.color.ColorProviders
import androidx.glance.layout.ContentScale
import androidx.glance.unit.ColorProvider

/** The context of the app the widget belongs to (given by provideContent). */
val LocalContext = staticCompositionLocalOf<Context> { error("No Glance LocalContext: call inside provideContent") }

/**
 * Reading colors outside a GlanceTheme throws in this stub, unlike Glance, whose default gives
 * dynamic theme colours.
 */
internal val LocalColors = staticCompositionLocalOf<ColorProviders> { error("No GlanceTheme colors") }

object GlanceTheme {
    val colors: ColorProviders
        @Composable get() = LocalColors.current
}

@Composable
fun GlanceTheme(colors: ColorProviders, content: @Composable () -> Unit) =
    CompositionLocalProvider(LocalColors provides colors, content = content)

interface ImageProvider

class AndroidResourceImageProvider(val resId: Int) : ImageProvider {
    override fun toString() = "res $resId"
}

class BitmapImageProvider(val bitmap: Bitmap) : ImageProvider {
    override fun toString() = "bitmap ${bitmap.width}x${bitmap.height}"
}

fun ImageProvider(resId: Int): ImageProvider = AndroidResourceImageProvider(resId)
fun ImageProvider(bitmap: Bitmap): ImageProvider = BitmapImageProvider(bitmap)

class TintColorFilterParams(val colorProvider: ColorProvider)

class ColorFilter(val colorFilterParams: TintColorFilterParams) {
    companion object {
        fun tint(colorProvider: ColorProvider): ColorFilter = ColorFilter(TintColorFilterParams(colorProvider))
    }
}

/**
 * contentScale and colorFilter are ignored and not recorded, unlike Glance, which applies them to
 * the rendered image.
 */
@Composable
fun Image(
    provider: ImageProvider,
    contentDescription: String?,
    modifier: GlanceModifier = GlanceModifier,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
) = emitGlance("Image", modifier, setup = {
    this.contentDescription = contentDescription
    extras["image"] = provider
})

data class BackgroundModifier(val colorProvider: ColorProvider) : GlanceModifier.Element {
    override fun toString() = "background"
}

fun GlanceModifier.background(colorProvider: ColorProvider): GlanceModifier = this.then(BackgroundModifier(colorProvider))

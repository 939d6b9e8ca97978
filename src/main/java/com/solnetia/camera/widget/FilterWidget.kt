/*
 * Renders a home-screen widget that shows a row of filter tiles, each previewing that filter on
 * the newest photo in the configured folder. provideGlance does all loading before composing: it
 * resolves the filter list from settings, loads one source thumbnail off the main thread, and
 * renders one preview per filter. Only after that does it call provideContent, so the layout reads
 * finished lists. The previews list is built index-for-index from favourites, and the tiles depend
 * on that alignment. A missing photo or a failed render shows an icon instead of a preview.
 */
package com.solnetia.camera.widget

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.solnetia.camera.camera.Media
import com.solnetia.camera.data.Filters
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.gl.ImageGl
import com.solnetia.camera.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Home-screen widget with the user's favourite looks; tapping one opens it in the app. */
class FilterWidget : GlanceAppWidget() {
    /**
     * Exact mode recomposes for each exact widget size, so the weighted tiles are laid out for the
     * real cell dimensions.
     */
    override val sizeMode = SizeMode.Exact

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val c = colors(context)
        // Favourite ids with no matching filter are dropped by mapNotNull, and the remaining ids
        // keep their stored order. For example, with favourites [a, x, b] where x no longer
        // exists, the tiles are a then b.
        val look = SettingsStore.value.look
        // Up to four favourites; without any, fall back to the built-ins after the first one.
        val favourites = look.favourites.mapNotNull { fid -> Filters.all(look).find { it.id == fid } }
            .ifEmpty { Filters.builtIn.drop(1) }
            .take(4)

        // Gives null when the folder has no still photo among the first 8 media items, and every
        // tile then falls back to the icon.
        val source = withContext(Dispatchers.IO) {
            // Videos are skipped because only a still image is used as the preview source.
            val item = Media.query(context, SettingsStore.value.photo.folder, 8).firstOrNull { !it.isVideo }
                ?: return@withContext null
            Media.thumbnail(context, item.uri, 320)
        }
        // Each filter renders from its own mutable ARGB_8888 copy, so the shared source is never
        // handed to ImageGl. runCatching turns any copy or render failure into a null entry for
        // that tile rather than failing the whole widget.
        val previews = favourites.map { filter ->
            runCatching { source?.copy(Bitmap.Config.ARGB_8888, true)?.let { ImageGl.thumbnail(it, filter, 200) } }
                .getOrNull()
        }

        provideContent {
            GlanceTheme(colors = c) {
                val palette = GlanceTheme.colors
                Column(modifier = GlanceModifier.card(palette.surface).padding(12.dp)) {
                    Text(
                        "Shoot with a look",
                        style = TextStyle(color = palette.primary, fontSize = 14.sp, fontWeight = FontWeight.Bold),
                    )
                    Spacer(GlanceModifier.height(8.dp))
                    Row(modifier = GlanceModifier.fillMaxSize()) {
                        // A spacer goes only between tiles, so four tiles get three 8 dp gaps.
                        favourites.forEachIndexed { index, filter ->
                            if (index > 0) Spacer(GlanceModifier.width(8.dp))
                            // defaultWeight splits the row width equally among the tiles, and a
                            // tap passes this filter's id to openFilter.
                            Column(
                                modifier = GlanceModifier.defaultWeight().fillMaxHeight()
                                    .clickable(openFilter(filter.id)),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // This works only because previews has exactly one entry per
                                // favourite, in the same order.
                                val preview = previews[index]
                                Box(
                                    modifier = GlanceModifier.defaultWeight().fillMaxWidth().cornerRadius(16.dp)
                                        .background(palette.secondaryContainer),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    // A null preview can come from having no source photo or from
                                    // a failed render; both cases show the same tinted icon.
                                    if (preview != null) {
                                        Image(
                                            ImageProvider(preview),
                                            contentDescription = filter.name,
                                            modifier = GlanceModifier.fillMaxSize().cornerRadius(16.dp),
                                            contentScale = ContentScale.Crop,
                                        )
                                    } else {
                                        Image(
                                            ImageProvider(R.drawable.ic_w_filter),
                                            contentDescription = null,
                                            modifier = GlanceModifier.size(24.dp),
                                            colorFilter = ColorFilter.tint(palette.onSecondaryContainer),
                                        )
                                    }
                                }
                                Spacer(GlanceModifier.height(4.dp))
                                // The text is limited to one line so that long filter names cannot
                                // push the preview box out of shape.
                                Text(
                                    filter.name,
                                    style = TextStyle(
                                        color = palette.onSurface,
                                        fontSize = 11.sp,
                                        fontWeight = FontWeight.Medium,
                                    ),
                                    maxLines = 1,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

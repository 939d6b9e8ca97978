/*
 * Reads the photo folder from SettingsStore, fetches one media item from it and that item's
 * thumbnail on Dispatchers.IO, then composes the widget from those captured values. Both lookups
 * run once per provideGlance call, before provideContent, so the composition itself does no I/O
 * and only branches on the nullable item and thumb. Whether an item was found picks the tap
 * destination, and the item's isVideo flag adds a badge over the image.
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
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.solnetia.camera.R
import com.solnetia.camera.camera.Media
import com.solnetia.camera.camera.MediaItem
import com.solnetia.camera.data.SettingsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Glance home-screen widget: latest capture thumbnail, tap opens the viewer (or the camera when there is none). */
class LatestShotWidget : GlanceAppWidget() {

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val c = context.colors()
        // The folder is read once per call, so a folder change only shows after the widget is next
        // updated.
        val folder = SettingsStore.value.photo.folder
        // This runs off the caller's thread. firstOrNull yields null when the query returns
        // nothing, and that null later selects the camera destination and the placeholder.
        val item: MediaItem? = withContext(Dispatchers.IO) {
            Media.query(context, folder, 1).firstOrNull()
        }
        // This step is skipped when no item was found. thumb may also be null when an item is
        // present; in that case the placeholder shows, but a tap still targets the viewer.
        val thumb: Bitmap? = item?.let {
            withContext(Dispatchers.IO) { Media.thumbnail(context, it.uri, 480) }
        }
        provideContent {
            GlanceTheme(colors = c) {
                val cs = GlanceTheme.colors
                Box(
                    modifier = GlanceModifier.card(cs.background)
                        .clickable(openDest(if (item != null) "viewer" else "camera")),
                    contentAlignment = Alignment.Center,
                ) {
                    // Crop fills the width and clips any overflow, and the 28dp radius rounds the
                    // image's corners.
                    if (thumb != null) {
                        Image(
                            provider = ImageProvider(thumb),
                            contentDescription = "Latest shot",
                            modifier = GlanceModifier.fillMaxWidth().cornerRadius(28.dp),
                            contentScale = ContentScale.Crop,
                        )
                    } else {
                        Column(
                            modifier = GlanceModifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Image(
                                ImageProvider(R.drawable.ic_w_photo), null,
                                modifier = GlanceModifier.size(32.dp),
                                colorFilter = ColorFilter.tint(cs.primary),
                            )
                            Text("No shots yet", style = TextStyle(color = cs.secondary, fontSize = 13.sp))
                        }
                    }
                    // A null item compares as false, so no badge appears without media. As a later
                    // child of the centered Box, the badge is drawn over the thumbnail or the
                    // placeholder.
                    if (item?.isVideo == true) {
                        Box(modifier = GlanceModifier.padding(10.dp)) {
                            // A 30dp square with a 15dp radius is a circle, and the 6dp padding
                            // leaves an 18dp icon tinted onPrimary on the primary fill.
                            Image(
                                ImageProvider(R.drawable.ic_w_video), "Video",
                                modifier = GlanceModifier.size(30.dp).cornerRadius(15.dp)
                                    .background(cs.primary).padding(6.dp),
                                colorFilter = ColorFilter.tint(cs.onPrimary),
                            )
                        }
                    }
                }
            }
        }
    }
}

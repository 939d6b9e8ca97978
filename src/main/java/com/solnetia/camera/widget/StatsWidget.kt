/*
 * Queries the media in the configured DCIM subfolder, derives a few totals and renders them as a
 * camera-roll card. The query and all counting run before provideContent, so the composition only
 * reads finished numbers. These numbers are fixed for the session and change only when the widget
 * is updated again, for example through Widgets.refresh. The card and the round button carry
 * separate click actions, so a tap on the button opens photo mode instead of the gallery.
 */
package com.solnetia.camera.widget

import android.content.Context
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
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.solnetia.camera.R
import com.solnetia.camera.camera.Media
import com.solnetia.camera.data.SettingsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.LocalDate
import java.time.ZoneId

/**
 * Camera-roll stats: how many shots today, photo and video totals, and the
 * space used in the DCIM folder. Tapping the card opens the gallery; the
 * round camera button opens photo mode.
 */
class StatsWidget : GlanceAppWidget() {

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val c = colors(context)
        // Media.query reads storage, so it runs on Dispatchers.IO; the folder comes from
        // SettingsStore.value as it stands at this moment.
        val items = withContext(Dispatchers.IO) { Media.query(context, SettingsStore.value.photo.folder) }
        // Local midnight in the device's time zone, as epoch milliseconds; any item whose date is
        // at or after this value counts as today.
        val startOfToday = LocalDate.now()
            .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // Every item falls into exactly one of the photo and video counts, so photos plus videos
        // always equals items.size.
        val photos = items.count { !it.isVideo }
        val videos = items.count { it.isVideo }
        val today = items.count { it.date >= startOfToday }
        // On an empty folder the sum is 0, and all three counts are also 0.
        val bytes = items.sumOf { it.size }

        provideContent {
            GlanceTheme(colors = c) {
                val cs = GlanceTheme.colors
                Column(
                    modifier = card(GlanceModifier, cs.surface)
                        .padding(16.dp)
                        .clickable(openDest("gallery"))
                ) {
                    Row(
                        GlanceModifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // defaultWeight lets the title take the leftover width, which pushes the
                        // camera button to the right edge.
                        Text(
                            "Camera roll",
                            modifier = GlanceModifier.defaultWeight(),
                            style = TextStyle(color = cs.primary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                        )
                        // A corner radius of 17dp on a 34dp box gives a circle, and the 7dp
                        // padding insets the tinted icon; this image's own clickable takes the tap
                        // instead of the card's gallery action.
                        Image(
                            provider = ImageProvider(R.drawable.ic_w_photo),
                            contentDescription = "Open camera",
                            modifier = GlanceModifier
                                .size(34.dp)
                                .cornerRadius(17.dp)
                                .background(cs.primary)
                                .padding(7.dp)
                                .clickable(openMode("Photo")),
                            colorFilter = ColorFilter.tint(cs.onPrimary)
                        )
                    }
                    Spacer(GlanceModifier.height(6.dp))
                    // Equal weights split the row into three same-width columns, whatever the
                    // digit counts.
                    Row(GlanceModifier.fillMaxWidth()) {
                        Stat(today.toString(), "today", GlanceModifier.defaultWeight())
                        Stat(photos.toString(), "photos", GlanceModifier.defaultWeight())
                        Stat(videos.toString(), "videos", GlanceModifier.defaultWeight())
                    }
                    Spacer(GlanceModifier.height(4.dp))
                    // Shows the byte total formatted by Media.human next to the folder name from
                    // the same setting.
                    Text(
                        "${Media.human(bytes)} in DCIM/${SettingsStore.value.photo.folder}",
                        style = TextStyle(color = cs.onSurfaceVariant, fontSize = 11.sp)
                    )
                }
            }
        }
    }
}

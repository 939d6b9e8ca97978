/*
 * Shows a card whose whole surface starts the activity built by cameraIntent with no mode, with a
 * round camera button drawn in its center. Only the color scheme is computed before
 * provideContent. The clickable sits on the outer card, so a tap anywhere on the card, not just on
 * the button, launches the activity.
 */
package com.solnetia.camera.widget

import android.content.Context
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.size
import com.solnetia.camera.R

/** Glance home-screen widget: one tap opens the camera. */
class ShutterWidget : GlanceAppWidget() {

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val c = context.colors()
        provideContent {
            GlanceTheme(colors = c) {
                val cs = GlanceTheme.colors
                val localContext = LocalContext.current
                Box(
                    modifier = GlanceModifier.card(cs.background)
                        .clickable(actionStartActivity(cameraIntent(localContext, null))),
                ) {
                    // This Box fills the card so that Center alignment places the button in the
                    // middle regardless of the widget's size.
                    Box(
                        modifier = GlanceModifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // A 56dp square with a 28dp radius renders as a circle filled with the
                        // primary color.
                        Box(
                            modifier = GlanceModifier.size(56.dp).cornerRadius(28.dp)
                                .background(cs.primary),
                            contentAlignment = Alignment.Center,
                        ) {
                            // Tinting with the background color makes the 26dp icon read as a
                            // cut-out in the primary disc.
                            Image(
                                provider = ImageProvider(R.drawable.ic_w_shutter),
                                contentDescription = "Open camera",
                                modifier = GlanceModifier.size(26.dp),
                                colorFilter = ColorFilter.tint(cs.background),
                            )
                        }
                    }
                }
            }
        }
    }
}

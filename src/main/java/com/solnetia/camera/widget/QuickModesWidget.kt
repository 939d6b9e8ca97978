/*
 * Builds a card with a small header and one row of tappable labels, one per Mode constant, each
 * starting an activity from cameraIntent for that mode. Nothing is loaded, so provideGlance only
 * resolves the color scheme before handing the layout to provideContent. The Context used to build
 * the intents is taken from LocalContext inside the composition.
 */
package com.solnetia.camera.widget

import android.content.Context
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.provideContent
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.solnetia.camera.data.Mode

/** Glance home-screen widget: quick mode picker + camera launcher. */
class QuickModesWidget : GlanceAppWidget() {

    /**
     * Single makes Glance compose one layout at the widget's minimum size rather than one layout
     * per reported size.
     */
    override val sizeMode: SizeMode = SizeMode.Single

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val c = context.colors()
        provideContent {
            GlanceTheme(colors = c) {
                val cs = GlanceTheme.colors
                val localContext = LocalContext.current
                Column(modifier = GlanceModifier.card(cs.background)) {
                    Text(
                        "Modes",
                        style = TextStyle(
                            color = cs.secondary, fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                        ),
                        modifier = GlanceModifier.padding(horizontal = 12.dp, vertical = 8.dp),
                    )
                    Row(modifier = GlanceModifier.padding(horizontal = 6.dp)) {
                        // defaultWeight shares the row width equally, so each added Mode constant
                        // narrows every label. The enum's declaration order sets the left-to-right
                        // order of the labels.
                        Mode.values().forEach { mode ->
                            Text(
                                mode.label,
                                style = TextStyle(color = cs.secondary, fontSize = 11.sp),
                                modifier = GlanceModifier.defaultWeight()
                                    .clickable(actionStartActivity(cameraIntent(localContext, mode)))
                                    .padding(vertical = 8.dp),
                            )
                        }
                    }
                }
            }
        }
    }
}

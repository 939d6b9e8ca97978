/*
 * Checks the home-screen widgets by rendering them through Glance into a ComposeHost under
 * Robolectric with native graphics. Each test binds a widget id as a launcher would, reads the
 * text dump and taps targets to see which MainActivity extras the tap sends. Photos are saved for
 * real under DCIM, which setUp wipes so counts start empty. Widgets.refresh may finish after it
 * returns, so the latest-shot test polls until GlanceHost holds a new host for the widget's id.
 */
package com.solnetia.camera.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.graphics.Bitmap
import android.os.Environment
import androidx.compose.ui.platform.ComposeHost
import androidx.glance.appwidget.GlanceHost
import com.solnetia.camera.HostDevice
import com.solnetia.camera.MainActivity
import com.solnetia.camera.camera.Media
import com.solnetia.camera.data.Mode
import com.solnetia.camera.data.SettingsStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each add takes the next id, so nextId - 1 is always the last widget added.
     */
    private var nextId = 1

    @Before
    fun setUp() {
        // Wiped so that shot counts and the latest shot start from nothing.
        File(Environment.getExternalStorageDirectory(), "DCIM").deleteRecursively()
        HostDevice.install(app)
        SettingsStore.init(app)
    }

    /** What a launcher does when the user adds [receiver]'s widget: binds a new id to it and sends it the update. */
    private fun add(receiver: Class<out AppWidgetProvider>): ComposeHost {
        // The id is bound to the provider before update renders it, as a launcher would do.
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(nextId, ComponentName(app, receiver))
        return GlanceHost.update(app, receiver, nextId++)
    }

    /** Taps [target]; the extras of the MainActivity intent the tap started. */
    private fun tap(host: ComposeHost, target: String): Map<String, String?> {
        host.tap(target)
        // Takes the most recently started activity, which must be MainActivity.
        val i = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, i.component!!.className)
        // Extras are read as strings, and an intent without extras gives an empty map.
        return i.extras?.keySet()?.associateWith { i.getStringExtra(it) } ?: emptyMap()
    }

    /**
     * A blank 64 by 48 bitmap, saved with the current photo settings under a stamped name.
     */
    private fun photo() = Media.saveBitmap(app, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888),
        SettingsStore.value.photo, "LUMEN_" + Media.stamp())

    @Test
    fun latestShotFollowsTheFolderThroughRefresh() {
        val latest = add(LatestShotWidgetReceiver::class.java)
        assertTrue(latest.dump(), latest.dump().contains("No shots yet"))
        assertEquals(mapOf("dest" to "camera"), tap(latest, "No shots yet"))
        photo()
        Widgets.refresh(app)
        val end = System.currentTimeMillis() + 10_000
        // Drives the main looper in 10 ms steps for up to 10 s, until refresh replaces the host
        // held for this widget's id.
        while (GlanceHost.of(nextId - 1) === latest && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        // Once a shot exists, the tile opens the viewer instead of the camera.
        assertEquals(mapOf("dest" to "viewer"), tap(GlanceHost.of(nextId - 1)!!, "Latest shot"))
    }

    @Test
    fun statsCountTheFolderAndOpenGalleryOrCamera() {
        photo(); photo()
        val host = add(StatsWidgetReceiver::class.java)
        val stats = host.dump()
        // The newline after "2" makes sure the count is a whole text node, after the two photos
        // saved above.
        assertTrue(stats, stats.contains("Text \"2\"\n") && stats.contains("Text \"today\"") && stats.contains("in DCIM/Lumen"))
        assertEquals(mapOf("dest" to "gallery"), tap(host, "Camera roll"))
        assertEquals(mapOf("mode" to "Photo"), tap(host, "Open camera"))
    }

    @Test
    fun shutterAndQuickModesOpenTheCamera() {
        assertEquals(emptyMap<String, String?>(), tap(add(ShutterWidgetReceiver::class.java), "Open camera"))
        val modes = add(QuickModesWidgetReceiver::class.java)
        val dump = modes.dump()
        // Every Mode label must appear as a clickable text.
        assertTrue(dump, Mode.values().all { dump.contains("Text \"${it.label}\" [click]") })
        assertEquals(mapOf("mode" to "Night"), tap(modes, "Night"))
    }

    @Test
    fun filterTilesAreTheKnownFavouritesInOrder() {
        // The unknown id "gone" must be skipped, and the known ones must keep their order.
        SettingsStore.look { it.copy(favourites = listOf("cine_teal", "gone", "bw_classic")) }
        photo()
        val filter = add(FilterWidgetReceiver::class.java)
        val dump = filter.dump()
        // The index range holds only if Teal & orange is present and comes before Classic B&W;
        // Gold is not a favourite, so it must not appear.
        assertTrue(dump, dump.indexOf("Teal & orange") in 0 until dump.indexOf("Classic B&W") && !dump.contains("Gold"))
        // A filter tile sends its filter id along with Photo mode.
        assertEquals(mapOf("filter" to "bw_classic", "mode" to "Photo"), tap(filter, "Classic B&W"))
    }
}

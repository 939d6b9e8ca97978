/*
 * Runs the gallery, viewer and editor screens against real MediaStore rows in Robolectric. setUp
 * clears DCIM and resets the settings store; photo and video add items to the album, show composes
 * a screen inside the theme, and the ComposeHost.waitFor extension pumps the UI until a text
 * appears or vanishes, since the screens load off the main thread. Navigation and back are
 * recorded in visited and backs, and results are also checked through Media.query and
 * SettingsStore.value.
 */
package com.solnetia.camera.ui.gallery

import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeHost
import com.solnetia.camera.Dest
import com.solnetia.camera.HostDevice
import com.solnetia.camera.camera.Media
import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.PhotoSettings
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.ui.editor.EditorScreen
import com.solnetia.camera.ui.theme.LumenTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GalleryScreensTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val visited = mutableListOf<Dest>()
    /**
     * Counts calls to the screens' back callback.
     */
    private var backs = 0
    private lateinit var activity: ComponentActivity

    @Before
    fun setUp() {
        File(Environment.getExternalStorageDirectory(), "DCIM").deleteRecursively()
        HostDevice.install(ctx)
        SettingsStore.init(ctx)
        SettingsStore.update { LumenSettings(version = 5) }
    }

    private fun photo(name: String, w: Int = 400, h: Int = 300): Uri =
        Media.saveBitmap(ctx, Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.RED) }, PhotoSettings(), name)!!

    /** A 75 s video in the folder, its file a still picture (the provider's poster frame). */
    private fun video(name: String): Uri {
        // 75 000 ms is what the player later shows as 1:15.
        val uri = ctx.contentResolver.insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
            ContentValues(Media.videoValues("Lumen", name)).apply { put(MediaStore.MediaColumns.DURATION, 75_000L) })!!
        ctx.contentResolver.openOutputStream(uri)!!.use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return uri
    }

    @After
    fun tearDown() {
        // Guarded so a test that never reached show() does not touch an unset activity.
        if (::activity.isInitialized) ComposeHost.current(activity)?.dispose()
    }

    private fun show(content: @Composable () -> Unit): ComposeHost {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { LumenTheme(content) }
        return ComposeHost.current(activity)!!
    }

    /** Runs the main looper (the screens load on IO threads) until the screen shows [text]. */
    private fun ComposeHost.waitFor(text: String, present: Boolean = true): String {
        // Returns the dump that matched, so callers can assert on that same snapshot; gives up
        // after 10 s.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            val d = dump()
            if (d.contains(text) == present) return d
            check(System.currentTimeMillis() < end) { "Timed out waiting for \"$text\" (present=$present):\n$d" }
            // advance(20) and a 10 ms sleep give both the UI and the loading threads time before
            // the next dump.
            advance(20); Thread.sleep(10)
        }
    }

    @Test
    fun galleryListsNewestFirstFiltersAndDeletesASelectionAfterConfirming() {
        photo("A"); photo("B"); video("V")
        val host = show { GalleryScreen({ visited += it }) { backs++ } }
        val d = host.waitFor("2 photos · 1 videos")
        // V was inserted last, so newest first puts V.mp4 before B.jpg before A.jpg.
        assertTrue(d, d.indexOf("V.mp4") < d.indexOf("B.jpg") && d.indexOf("B.jpg") < d.indexOf("A.jpg"))

        host.tap("Videos")
        val videos = host.waitFor("0 photos · 1 videos")
        assertFalse(videos, videos.contains("A.jpg"))
        host.tap("Favourites")
        host.waitFor("Nothing here yet")
        host.tap("All")

        // The long press starts a selection with A and the tap adds B, so the dialog counts 2
        // items.
        host.longPress("A.jpg")
        host.tap("B.jpg")
        host.tap("Delete")
        host.waitFor("Delete 2 items?")
        host.tap("Delete")
        host.waitFor("B.jpg", present = false)
        // After confirming, only the video row is left in the album.
        assertEquals(listOf("V.mp4"), Media.query(ctx, "Lumen").map { it.name })

        host.tap("V.mp4")
        assertEquals(Dest.Viewer(Media.query(ctx, "Lumen").single().uri), visited.last())
    }

    @Test
    fun viewerPagesZoomsShowsInfoFavouritesSharesEditsAndDeletes() {
        val a = photo("A")
        val b = photo("B")
        // The tag goes straight into B's file after saving, so only B shows ƒ/1.8 under Info.
        ExifInterface(File(Environment.getExternalStorageDirectory(), "DCIM/Lumen/B.jpg").path).apply {
            setAttribute(ExifInterface.TAG_F_NUMBER, "1.8"); saveAttributes()
        }
        SettingsStore.update { it.copy(glass = true) }
        val host = show { ViewerScreen(null, { visited += it }) { backs++ } }
        // A null uri opens the newest item; the bars are Sea Glass.
        host.waitFor("1 of 2")

        host.tap("Info")
        host.waitFor("ƒ/1.8")
        host.tap("Close")
        host.waitFor("ƒ/1.8", present = false)

        host.tap("Favourite")
        // The null uri opened the newest item, B, so B's media id is the favourite stored.
        assertEquals(listOf(ContentUris.parseId(b)), SettingsStore.value.favouriteMedia)

        host.tap("Share")
        // Share must start a chooser wrapping ACTION_SEND whose stream is B, compared by id.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND to ContentUris.parseId(b), send.action to ContentUris.parseId(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!))

        host.doubleTap("Photo")
        // Double tap zooms to exactly 2.5 and a second one returns to 1; pinching by 2 gives 2
        // within 0.01.
        assertEquals(2.5f, zoomOf(host), 0f)
        host.doubleTap("Photo")
        assertEquals(1f, zoomOf(host), 0f)
        host.pinch("Photo", 2f)
        assertEquals(2f, zoomOf(host), 0.01f)
        host.doubleTap("Photo")

        // Swiping the pager left moves to the older photo, A, shown as 2 of 2.
        host.swipe("Pages", -600f, 0f)
        host.waitFor("2 of 2")
        host.tap("Edit")
        assertEquals(ContentUris.parseId(a), ContentUris.parseId((visited.last() as Dest.Editor).uri))

        host.tap("Delete")
        host.waitFor("Delete this photo?")
        host.tap("Delete")
        // Deleting A leaves a single page, B.
        host.waitFor("1 of 1")
        assertEquals(listOf("B.jpg"), Media.query(ctx, "Lumen").map { it.name })
    }

    /** The scale the photo page's layer draws at. */
    private fun zoomOf(host: ComposeHost): Float {
        // Takes the layer kept under "layer" in the Photo node's extras and reads getScaleX by
        // reflection.
        val layer = host.find("Photo", "double").extras["layer"]!!
        return layer.javaClass.getMethod("getScaleX").invoke(layer) as Float
    }

    @Test
    fun videoPlaysAndPauses() {
        val v = video("V")
        // Registers a 75 000 ms duration and no preparation delay for the video's data source, so
        // the shadow player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ctx, Media.query(ctx, "Lumen").single().uri), ShadowMediaPlayer.MediaInfo(75_000, 0))
        val host = show { ViewerScreen(v, { visited += it }) { backs++ } }
        host.waitFor("Play video")
        host.tap("Play video")
        host.waitFor("Pause")
        // 2 s of advanced time shows as 0:02 against the 1:15 total.
        host.advance(2_000)
        host.tap("Pause")
        val paused = host.waitFor("IconButton \"Play\"")
        assertTrue(paused, paused.contains("0:02 / 1:15"))
        host.tap("Close")
        host.waitFor("Play video")
    }

    @Test
    fun editorSavesTheTurnedCropAsANewPhotoAndLeaves() {
        val a = photo("A", 400, 300)
        val host = show { EditorScreen(a) { backs++ } }
        host.waitFor("Preview")
        host.tap("Warm")
        host.setValue("Strength", 0.5f)
        host.tap("Adjust")
        host.setValue("Exposure", 0.3f)
        host.tap("Crop")
        host.tap("Flip")
        // Flip and Reset leave the size alone; only Rotate and 1:1 change it.
        host.tap("Reset")
        host.tap("Rotate")
        host.tap("1:1")
        // A photo that can't be opened again is not saved: the editor stays, ready to try again.
        val file = File(Environment.getExternalStorageDirectory(), "DCIM/Lumen/A.jpg")
        // With the file moved away, the save must fail: the test waits for Save copy to be
        // clickable again and checks that back was not called.
        file.renameTo(File(file.path + ".away"))
        host.tap("Save copy")
        host.waitFor("\"Save copy\" [click]")
        host.advance(1_000)
        assertEquals(0, backs)
        File(file.path + ".away").renameTo(file)
        host.tap("Save copy")
        // Once the file is back, saving shows Saved ✓ and a second later calls back once.
        host.waitFor("Saved ✓")
        host.advance(1_000)
        assertEquals(1, backs)
        val copy = Media.query(ctx, "Lumen").first()
        assertTrue(copy.name, copy.name.startsWith("LUMEN_") && copy.name.endsWith("_EDIT.jpg"))
        // inJustDecodeBounds reads only the size, not the pixels.
        val o = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        ctx.contentResolver.openInputStream(copy.uri)!!.use { BitmapFactory.decodeStream(it, null, o) }
        // Turned a quarter, 300 x 400, then cut square.
        assertEquals(300 to 300, o.outWidth to o.outHeight)
    }
}

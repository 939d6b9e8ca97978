/*
 * Drives the camera screen end to end in Robolectric: open() installs the host device, resets the
 * settings store, composes CameraScreen with a real CameraEngine and waits until the engine
 * reports ready. Taps, swipes, pinches and long presses go through ComposeHost, and results are
 * read from the engine's state, from SettingsStore.value and from the destinations the screen
 * hands its navigation callback, collected in went. The permission and EV-mapping tests open no
 * camera, so engine stays null for them.
 */
package com.solnetia.camera.ui.camera

import android.net.Uri
import android.os.Environment
import android.util.Range
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeHost
import com.solnetia.camera.Dest
import com.solnetia.camera.HostDevice
import com.solnetia.camera.camera.CameraEngine
import com.solnetia.camera.data.DoubleTap
import com.solnetia.camera.data.Filters
import com.solnetia.camera.data.HoldShutter
import com.solnetia.camera.data.LookSettings
import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.Luts
import com.solnetia.camera.data.Mode
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.data.SwipeVertical
import com.solnetia.camera.ui.theme.LumenTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraScreenTest {
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * Null until open() runs, so stop() releases only an engine that was started.
     */
    private var engine: CameraEngine? = null
    private lateinit var host: ComposeHost
    private val went = mutableListOf<Dest>()

    /**
     * Polls cond for up to 30 s; each turn runs 10 ms of main-looper work and sleeps 10 ms so
     * camera work off the main thread can progress. On timeout it fails with the UI dump.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what:\n${host.dump()}" }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    /** The camera screen inside the app theme, on the host device, the camera running. */
    private fun open(s: LumenSettings = LumenSettings(version = 5)) {
        // Clearing DCIM makes the file count in the album folder start from zero in every test.
        File(Environment.getExternalStorageDirectory(), "DCIM").deleteRecursively()
        HostDevice.install(ctx)
        SettingsStore.init(ctx)
        // Replaces the whole settings value, so each test starts from s and not from what an
        // earlier test left.
        SettingsStore.update { s }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val e = CameraEngine(activity).also { engine = it }
        activity.setContent { LumenTheme { CameraScreen(e) { went += it } } }
        host = ComposeHost.current(activity)!!
        // The camera starts after composition, and ready arrives asynchronously, hence the wait.
        e.resume()
        waitFor("the camera") { e.state.value.ready }
    }

    @After fun stop() { engine?.release() }

    @Test
    fun shutterTakesAPhotoAndTheThumbnailOpensIt() {
        open()
        // Before any shot the thumbnail opens the gallery; after one it opens the viewer on
        // lastUri.
        host.tap("Gallery")
        assertEquals(Dest.Gallery, went.last())
        host.tap("Shutter")
        waitFor("the photo") { engine!!.state.value.shots == 1 }
        assertEquals(1, File(Environment.getExternalStorageDirectory(), "DCIM/Lumen").listFiles()!!.size)
        host.tap("Gallery")
        assertEquals(Dest.Viewer(engine!!.state.value.lastUri), went.last())
    }

    @Test
    fun holdingTheShutterRecordsAQuickVideoUntilRelease() {
        open(LumenSettings(version = 5).let { it.copy(controls = it.controls.copy(holdShutter = HoldShutter.QuickVideo)) })
        // The lambda runs while the press is held, so recording must start before release; release
        // then ends it and leaves an .mp4.
        host.longPress("Shutter") { waitFor("recording") { engine!!.state.value.recording != null } }
        waitFor("the video") { File(Environment.getExternalStorageDirectory(), "DCIM/Lumen").listFiles()?.any { it.name.endsWith(".mp4") } == true }
        waitFor("the recording to end") { engine!!.state.value.recording == null }
    }

    @Test
    fun doubleTapAndVerticalSwipeDoWhatTheSettingsSay() {
        open()
        host.doubleTap("Viewfinder")
        assertTrue("double tap switches camera by default", SettingsStore.value.lastFront)
        host.swipe("Viewfinder", 0f, -400f)
        assertTrue("so does a vertical swipe", !SettingsStore.value.lastFront)
        // With both gestures switched, the same double tap and upward swipe now zoom to 2× and
        // raise exposure.
        SettingsStore.controls { it.copy(doubleTap = DoubleTap.Zoom2x, swipeVertical = SwipeVertical.Exposure) }
        host.doubleTap("Viewfinder")
        waitFor("2x zoom") { engine!!.state.value.zoom == 2f }
        host.swipe("Viewfinder", 0f, -400f)
        assertTrue("an upward swipe raises EV", SettingsStore.value.pro.ev > 0)
    }

    @Test
    fun drawerToggleWritesItsSetting() {
        open()
        host.tap("Controls")
        host.tap("Timer")
        host.tap("3s")
        assertEquals(3, SettingsStore.value.photo.timer)
        host.tap("Close")
        assertTrue(host.dump(), host.dump().contains("Text \"3s\""))
    }

    @Test
    fun modeStripAndModesSheet() {
        open()
        host.tap("VIDEO")
        assertEquals(Mode.Video, SettingsStore.value.lastMode)
        assertTrue(host.dump(), host.dump().contains("desc=Record"))
        host.tap("MORE")
        host.tap("Pin Macro")
        assertTrue(Mode.Macro in SettingsStore.value.controls.pinnedModes)
        // Back closes the sheet, and only the sheet.
        val activity = host.context as ComponentActivity
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(host.dump(), "BottomSheet" !in host.dump() && !activity.isFinishing)
        host.tap("MORE")
        host.tap("Mode settings")
        assertEquals(Dest.Settings("modes"), went.last())
    }

    @Test
    fun sidewaysSwipeOnTheViewfinderChangesTheLook() {
        open()
        // A leftward swipe moves from the first look, index 0, to index 1; two rightward swipes go
        // from 1 to 0 and then wrap to the last entry.
        host.swipe("Viewfinder", -400f, 0f)
        val looks = Filters.all(SettingsStore.value.look)
        assertEquals(looks[1].id, SettingsStore.value.look.filter)
        host.swipe("Viewfinder", 400f, 0f)
        host.swipe("Viewfinder", 400f, 0f)
        assertEquals("wraps to the last look", looks.last().id, SettingsStore.value.look.filter)
    }

    @Test
    fun importedLutIsALookOnTheStrip() {
        val cube = File(ctx.cacheDir, "teal.cube")
        // A size-2 cube needs 8 rows: row i puts bit 0 in red, bit 1 in green and bit 2 in blue,
        // so rows run 0 0 0, 1 0 0, 0 1 0 up to 1 1 1, red changing fastest, an identity table
        // titled Teal.
        cube.writeText("TITLE \"Teal\"\nLUT_3D_SIZE 2\n" + List(8) { i -> "${i and 1} ${(i shr 1) and 1} ${(i shr 2) and 1}" }.joinToString("\n"))
        // import returns a Result; getOrThrow fails the test with the import's own error.
        val lut = Luts.import(ctx, Uri.fromFile(cube), null).getOrThrow()
        open(LumenSettings(version = 5, look = LookSettings(luts = listOf(lut))))
        host.tap("Controls")
        host.tap("Filters")
        host.tap("Teal")
        // Picking Teal must make the current filter one whose lut is the imported id.
        assertEquals(lut.id, Filters.find(SettingsStore.value.look, SettingsStore.value.look.filter).lut)
    }

    @Test
    fun pinchOnTheViewfinderZooms() {
        open()
        host.pinch("Viewfinder", 3f)
        waitFor("the zoom") { engine!!.state.value.zoom > 2.9f }
        assertTrue(host.dump(), host.dump().contains("Text \"3×\""))
    }

    @Test
    fun tapToFocusShowsTheRingWhoseSliderSetsTheExposure() {
        open()
        host.tap("Viewfinder")
        // Three quarters of the slider's 118 dp upward take the middle to the top of the lens's -6..6.
        host.swipe("Brightness", 0f, -88f * ctx.resources.displayMetrics.density)
        assertEquals(6, SettingsStore.value.pro.ev)
    }

    @Test
    fun permissionScreenAsksAgain() {
        var asked = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { PermissionScreen { asked++ } }
        host = ComposeHost.current(activity)!!
        host.tap("Allow camera")
        assertEquals(1, asked)
    }

    @Test
    fun focusRingPositionMapsOntoTheLensEvRange() {
        val r = Range(-6, 6)
        // Step 5 is EV 0 and the ends of 0..10 map to the ends of -6..6; every step must survive
        // the round trip.
        assertEquals(5, evToStep(0, r))
        assertEquals(-6, stepToEv(0, r))
        assertEquals(6, stepToEv(10, r))
        assertTrue((0..10).all { evToStep(stepToEv(it, r), r) == it })
        // A lens without exposure compensation keeps EV 0 whatever the ring shows.
        assertEquals(0, stepToEv(7, Range(0, 0)))
    }
}

/*
 * Drives CameraEngine directly against HostDevice's cameras and checks what each capture leaves
 * behind. It looks at the files in DCIM/Lumen through Media.query, at their tags through readExif,
 * at the options on the open camera, and at the uniforms HostGl kept for each draw. start installs
 * the device, puts the given settings into the shared store, attaches the engine to an
 * always-resumed owner with a PreviewView, resumes it and waits until it is ready. waitFor steps
 * the main looper and real time together while the camera runs on its own threads. DCIM is emptied
 * before each test, and the engine is released after each one.
 */
package com.solnetia.camera.camera

import android.graphics.BitmapFactory
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.TonemapCurve
import android.media.ExifInterface
import android.os.Environment
import androidx.camera.view.PreviewView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import android.util.Size
import com.solnetia.camera.HostDevice
import androidx.camera.lifecycle.ProcessCameraProvider
import com.solnetia.camera.HostGl
import com.solnetia.camera.data.LookSettings
import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.Mode
import com.solnetia.camera.data.PhotoFormat
import com.solnetia.camera.data.PhotoSettings
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.data.VideoSettings
import com.solnetia.camera.data.ViewSettings
import com.solnetia.camera.ui.gallery.readExif
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import kotlin.math.ln

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraEngineTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private lateinit var engine: CameraEngine

    /**
     * The lifecycle always reports RESUMED and drops every observer, so anything the engine
     * registers on it never receives an event.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = object : Lifecycle() {
            override val currentState = State.RESUMED
            override fun addObserver(observer: LifecycleObserver) {}
            override fun removeObserver(observer: LifecycleObserver) {}
        }
    }

    /** Runs the main looper until [cond] holds (the camera works on its own threads meanwhile). */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!cond()) {
            // Gives up after 30 s, and the failure message includes the engine's state at that
            // moment to show where it stopped.
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what: ${engine.state.value}" }
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    private fun start(s: LumenSettings) {
        HostDevice.install(ctx)
        SettingsStore.init(ctx)
        SettingsStore.update { s }
        engine = CameraEngine(ctx)
        engine.attach(owner, PreviewView(ctx))
        engine.resume()
        waitFor("the camera") { engine.state.value.ready }
    }

    /**
     * Clearing DCIM means listFiles().single() and Media.query(...).single() see only the files
     * written by the current test.
     */
    @Before fun clean() { File(Environment.getExternalStorageDirectory(), "DCIM").deleteRecursively() }
    @After fun stop() = engine.release()

    @Test
    fun photoLandsAsJpegOfTheChosenSize() {
        // With megapixels = 2, the photo is expected to be 1600 × 1200, which is 1,920,000 pixels
        // at 4:3.
        start(LumenSettings(version = 5, photo = PhotoSettings(megapixels = 2)))
        engine.shutter()
        waitFor("the photo") { engine.state.value.shots == 1 }
        val st = engine.state.value
        assertNotNull(st.lastThumb)
        val file = File(Environment.getExternalStorageDirectory(), "DCIM/Lumen").listFiles()!!.single()
        val o = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, o)
        assertEquals("image/jpeg", o.outMimeType)
        assertEquals(1600 to 1200, o.outWidth to o.outHeight)
        // Held upright on a back sensor mounted at 90°, the picture is marked to turn a quarter.
        assertEquals(ExifInterface.ORIENTATION_ROTATE_90, ExifInterface(file.path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0))
        // The media query lists the same file that was found on disk, so the photo was also
        // indexed.
        assertEquals(file.name, Media.query(ctx, "Lumen").single().name)
    }

    @Test
    fun heicPhotoIsListedAsHeicAndOpensUpright() {
        start(LumenSettings(version = 5, photo = PhotoSettings(megapixels = 2, format = PhotoFormat.Heic)))
        engine.shutter()
        waitFor("the photo") { engine.state.value.shots == 1 }
        val item = Media.query(ctx, "Lumen").single()
        assertTrue(item.name, item.name.endsWith(".heic") && !item.isVideo)
        assertEquals("image/heic", ctx.contentResolver.getType(item.uri))
        val shown = Media.loadFull(ctx, item.uri, 2000)!!
        // The stored frame is landscape, and loadFull is expected to return it 1200 wide and 1600
        // tall, with the quarter turn already applied.
        assertEquals(1200 to 1600, shown.width to shown.height)
        // Written again upright, the picture keeps the camera's tags.
        val info = runBlocking { readExif(ctx, item) }.toMap()
        assertTrue(info.keys.toString(), info.keys.containsAll(listOf("Camera", "Aperture", "Shutter", "ISO", "Focal length")))
    }

    @Test
    fun lookWithKeepOriginalSavesTwoFiles() {
        // A filter together with saveOriginalToo should give two files: the filtered one and an
        // _ORIGINAL copy.
        start(LumenSettings(version = 5, photo = PhotoSettings(megapixels = 1, saveOriginalToo = true), look = LookSettings(filter = "warm")))
        engine.shutter()
        waitFor("the photo") { engine.state.value.shots == 1 }
        val names = Media.query(ctx, "Lumen").map { it.name }.sorted()
        assertEquals(2, names.size)
        // After sorting, the base name comes before its _ORIGINAL twin because '.' (0x2E) sorts
        // before '_' (0x5F), so names[1] must be names[0] with that suffix added.
        assertEquals(names[0].removeSuffix(".jpg") + "_ORIGINAL.jpg", names[1])
        val look = Media.query(ctx, "Lumen").first { !it.name.endsWith("_ORIGINAL.jpg") }
        // The filtered file still carries the camera's ISO tag.
        assertEquals("400", runBlocking { readExif(ctx, look) }.toMap()["ISO"])
    }

    @Test
    fun videoWithPauseAndResumeEndsAsAFile() {
        start(LumenSettings(version = 5, lastMode = Mode.Video, video = VideoSettings(lockAe = true)))
        engine.shutter()
        // The wait is in nanoseconds: 600_000_000 is 0.6 s of recorded clip.
        waitFor("recording") { engine.recStats.value.durationNs > 600_000_000L }
        // Exposure is locked while recording: a brighter EV waits for the end of the clip.
        val locked = engine.readout.value
        SettingsStore.pro { it.copy(ev = 3) }
        waitFor("a few frames") { engine.recStats.value.durationNs > 900_000_000L }
        // Three frames' worth of time after the EV change, the readout still equals the value
        // captured before it, which shows the lock held.
        assertEquals(locked, engine.readout.value)
        // Each pauseResume call toggles pause; the state's recording.paused flag shows which way
        // it went.
        engine.pauseResume()
        waitFor("pause") { engine.state.value.recording?.paused == true }
        engine.pauseResume()
        waitFor("resume") { engine.state.value.recording?.paused == false }
        engine.shutter()
        waitFor("the video") { engine.state.value.shots == 1 }
        assertTrue(engine.state.value.lastIsVideo)
        // Once the clip has ended, the pending EV +3 is expected to take effect and push ISO above
        // the locked value.
        waitFor("the exposure to follow EV") { engine.readout.value.iso > locked.iso }
        assertNotNull("poster frame", engine.state.value.lastThumb)
        val item = Media.query(ctx, "Lumen").single()
        assertTrue(item.isVideo && item.size > 0 && item.duration >= 600)
    }

    @Test
    fun nightStacksFramesWithProgress() {
        // Night mode with nightFrames = 3 should report progress through busy and write a single
        // file in the end.
        start(LumenSettings(version = 5, lastMode = Mode.Night, photo = PhotoSettings(megapixels = 1, nightFrames = 3)))
        val seen = mutableListOf<Float>()
        engine.shutter()
        waitFor("the night photo") {
            // Records each distinct busy value while waiting, so the steps of the progress can be
            // checked afterwards.
            engine.state.value.busy?.let { if (seen.lastOrNull() != it) seen += it }
            engine.state.value.shots == 1 && engine.state.value.busy == null
        }
        // Requires at least three readings that never go down and end above 0.9.
        assertTrue("progress $seen", seen.size >= 3 && seen.zipWithNext().all { (a, b) -> b >= a } && seen.last() > 0.9f)
        assertEquals(1, Media.query(ctx, "Lumen").size)
    }

    @Test
    fun manualExposureReachesTheCameraAndThePhotosExif() {
        start(LumenSettings(version = 5, lastMode = Mode.Pro, photo = PhotoSettings(megapixels = 1)))
        // On auto the readout is what the camera metered, not the settings' zeros.
        waitFor("the camera's readout") { engine.readout.value.iso > 0 && engine.readout.value.exposureNs > 0 }
        // Sets manual ISO, shutter and focus, waits until the camera reports all three back in the
        // readout, then takes one photo and returns the first item the query lists.
        fun shoot(iso: Int, ns: Long): MediaItem {
            SettingsStore.pro { it.copy(iso = iso, shutterNs = ns, focus = 2.5f) }
            waitFor("ISO $iso") { engine.readout.value.let { it.iso == iso && it.exposureNs == ns && it.focusDiopters == 2.5f } }
            val shots = engine.state.value.shots
            engine.shutter()
            waitFor("the photo") { engine.state.value.shots == shots + 1 }
            return Media.query(ctx, "Lumen").first()
        }
        fun brightness(item: MediaItem): Float {
            val b = BitmapFactory.decodeStream(ctx.contentResolver.openInputStream(item.uri), null, BitmapFactory.Options().apply { inSampleSize = 8 })!!
            val px = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
            // Decodes at one eighth of the size and averages bits 8 to 15 of each pixel, which is
            // the green channel.
            return px.map { (it shr 8) and 0xFF }.average().toFloat()
        }
        // ISO 800 at 8 ms gathers 64 times the exposure of ISO 100 at 1 ms (8 × 8), while the test
        // asks only for more than 4 times the brightness.
        val bright = shoot(800, 8_000_000L)
        val dark = shoot(100, 1_000_000L)
        assertTrue("${brightness(bright)} vs ${brightness(dark)}", brightness(bright) > 4 * brightness(dark))
        val info = runBlocking { readExif(ctx, bright) }.toMap()
        assertEquals("800", info["ISO"])
        // 8_000_000 ns is 8 ms, which is 1/125 s, and the tag shows it in that form.
        assertEquals("1/125", info["Shutter"])
        assertEquals("ƒ/1.8", info["Aperture"])
    }

    @Test
    fun logPhotoIsFlattenedOnceByTheCamerasToneCurve() {
        start(LumenSettings(version = 5, photo = PhotoSettings(megapixels = 1), look = LookSettings(filter = "warm")))
        fun shoot(): Pair<File, List<Int>> {
            val shots = engine.state.value.shots
            engine.shutter()
            waitFor("the photo") { engine.state.value.shots == shots + 1 }
            // Takes the file with the greatest name as the one just written.
            val file = File(Environment.getExternalStorageDirectory(), "DCIM/Lumen").listFiles()!!.maxBy { it.name }
            val b = BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = 8 })
            val px = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
            // The green values are sorted so that pc can read percentiles directly by index.
            return file to px.map { (it shr 8) and 0xFF }.sorted()
        }
        val (_, plain) = shoot()
        SettingsStore.photo { it.copy(log = true) }
        // The options on this camera are the last capture request values that reached it.
        val cam = ProcessCameraProvider.getInstance(ctx).delegate.open!!
        waitFor("the tone curve") { cam.options[CaptureRequest.TONEMAP_MODE] == CaptureRequest.TONEMAP_MODE_CONTRAST_CURVE }
        // Cine's curve (k = 7) on each channel: mid grey is lifted to log2(4.5) / 3.
        val curve = cam.options[CaptureRequest.TONEMAP_CURVE] as TonemapCurve
        // Point 16 is taken at x = 16/31, so y = ln(1 + 112/31) / ln 8 ≈ 1.5289 / 2.0794 ≈ 0.735,
        // with a tolerance of 1e-4.
        for (ch in 0..2) assertEquals(ln(1 + 7 * 16 / 31f) / ln(8f), curve.getPoint(ch, 16).y, 1e-4f)
        // Clearing the draws means the lookup at the end can find only draws made for the LOG
        // shot.
        HostGl.draws.clear()
        val (file, log) = shoot()
        // Reads the value at index size × p / 100 and raises it to at least 1, so the ratios below
        // never divide by zero.
        fun pc(l: List<Int>, p: Int) = l[l.size * p / 100].coerceAtLeast(1).toFloat()
        // The 5th percentile, the shadows, must rise by more than 10 levels under LOG, and the
        // 95/5 ratio must shrink, which means less contrast.
        assertTrue("shadows ${pc(log, 5)} vs ${pc(plain, 5)}", pc(log, 5) > pc(plain, 5) + 10)
        assertTrue("contrast", pc(log, 95) / pc(log, 5) < pc(plain, 95) / pc(plain, 5))
        // The camera applied LOG: the look's draw of the photo doesn't apply it again.
        val o = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(file.path, it) }
        // The photo's draw is the one whose viewport matches the photo's decoded size.
        assertEquals(0f, HostGl.draws.getValue(Size(o.outWidth, o.outHeight))["uFlat"])
    }

    @Test
    fun gpuEffectDrawsThePreviewAndTheRecordingWithTheirExtras() {
        // The draws are cleared before start so that exactly two viewport sizes, the preview and
        // the recording, can be counted.
        HostGl.draws.clear()
        start(LumenSettings(version = 5, lastMode = Mode.Video, look = LookSettings(filter = "film_gold"),
            view = ViewSettings(zebras = true, peaking = true, zebraLevel = 0.9f),
            video = VideoSettings(flatProfile = true, horizonLock = true, horizonRange = 15)))
        assertTrue(engine.state.value.effectOn)
        val uhd = Size(3840, 2160)
        // HostGl keeps one entry for each viewport size, so two keys mean both targets have been
        // drawn at least once.
        waitFor("frames drawn into the preview and the recording") { HostGl.draws.size == 2 }
        // The recording draws into a 3840 × 2160 viewport, so the preview is the one other size.
        val preview = HostGl.draws.filterKeys { it != uhd }.values.single()
        val recording = HostGl.draws.getValue(uhd)
        for (d in listOf(preview, recording)) {
            assertEquals(0.35f, d["uWarmth"])
            // The camera's tone curve gives LOG; view assist still undoes it on the preview.
            assertEquals(0f, d["uFlat"])
            assertEquals(7f, d["uLogK"])
            assertTrue(d["uCrop"] as Float > 1f)
        }
        // LOG's view assist, zebras and peaking are for the eye alone.
        assertEquals(listOf(1f, 3, 0.9f), listOf(preview["uAssist"], preview["uOverlay"], preview["uZebra"]))
        assertEquals(listOf(0f, 0), listOf(recording["uAssist"], recording["uOverlay"]))
        engine.shutter()
        // Records for at least 0.3 s and stops, so the effect's recording path produces one video
        // shot.
        waitFor("recording") { engine.recStats.value.durationNs > 300_000_000L }
        engine.shutter()
        waitFor("the video") { engine.state.value.shots == 1 }
    }
}

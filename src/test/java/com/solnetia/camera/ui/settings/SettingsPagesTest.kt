/*
 * Composes single settings pages with a fresh activity and CameraEngine and checks that their rows
 * write SettingsStore. Each test resets the store to version 5 defaults, opens one page through
 * open(), acts on it through ComposeHost and reads the stored value back. The backup tests answer
 * the document picker the page launched through Robolectric's activity shadow, and the info test
 * binds the engine to a preview to read its capabilities.
 */
package com.solnetia.camera.ui.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeHost
import com.solnetia.camera.HostDevice
import com.solnetia.camera.camera.CameraEngine
import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.Mode
import com.solnetia.camera.data.QuickToggle
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.ui.theme.ColorSource
import com.solnetia.camera.ui.theme.LumenTheme
import com.solnetia.camera.ui.theme.ThemeEngine
import com.solnetia.camera.ui.theme.ThemeEngineKt
import com.solnetia.camera.ui.theme.ThemeMode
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {
    private lateinit var activity: ComponentActivity
    private lateinit var host: ComposeHost
    private lateinit var engine: CameraEngine

    @Before
    fun start() {
        SettingsStore.init(RuntimeEnvironment.getApplication())
        SettingsStore.update { LumenSettings(version = 5) }
    }

    @After
    fun stop() = host.dispose()

    /** A settings page as the settings screen shows it, in the app's theme. */
    private fun open(page: @Composable (CameraEngine) -> Unit) {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        engine = CameraEngine(activity)
        activity.setContent { LumenTheme { page(engine) } }
        host = ComposeHost.current(activity)!!
    }

    /** Answers the document picker / creator the screen launched last with [file]. */
    private fun answer(file: File) {
        // Takes the intent the page started for a result and returns RESULT_OK with the file's uri
        // as data; idle then lets the page handle it.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        host.idle()
    }

    @Test
    fun controlsRowsWriteTheStore() {
        open { ControlsPage() }
        host.toggle("Tap anywhere to shoot")
        host.tap("Strong")
        host.toggle("Sound shutter")
        host.setValue("Loudness needed", 0.3f)
        val c = SettingsStore.value.controls
        assertTrue(c.tapToShoot)
        assertEquals("Strong", c.haptics.label)
        // The threshold is a float set through a slider, hence the 1e-4 tolerance.
        assertEquals(0.3f, c.soundThreshold, 1e-4f)
        // The row's label must still be on screen after the change.
        assertTrue(host.dump(), host.dump().contains("\"Loudness needed\""))
    }

    @Test
    fun modeBarAndQuickToggleListsEdit() {
        open { ModesPage(it) }
        host.tap("Astro")
        host.tap("Move left", 4)
        host.tap("Remove from bar", 0)
        // The bar expected after adding Astro, one move left and one removal.
        assertEquals(listOf(Mode.Portrait, Mode.Photo, Mode.Video, Mode.Astro, Mode.Cinematic), SettingsStore.value.controls.pinnedModes)
        // The first page is disposed before a second open() replaces host and engine.
        host.dispose()
        open { ControlsPage() }
        host.tap("+ Level", 0)
        host.tap("Remove", 0)
        val toggles = SettingsStore.value.controls.quickToggles
        // Level must end the list, and Flash must be gone after the removal.
        assertEquals(QuickToggle.Level, toggles.last())
        assertFalse(QuickToggle.Flash in toggles)
    }

    @Test
    fun appearanceChangesTheTheme() {
        open { Appearance() }
        host.tap("Dark")
        host.tap("Ocean")
        // The Ocean preset's seed, read from the theme package's top-level presets list.
        val ocean = ThemeEngineKt.getColorPresets().first { it.name == "Ocean" }.seed
        assertEquals(ThemeMode.Dark, SettingsStore.value.theme.mode)
        assertEquals(ColorSource.Seed to ocean, SettingsStore.value.theme.let { it.source to it.seed })
        host.tap("Custom")
        val custom = SettingsStore.value.theme.seed
        host.setValue("Hue", 120f)
        // Moving the hue to 120 keeps the chroma of the custom seed chosen just before.
        assertEquals(ThemeEngine.seedFrom(120f, ThemeEngine.chromaOf(custom)), SettingsStore.value.theme.seed)
        host.tap("Vibrant")
        host.tap("Inter")
        assertEquals("Vibrant", SettingsStore.value.theme.style.label)
        assertEquals("Inter", SettingsStore.value.font.label)
    }

    @Test
    fun infoListsTheBoundCameraCapabilities() {
        HostDevice.install(RuntimeEnvironment.getApplication())
        open { InfoPage(it) }
        // attach and resume start the camera; the loop advances and sleeps for up to 30 s until
        // ready, and the assertion after it fails if ready never came.
        engine.attach(activity, PreviewView(activity))
        engine.resume()
        val end = System.currentTimeMillis() + 30_000
        while (!engine.state.value.ready && System.currentTimeMillis() < end) { host.advance(10); Thread.sleep(10) }
        assertTrue(engine.state.value.ready)
        val caps = engine.state.value.caps
        val dump = host.dump()
        // The camera id and the sensor size, formatted to one decimal, must both appear as text.
        assertTrue(dump, dump.contains("\"${caps.cameraId}\"") && dump.contains("\"${"%.1f MP".format(caps.sensorMp)}\""))
    }

    @Test
    fun backupExportsAndImports() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "lumen-settings.json")
        SettingsStore.photo { it.copy(quality = 70) }
        open { BackupPage() }
        host.tap("Export settings to a file…")
        answer(file)
        // The export is compact JSON, so the number follows the colon with no space.
        assertTrue(file.readText().contains("\"quality\":70"))
        SettingsStore.photo { it.copy(quality = 90) }
        host.tap("Import settings from a file…")
        answer(file)
        assertEquals(70, SettingsStore.value.photo.quality)
        assertTrue(host.dump().contains("Settings imported"))
    }

    @Test
    fun resetAsksThenRestoresTheSection() {
        SettingsStore.photo { it.copy(quality = 70) }
        SettingsStore.video { it.copy(fps = 60) }
        open { BackupPage() }
        host.tap("Reset Photo settings")
        // The first tap only asks; the value changes after confirming Reset, to the default 95,
        // and video keeps 60.
        assertEquals(70, SettingsStore.value.photo.quality)
        host.tap("Reset")
        assertEquals(95, SettingsStore.value.photo.quality)
        assertEquals(60, SettingsStore.value.video.fps)
        assertTrue(host.dump().contains("Done"))
    }

    @Test
    fun presetIsSavedAppliedAndDeleted() {
        SettingsStore.photo { it.copy(quality = 70) }
        open { PresetsPage() }
        host.tap("Save current setup")
        // Fills the field showing Night walk with the name Concert.
        host.setText("Night walk", "Concert")
        host.tap("Save")
        assertEquals("Concert", SettingsStore.value.presets.single().name)
        SettingsStore.photo { it.copy(quality = 90) }
        // Use reapplies the preset saved at quality 70.
        host.tap("Use")
        assertEquals(70, SettingsStore.value.photo.quality)
        host.tap("Delete")
        assertTrue(SettingsStore.value.presets.isEmpty())
    }
}

// Compiled once SettingsScreenRoot.kt, PageContent.kt, LooksPage.kt and
// FilterChipFlow.kt are in the build: they come in with MainActivity and widget/Widgets.kt, which
// reach each other (MainActivity -> SettingsScreen -> Looks page -> widgets refresh -> MainActivity).
// Move this file to src/test/java/com/solnetia/camera/ui/settings/ then.
package com.solnetia.camera.ui.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.camera.view.PreviewView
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

/**
 * Each test must call open before anything else, because host, activity and engine are only set
 * there and stop disposes host after every test.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private lateinit var activity: ComponentActivity
    private lateinit var host: ComposeHost
    private lateinit var engine: CameraEngine
    /**
     * Set only by the leave callback that open hands to SettingsScreen, so it shows whether Back
     * left the whole screen or only a page.
     */
    private var left = false

    @Before
    fun start() {
        // Overwrites whatever an earlier test saved with a settings object that sets only version
        // 5 and leaves every other field at its LumenSettings default.
        SettingsStore.init(RuntimeEnvironment.getApplication())
        SettingsStore.update { LumenSettings(version = 5) }
    }

    @After
    fun stop() = host.dispose()

    /** The settings screen as MainActivity shows it, opened on [page]. */
    private fun open(page: String? = null) {
        // setup drives the activity through create, start and resume before the content is set.
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        engine = CameraEngine(activity)
        // The trailing lambda is the screen's leave callback, and a null page starts on the home
        // list.
        activity.setContent { LumenTheme { SettingsScreen(engine, page) { left = true } } }
        // The !! makes the test fail at once if no Compose host is found for the activity.
        host = ComposeHost.current(activity)!!
    }

    /** Answers the document picker / creator the screen launched last with [file]. */
    private fun answer(file: File) {
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Lets the screen handle the result and write to the store before the test reads it.
        host.idle()
    }

    @Test
    fun everyPageOpensFromHomeAndBackLeaves() {
        open()
        // The dump quotes each node's text, so the quoted title must appear as a whole text and
        // not just inside a longer one.
        for (page in Page.entries) {
            host.tap(page.title)
            assertTrue(page.title, host.dump().contains("\"${page.title}\""))
            host.tap("Back")
            assertTrue(host.dump().contains("\"Settings\""))
        }
        // Back from a page returns to the Settings list and never calls the leave callback, while
        // Back on the home list does.
        assertFalse(left)
        host.tap("Back")
        assertTrue(left)
    }

    @Test
    fun namedPageOpensAndBackGoesHome() {
        // The page named "modes" shows the heading Mode bar, and Back from a page opened by name
        // returns home rather than leaving.
        open("modes")
        assertTrue(host.dump().contains("\"Mode bar\""))
        host.tap("Back")
        assertTrue(host.dump().contains("\"Settings\"") && !left)
    }

    @Test
    fun favouriteLooksKeepTheLatestFour() {
        open("looks")
        val before = SettingsStore.value.look.favourites
        host.tap("Warm")
        // The latest look goes last and the oldest drops off, so [a, b, c, d] before the tap
        // becomes [b, c, d, warm].
        assertEquals(before.drop(1) + "warm", SettingsStore.value.look.favourites)
    }

    @Test
    fun lutImportsFromCubeAndDeletes() {
        val cube = File(RuntimeEnvironment.getApplication().cacheDir, "teal.cube")
        // A size-2 cube has 8 rows; row i holds bits 0, 1 and 2 of i, so i = 5 gives "1 0 1", and
        // the first column changes fastest.
        cube.writeText("TITLE \"Teal\"\nLUT_3D_SIZE 2\n" + List(8) { i -> "${i and 1} ${(i shr 1) and 1} ${(i shr 2) and 1}" }.joinToString("\n"))
        open("looks")
        host.tap("Import .cube LUT")
        answer(cube)
        val luts = SettingsStore.value.look.luts
        assertEquals(1, luts.size)
        // The name is read back from the store, so the check does not depend on how the TITLE line
        // becomes the LUT's name.
        assertTrue(host.dump().contains(luts[0].name))
        host.tap("Delete")
        assertTrue(SettingsStore.value.look.luts.isEmpty())
    }

    @Test
    fun customFilterIsCreatedSavedAndDeleted() {
        open("looks")
        host.tap("New filter")
        // The fields are found by their labels, and warmth is compared below with a 1e-4 tolerance
        // because it is a float.
        host.setText("Name", "Warm")
        host.setValue("Warmth", 0.5f)
        host.tap("Save")
        val spec = SettingsStore.value.look.custom.single()
        assertEquals("Warm", spec.name)
        assertEquals(0.5f, spec.warmth, 1e-4f)
        host.tap("Delete")
        assertTrue(SettingsStore.value.look.custom.isEmpty())
    }

}

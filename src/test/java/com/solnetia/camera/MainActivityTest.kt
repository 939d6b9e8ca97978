/*
 * Drives MainActivity under Robolectric with the host's cameras and checks what the user would
 * see, by reading the Compose screen dump and the values SettingsStore ends up holding. Each test
 * calls launch, which installs HostDevice, sets the permissions, builds the activity through setup
 * and then lets it settle. settle advances the main looper's clock and real time together, so work
 * on the camera's own threads moves on between the looper steps. SettingsStore is one shared
 * object, so defaults resets it before each test, and finish tears down whichever activity the
 * test launched.
 */
package com.solnetia.camera

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.view.KeyEvent
import androidx.compose.ui.platform.ComposeHost
import com.solnetia.camera.data.LaunchMode
import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.Mode
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.data.VolumeAction
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    /**
     * Dumps the Compose tree again on every read, so each assertion sees the screen as it is at
     * that moment; the `!!` fails the test if the activity has no Compose host.
     */
    private val screen get() = ComposeHost.current(activity)!!.dump()

    /**
     * Runs ms / 10 steps of 10 ms each, so the default 300 gives 30 steps; a value below 10 runs
     * no steps at all.
     */
    private fun settle(ms: Long = 300) = repeat((ms / 10).toInt()) {
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS); Thread.sleep(10)
    }

    /**
     * Polls in 50 ms settles for up to 20 s and then simply returns, so a timeout shows up as a
     * failure in the assertion that follows.
     */
    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!cond() && System.currentTimeMillis() < end) settle(50)
    }

    /**
     * HostDevice is installed before the activity is built, so the cameras are already in place
     * when setup runs. When granted is false, only CAMERA is denied explicitly, and RECORD_AUDIO
     * is left ungranted.
     */
    private fun launch(intent: Intent = Intent(app, MainActivity::class.java), granted: Boolean = true) {
        HostDevice.install(app)
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        else shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        settle()
    }

    /** The store is one object for every test in this class: each starts from the defaults. */
    @Before fun defaults() { SettingsStore.init(app); SettingsStore.update { LumenSettings(version = 5) } }

    /**
     * A test that fails before launch never sets controller, so the isInitialized check keeps
     * teardown from throwing on top of that failure.
     */
    @After fun finish() { if (::controller.isInitialized) controller.pause().stop().destroy() }

    @Test
    fun refusedPermissionShowsOnlyThePermissionScreenUntilGranted() {
        launch(granted = false)
        // This is the request the activity made during setup, while the camera permission was
        // denied.
        val req = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.CAMERA in req.requestedPermissions)
        activity.onRequestPermissionsResult(req.requestCode, req.requestedPermissions,
            IntArray(req.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        settle()
        assertTrue(screen, "Allow camera" in screen && "Shutter" !in screen)
        // The grant goes into the shadow before the tap, so the permission state matches the
        // granted answer passed to onRequestPermissionsResult below.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ComposeHost.current(activity)!!.tap("Allow camera")
        val again = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(again.requestCode, again.requestedPermissions,
            IntArray(again.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        settle()
        assertTrue(screen, "Shutter" in screen && "Allow camera" !in screen)
    }

    @Test
    fun freshStartAppliesLaunchModeAndResetsFilterAndExposure() {
        // The stored mode is Night, but the launch setting is Video and preserveFilter is off, so
        // a fresh start is expected to switch to Video and to reset the filter and EV set on the
        // next two lines.
        SettingsStore.update { it.copy(lastMode = Mode.Night, controls = it.controls.copy(launch = LaunchMode.Video, preserveFilter = false)) }
        SettingsStore.look { it.copy(filter = "bw_classic") }
        SettingsStore.pro { it.copy(ev = 2) }
        launch()
        assertEquals(Mode.Video, SettingsStore.value.lastMode)
        assertEquals("none", SettingsStore.value.look.filter)
        assertEquals(0, SettingsStore.value.pro.ev)
        // A recreation (a rotation) releases the old engine: only the new one follows the settings.
        val old = activity.engine
        controller.recreate()
        // The EV change comes after recreate, so only an engine that is still following the store
        // can pick it up.
        SettingsStore.pro { it.copy(ev = 1) }
        settle()
        assertEquals(1, activity.engine.settings.pro.ev)
        assertEquals(0, old.settings.pro.ev)
    }

    @Test
    fun intentsPickModeLensFilterAndDestination() {
        // A plain video-camera action carries no extras, and it is expected to pick Video mode on
        // its own.
        launch(Intent(MediaStore.INTENT_ACTION_VIDEO_CAMERA))
        assertEquals(Mode.Video, SettingsStore.value.lastMode)
        // The "Selfie" mode extra is expected to end up as Photo mode with the front lens, and the
        // filter extra is applied as it is given.
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("mode", "Selfie").putExtra("filter", "warm"))
        assertEquals(Mode.Photo, SettingsStore.value.lastMode)
        assertTrue(SettingsStore.value.lastFront)
        assertEquals("warm", SettingsStore.value.look.filter)
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("dest", "gallery"))
        settle()
        assertTrue(screen, "Favourites" in screen)
        // The gallery was opened with an empty back stack, so back leaves the app.
        assertFalse(activity.goBack())
        // Asking for Night afterwards also switches back from the front lens, as the lastFront
        // assertion checks.
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("mode", "Night"))
        assertEquals(Mode.Night, SettingsStore.value.lastMode)
        assertFalse(SettingsStore.value.lastFront)
        settle()
        assertTrue(screen, "Shutter" in screen)
    }

    @Test
    fun cameraKeyShootsAndVolumeKeysFollowTheSetting() {
        SettingsStore.controls { it.copy(volumeKeys = VolumeAction.Volume) }
        launch()
        val up = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)
        // With volumeKeys set to Volume, onKeyDown returns false, so the key stays with the
        // system's volume handling; with Zoom it returns true and the app consumes it.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, up))
        SettingsStore.controls { it.copy(volumeKeys = VolumeAction.Zoom) }
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, up))
        val state = activity.engine.state
        // The test waits for the engine to report ready before reading the shot count, so the
        // camera key lands on a camera that is running.
        waitFor { state.value.ready }
        val shots = state.value.shots
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_CAMERA, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CAMERA)))
        waitFor { state.value.shots != shots }
        // Checks for exactly one more shot, so a single key press is counted as one capture.
        assertEquals(shots + 1, state.value.shots)
    }
}

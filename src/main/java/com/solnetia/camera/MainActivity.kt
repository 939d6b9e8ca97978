/*
 * Hosts the whole app in one Compose tree. It builds a CameraEngine sized to the screen's aspect
 * ratio, keeps the current destination in Compose state with a hand-kept back stack, and swaps
 * screens through an animated transition that only shows destinations once the camera permission
 * is granted. SettingsStore values drive the launch mode, window flags, volume-key behaviour and
 * haptics. Launch and new intents can set the capture mode, filter and destination, and they clear
 * the back stack when they do. The engine follows the activity lifecycle: it resumes only with
 * permission, pauses on every pause, and is released when the activity is destroyed.
 */
package com.solnetia.camera

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.solnetia.camera.camera.CameraEngine
import com.solnetia.camera.data.Haptics
import com.solnetia.camera.data.LaunchMode
import com.solnetia.camera.data.Mode
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.data.VolumeAction
import com.solnetia.camera.ui.camera.CameraScreen
import com.solnetia.camera.ui.camera.PermissionScreen
import com.solnetia.camera.ui.editor.EditorScreen
import com.solnetia.camera.ui.gallery.GalleryScreen
import com.solnetia.camera.ui.gallery.ViewerScreen
import com.solnetia.camera.ui.settings.SettingsScreen
import com.solnetia.camera.ui.theme.LumenTheme

class MainActivity : ComponentActivity() {

    /**
     * Assigning dest recomposes the AnimatedContent below, which is how navigate, goBack and
     * handleIntent switch screens.
     */
    private var dest: Dest by mutableStateOf(Dest.Camera)
    /**
     * Previous destinations, newest last. This is a plain deque rather than Compose state, so the
     * BackHandler's enabled flag is read again whenever the content recomposes, which every dest
     * assignment triggers.
     */
    val back = ArrayDeque<Dest>()

    /**
     * Assigned in onCreate before setContent, the lifecycle callbacks or the permission result can
     * use it.
     */
    lateinit var engine: CameraEngine

    var hasCamera by mutableStateOf(false)
        private set

    /**
     * The result map is ignored and only CAMERA is checked again, so a denied RECORD_AUDIO or
     * extra permission still lets the camera screen open.
     */
    private val permissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        hasCamera = checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        if (hasCamera) engine.resume()
    }

    /**
     * Extras are appended after CAMERA and RECORD_AUDIO, so requestPermissions(x) asks for three
     * permissions at once.
     */
    fun requestPermissions(vararg extra: String) {
        permissions.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, *extra))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        WindowCompat.setDecorFitsSystemWindows(window, false)

        SettingsStore.init(this)
        engine = CameraEngine(applicationContext).also {
            val dm = resources.displayMetrics
            // Long side over short side, independent of orientation; for example, 2400x1080 or
            // 1080x2400 both give about 2.22.
            it.screenRatio = maxOf(dm.heightPixels, dm.widthPixels).toFloat() /
                    minOf(dm.heightPixels, dm.widthPixels)
        }
        // The engine's haptic requests go through haptic so that the user's Haptics setting is
        // applied.
        engine.onHaptic = { heavy -> haptic(heavy) }

        // Runs only on a fresh start, not on recreation, so resetting the filter and exposure and
        // forcing the launch mode do not undo choices made mid-session.
        if (savedInstanceState == null) {

            val c = SettingsStore.value.controls
            if (!c.preserveFilter) SettingsStore.look { it.copy(filter = "none") }
            if (!c.preserveExposure) SettingsStore.pro { it.copy(ev = 0) }

            // Last keeps whatever mode was stored.
            when (SettingsStore.value.controls.launch) {
                LaunchMode.Photo -> SettingsStore.update { it.copy(lastMode = Mode.Photo) }
                LaunchMode.Video -> SettingsStore.update { it.copy(lastMode = Mode.Video) }
                LaunchMode.Last -> {}
            }

            handleIntent(intent)
        }
        // Checked on every creation. A missing grant triggers an immediate request, and the
        // permission screen offers another attempt.
        hasCamera = checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        if (!hasCamera) requestPermissions()

        setContent {
            LumenTheme {
                BackHandler(enabled = back.isNotEmpty()) { goBack() }
                // Without the camera permission no destination is shown, only the permission screen.
                AnimatedContent(
                    targetState = if (hasCamera) dest else null,
                    transitionSpec = {
                        (fadeIn(tween(220)) + scaleIn(tween(220), initialScale = 0.97f)) togetherWith fadeOut(tween(150))
                    },
                    label = "nav"
                ) { target ->
                    when (target) {
                        null -> PermissionScreen { requestPermissions() }
                        Dest.Camera -> CameraScreen(engine, ::navigate)
                        Dest.Gallery -> GalleryScreen(::navigate) { goBack() }
                        is Dest.Viewer -> ViewerScreen(target.uri, ::navigate) { goBack() }
                        is Dest.Editor -> EditorScreen(target.uri) { goBack() }
                        is Dest.Settings -> SettingsScreen(engine, target.page) { goBack() }
                    }
                }
            }
        }
    }

    /**
     * Pushes the current screen before replacing it, so navigating to the screen already shown
     * still adds a duplicate entry.
     */
    fun navigate(d: Dest) {
        back.addLast(dest)
        dest = d
    }

    /**
     * Returns false on an empty stack. BackHandler is disabled in that case, so the system back
     * behaviour proceeds.
     */
    fun goBack(): Boolean {
        val d = back.removeLastOrNull() ?: return false
        dest = d
        return true
    }

    override fun onPause() { super.onPause(); engine.pause() }
    override fun onResume() { super.onResume(); applyWindow(); if (hasCamera) engine.resume() }
    override fun onDestroy() {
        super.onDestroy()
        // Also on a configuration change: the recreated activity builds its own engine.
        engine.release()
    }

    /**
     * Called from onResume, so view settings changed on the settings screen take effect when the
     * activity returns. BRIGHTNESS_OVERRIDE_NONE hands brightness back to the system.
     */
    fun applyWindow() {
        val v = SettingsStore.value.view
        if (v.keepScreenOn) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.attributes = window.attributes.apply {
            screenBrightness = if (v.maxBrightness) 1f else WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        }
        WindowInsetsControllerCompat(window, window.decorView).apply {
            show(WindowInsetsCompat.Type.systemBars())
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val volume = keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
        val capture = keyCode == KeyEvent.KEYCODE_CAMERA || keyCode == KeyEvent.KEYCODE_FOCUS
        // Keys are intercepted only on the camera screen with permission granted. Everywhere else
        // they fall through to the default handling.
        if (dest == Dest.Camera && hasCamera) {
            if (capture) {
                // The shutter fires once per press, but held-key repeats are still consumed so
                // they do nothing else.
                if (event.repeatCount == 0) engine.shutter()
                return true
            }
            if (volume && SettingsStore.value.controls.volumeKeys != VolumeAction.Volume) {
                // Holding a volume key repeats only for Zoom or Exposure. Any other action fires
                // once per press.
                val repeatOk = SettingsStore.value.controls.volumeKeys == VolumeAction.Zoom ||
                        SettingsStore.value.controls.volumeKeys == VolumeAction.Exposure
                if (event.repeatCount == 0 || repeatOk) engine.onVolumeKey(keyCode == KeyEvent.KEYCODE_VOLUME_UP)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        val volume = keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
        // Matching key-ups are consumed too, so the system does not act on a release whose press
        // was taken over. This check does not test hasCamera.
        if (dest == Dest.Camera && volume && SettingsStore.value.controls.volumeKeys != VolumeAction.Volume) return true
        return super.onKeyUp(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * The intent action sets a mode first; EXTRA_MODE, if present, then overrides it.
     */
    private fun handleIntent(intent: Intent?) {
        intent ?: return
        when (intent.action) {
            MediaStore.INTENT_ACTION_VIDEO_CAMERA -> SettingsStore.update { it.copy(lastMode = Mode.Video) }
            MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA -> SettingsStore.update { it.copy(lastMode = Mode.Photo) }
        }
        // "Selfie" is not a Mode name: it maps to Photo on the front lens. Unknown names are
        // dropped by runCatching, yet any EXTRA_MODE still clears the stack and returns to the
        // camera screen.
        intent.getStringExtra(EXTRA_MODE)?.let { m ->
            if (m == "Selfie") SettingsStore.update { it.copy(lastMode = Mode.Photo, lastFront = true) }
            else runCatching { Mode.valueOf(m) }.getOrNull()?.let { mode ->
                // These modes always start on the back camera; any other keeps the last lens.
                SettingsStore.update {
                    it.copy(
                        lastMode = mode,
                        lastFront = when (m) {
                            "Photo", "Video", "Night" -> false
                            else -> it.lastFront
                        }
                    )
                }
            }
            back.clear(); dest = Dest.Camera
        }
        // The filter string is stored exactly as received.
        intent.getStringExtra(EXTRA_FILTER)?.let { f -> SettingsStore.look { it.copy(filter = f) } }
        // For "viewer", Camera is pushed first, so back from Viewer(null) lands on the camera
        // screen.
        when (intent.getStringExtra(EXTRA_DEST)) {
            "gallery" -> { back.clear(); dest = Dest.Gallery }
            "camera" -> { back.clear(); dest = Dest.Camera }
            "viewer" -> { back.clear(); back.addLast(Dest.Camera); dest = Dest.Viewer(null) }
        }
    }

    /**
     * The Strong setting or a heavy request gives a click, otherwise a tick. With Haptics set to
     * anything but Off or Strong, haptic(false) ticks and haptic(true) clicks. Failures from
     * vibrate are swallowed.
     */
    fun haptic(heavy: Boolean) {
        val h = SettingsStore.value.controls.haptics
        if (h == Haptics.Off) return
        val v = getSystemService(Vibrator::class.java) ?: return
        val effect = if (h == Haptics.Strong || heavy) VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK)
        else VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK)
        runCatching { v.vibrate(effect) }
    }

    /**
     * Intent extra keys read by handleIntent.
     */
    companion object {
        const val EXTRA_MODE = "mode"
        const val EXTRA_FILTER = "filter"
        const val EXTRA_DEST = "dest"
    }
}

/*
 * The camera screen. CameraScreen collects the engine state and the settings, works out the skin,
 * accent, badges, quick-toggle specs and mode strip, keeps the screen's own state (drawer, filters
 * reel, open toggle, modes sheet, zoom slider, focus ring, review) and hands all of it to the body
 * in CameraScreenBody, the viewfinder in CameraScreenViewfinder and the modes sheet in
 * ModesSheetContent. The small composables those pieces call (top icons, recording pill, side
 * buttons, toggles row, toasts, review, aurora) and the gesture handlers live here too.
 * PermissionScreen is shown instead while the camera permission is missing.
 */
@file:JvmName("CameraScreenUi")

package com.solnetia.camera.ui.camera

import android.net.Uri
import android.graphics.Bitmap
import android.view.OrientationEventListener
import androidx.camera.view.PreviewView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AspectRatio
import androidx.compose.material.icons.rounded.BarChart
import androidx.compose.material.icons.rounded.CenterFocusStrong
import androidx.compose.material.icons.rounded.Exposure
import androidx.compose.material.icons.rounded.FilterVintage
import androidx.compose.material.icons.rounded.FlashAuto
import androidx.compose.material.icons.rounded.FlashOff
import androidx.compose.material.icons.rounded.FlashOn
import androidx.compose.material.icons.rounded.Gradient
import androidx.compose.material.icons.rounded.GridOn
import androidx.compose.material.icons.rounded.HdrOn
import androidx.compose.material.icons.rounded.HighQuality
import androidx.compose.material.icons.rounded.Iso
import androidx.compose.material.icons.rounded.Mic
import androidx.compose.material.icons.rounded.MicOff
import androidx.compose.material.icons.rounded.PhotoCamera
import androidx.compose.material.icons.rounded.RawOn
import androidx.compose.material.icons.rounded.ScreenRotation
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material.icons.rounded.Speed
import androidx.compose.material.icons.rounded.Straighten
import androidx.compose.material.icons.rounded.Timer
import androidx.compose.material.icons.rounded.Vibration
import androidx.compose.material.icons.rounded.WbSunny
import androidx.compose.material.icons.rounded.Contrast
import androidx.compose.material.icons.rounded.AutoAwesome
import androidx.compose.material3.Button
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.solnetia.camera.Dest
import com.solnetia.camera.camera.CamState
import com.solnetia.camera.camera.CameraEngine
import com.solnetia.camera.data.Aspect
import com.solnetia.camera.data.CameraSkin
import com.solnetia.camera.data.DoubleTap
import com.solnetia.camera.data.Enhance
import com.solnetia.camera.data.FilterSpec
import com.solnetia.camera.data.Filters
import com.solnetia.camera.data.Flash
import com.solnetia.camera.data.GridType
import com.solnetia.camera.data.HistogramType
import com.solnetia.camera.data.LogCurve
import com.solnetia.camera.data.LookSettings
import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.Mode
import com.solnetia.camera.data.OrientationLock
import com.solnetia.camera.data.PhotoFormat
import com.solnetia.camera.data.ProValues
import com.solnetia.camera.data.QuickToggle
import com.solnetia.camera.data.Review
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.data.Stabilization
import com.solnetia.camera.data.SwipeVertical
import com.solnetia.camera.data.VideoHdr
import com.solnetia.camera.data.VideoRes
import com.solnetia.camera.data.WbMode
import com.solnetia.camera.ui.glass.LocalSeaGlass
import com.solnetia.camera.ui.glass.rememberGlassBackdrop
import com.solnetia.camera.ui.theme.Brand
import com.solnetia.camera.ui.theme.LocalBrand
import com.solnetia.camera.ui.theme.LocalCameraScheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

/** The classic red of the record button when recording does not follow the theme. */
private val RecordRed = Color(0xFFFF3B30)

/** Asks for the camera again; shown while the permission is missing. */
@Composable
fun PermissionScreen(onRequest: () -> Unit) {
    // Everything is centred both ways on a black ground with 32dp padding. The button hands clicks
    // straight to onRequest, so asking for the permission and reacting to the answer are left to
    // the caller.
    Column(
        Modifier.fillMaxSize().background(Color.Black).padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(Icons.Rounded.PhotoCamera, null, Modifier.size(56.dp), tint = Color.White)
        Spacer(Modifier.height(18.dp))
        Text("Lumen needs the camera", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(8.dp))
        Text("Photos and videos stay on your phone.", color = Color.White.copy(alpha = 0.7f), fontSize = 14.sp)
        Spacer(Modifier.height(24.dp))
        Button(onClick = onRequest, content = PermissionButtonLabel.content)
    }
}

/** The camera: viewfinder, bars, controls and sheets for [engine]; [nav] opens other screens. */
@Composable
fun CameraScreen(engine: CameraEngine, nav: (Dest) -> Unit) {
    val ctx = LocalContext.current
    val owner = LocalLifecycleOwner.current
    // st stays a State and is not delegated, so the gesture lambdas and handlers read st.value
    // when they run and see the engine state of that moment, not the one from this composition.
    val st = engine.state.collectAsState()
    val settings by SettingsStore.settings.collectAsState()
    // Falls back to the app's MaterialTheme colours when no camera scheme is provided.
    val scheme = LocalCameraScheme.current ?: MaterialTheme.colorScheme
    // The mode comes from the stored settings, so switching modes goes through SettingsStore and
    // this screen keeps no mode of its own.
    val mode = settings.lastMode
    val video = mode.isVideo
    val recording = st.value.recording != null
    // With tintedControls off the accent is plain white. With accentRecord on the record colour
    // then follows that white accent rather than RecordRed.
    val accent = if (settings.view.tintedControls) scheme.primary else Color.White
    val recordColor = if (settings.view.accentRecord) accent else RecordRed
    val skin = cameraSkin(settings.view.skin, scheme, LocalBrand.current)
    val glassOn = LocalSeaGlass.current.on
    // A fixed colour that is the same on every composition; the body receives it packed as a Long.
    val glassBase = CameraGlassBaseColor()

    // Screen-local UI state, remembered for as long as CameraScreen stays composed. The handlers
    // below and the body write to these holders directly.
    val drawer = remember { mutableStateOf(false) }
    val filtersOpen = remember { mutableStateOf(false) }
    val openToggle = remember { mutableStateOf<QuickToggle?>(null) }
    val modesSheet = remember { mutableStateOf(false) }
    val showZoom = remember { mutableStateOf(false) }
    // A System.nanoTime stamp of the last zoom action; 0 means no zoom has happened yet, and the
    // slider effect below ignores it.
    val zoomUi = remember { mutableLongStateOf(0L) }
    val focusPoint = remember { mutableStateOf<Offset?>(null) }
    val focusStamp = remember { mutableLongStateOf(0L) }
    val locked = remember { mutableStateOf(false) }
    // Stamped on each capture by the shutter animation and passed to the viewfinder as the ripple
    // trigger.
    val ripple = remember { mutableLongStateOf(0L) }
    val pinchBase = remember { mutableFloatStateOf(1f) }
    val evDrag = remember { mutableFloatStateOf(0f) }
    // blink and vfScale are driven by animateShutter through the engine's onShutterFx hook set up
    // below.
    val blink = remember { Animatable(0f) }
    val vfScale = remember { Animatable(1f) }
    val auroraBackdrop = rememberGlassBackdrop()
    val backdrop = rememberGlassBackdrop()
    val uiRot = rememberUiRotation(settings.controls.orientation)
    // Remembered so that one PreviewView lives across recompositions; the engine is bound to this
    // instance.
    val pv = remember { makePreviewView(ctx) }
    val scope = rememberCoroutineScope()

    // Keyed on engine and owner, so a new engine or lifecycle owner disposes the old binding
    // through attachPreview's result and binds pv again.
    DisposableEffect(engine, owner) { attachPreview(engine, owner, pv, this) }
    // Installs the engine's shutter hook for as long as this engine is shown; the returned result
    // is run when the effect leaves or the engine changes.
    DisposableEffect(engine) { attachShutterEffect(engine, scope, blink, vfScale, ripple) }
    // Each zoom action stamps zoomUi; the slider shows and hides 2.5 s after the last stamp.
    LaunchedEffect(zoomUi.longValue) {
        // The initial stamp of 0 is not a zoom, so the slider stays hidden at start.
        if (zoomUi.longValue == 0L) return@LaunchedEffect
        // Each new stamp restarts this effect and cancels the pending delay, so the slider hides
        // only 2.5 s after the last zoom step.
        showZoom.value = true
        delay(2500)
        showZoom.value = false
    }

    val density = LocalDensity.current
    val filters = Filters.all(settings.look)
    // VfGestures is rebuilt on every composition with lambdas over the current settings, filters
    // and density. rememberUpdatedState lets a long-lived gesture detector read the newest set
    // without being restarted.
    val gestures = rememberUpdatedState(
        VfGestures(
            onTap = { point -> handleTapToFocus(settings, engine, focusPoint, locked, openToggle, drawer, focusStamp, filtersOpen, point) },
            onDoubleTap = { handleDoubleTap(settings, engine, st.value) },
            onLongPress = { point -> lockFocus(engine, focusPoint, locked, focusStamp, point) },
            onPinch = { scale, start -> applyPinchZoom(engine, st.value, pinchBase, zoomUi, scale, start) },
            onSwipe = { drag -> handleSwipe(density, settings, filters, engine, drag) },
            onVerticalDrag = when (settings.controls.swipeVertical) {
                // Only Exposure and Zoom get a vertical drag handler; for any other choice it is
                // null, and a vertical SwitchCamera is handled by handleSwipe when the gesture
                // ends.
                SwipeVertical.Exposure -> { dy -> handleExposureSwipe(density, evDrag, st.value, dy) }
                SwipeVertical.Zoom -> { dy -> applyDragZoom(engine, st.value, zoomUi, dy) }
                else -> null
            },
        ),
    )

    // Video modes use their own toggle list, so photo and video drawers can differ.
    val toggleList = if (video) settings.controls.videoToggles else settings.controls.quickToggles
    // Each toggle is paired with a spec built fresh from the current settings and st.value, so
    // labels, options and active tints follow every change.
    val toggles = toggleList.map { Pair(it, toggleSpec(it, settings, st.value, video, nav)) }
    // Null when Flash is not among the toggles in use.
    val flashToggle = toggles.firstOrNull { it.first == QuickToggle.Flash }
    val pinned = settings.controls.pinnedModes
    // The pinned modes, plus the current mode at the end when it is not pinned: pinned [Photo,
    // Video] with mode Night gives [Photo, Video, Night].
    val strip = if (mode in pinned) pinned else pinned + mode

    // Built as a value here and passed into the body, which places it; the argument order is
    // positional and must match CameraScreenViewfinder's.
    val viewfinder = CameraScreenViewfinder(
        vfScale, skin, settings, backdrop, blink, accent, engine, gestures, mode, video, glassOn, recording,
        recordColor, pv, ripple, focusPoint, focusStamp, locked, st, filtersOpen, showZoom, zoomUi, uiRot,
    )
    Box(Modifier.fillMaxSize()) {
        // Colours go in as packed Longs and the screen's MutableStates as MutableState<Any?>.
        // Whatever the body writes into them must keep the type they were created with, such as a
        // Boolean for drawer or a QuickToggle or null for openToggle.
        CameraScreenBody(
            skin, auroraBackdrop, viewfinder, settings, glassOn, glassBase.value.toLong(), backdrop, recording,
            flashToggle, st, engine, mode, recordColor.value.toLong(), accent.value.toLong(),
            uiRot, drawer as MutableState<Any?>, filtersOpen as MutableState<Any?>, openToggle as MutableState<Any?>,
            cameraBadges(settings, mode), { d: Any? -> nav(d as Dest) }, viewfinderRatio(settings, mode, engine.screenRatio),
            toggles, strip, modesSheet as MutableState<Any?>, video,
        ).invoke(currentComposer, 0)
    }
    // The modes sheet sits outside the Box and shows while modesSheet is true; dismissing it
    // writes false through setModesSheetOpen.
    if (modesSheet.value) {
        // With glass on, the sheet panel becomes 85 % opaque so the backdrop shows through.
        ModalBottomSheet(
            onDismissRequest = { setModesSheetOpen(modesSheet, false) },
            containerColor = if (glassOn) skin.panel.copy(alpha = 0.85f) else skin.panel,
        ) {
            // Every Mode entry is listed, not only the pinned strip.
            ModesSheetContent(
                Mode.entries, mode, accent.value.toLong(), glassOn, skin, settings, nav, engine, modesSheet as MutableState<Any?>,
            ).invoke(this, currentComposer, 0)
        }
    }
}

/** Colours of the camera chrome for the chosen skin, from the camera's dark scheme and brand. */
private fun cameraSkin(skin: CameraSkin, scheme: ColorScheme, brand: Brand): Skin = when (skin) {
    // Classic uses fixed blacks and greys and ignores the theme and brand.
    CameraSkin.Classic -> Skin(Color.Black, Color(0xFF1C1C1E), Color(0xFF2C2C2E), glass = false, aurora = false)
    CameraSkin.Tinted -> Skin(scheme.surfaceContainerLowest, scheme.surfaceContainerHigh, scheme.secondaryContainer, glass = false, aurora = false)
    // Aurora takes its background from the brand's deep colour and is the only skin with aurora
    // set.
    CameraSkin.Aurora -> Skin(brand.deep, scheme.surfaceContainerHigh, scheme.secondaryContainer, glass = false, aurora = true)
    // Glass uses translucent white panels over black and is the only skin with glass set.
    CameraSkin.Glass -> Skin(Color.Black, Color.White.copy(alpha = 0.16f), Color.White.copy(alpha = 0.24f), glass = true, aurora = false)
}

/** Width over height of the viewfinder for the aspect in use; video is always 9:16. */
private fun viewfinderRatio(s: LumenSettings, mode: Mode, screenRatio: Float): Float = when {
    // Video uses 9:16 whatever photo aspect is stored.
    mode.isVideo -> 9f / 16f
    else -> when (s.photo.aspect) {
        // Ratios are the short side over the long side, so 4:3 gives 0.75 and 16:9 gives 0.5625.
        Aspect.R4_3 -> 3f / 4f
        Aspect.R16_9 -> 9f / 16f
        Aspect.R1_1 -> 1f
        // The inverse of engine.screenRatio: a ratio of 2.0 gives 0.5.
        Aspect.Full -> 1f / screenRatio
    }
}

/** Short status labels for the top bar: format, HDR, timer, video resolution and profile. */
private fun cameraBadges(s: LumenSettings, mode: Mode): List<String> = buildList {
    // Video badges and photo badges never mix; which set is shown depends on the mode alone.
    if (mode.isVideo) {
        // Any HDR choice other than SDR shows its own label.
        if (s.video.hdr != VideoHdr.Sdr) add(s.video.hdr.label)
        if (s.video.flatProfile) add("LOG")
    } else {
        // Both RAW formats show the same RAW badge.
        if (s.photo.format == PhotoFormat.Raw || s.photo.format == PhotoFormat.RawJpeg) add("RAW")
        if (s.photo.enhance == Enhance.Hdr) add("HDR")
        // A timer of 3 gives "3s"; 0 shows nothing.
        if (s.photo.timer > 0) add("${s.photo.timer}s")
    }
}

/** Rotation of icons and labels in degrees: the locked orientation, or the device's when Auto. */
@Composable
private fun rememberUiRotation(lock: OrientationLock): State<Float> {
    val ctx = LocalContext.current
    // The last snapped device rotation, written by the orientation listener.
    var device by remember { mutableStateOf(0f) }
    // Keyed on the context and the lock, so changing the lock removes the old listener and sets
    // the state up again.
    DisposableEffect(ctx, lock) {
        val listener = object : OrientationEventListener(ctx) {
            override fun onOrientationChanged(o: Int) {
                // The device lying flat reports unknown; the icons then keep their last rotation.
                if (o == ORIENTATION_UNKNOWN) return
                // Snap to the nearest quarter turn; the icons turn against the device.
                val q = ((o + 45) / 90) % 4
                // Quarters 1 and 2 give -90 and -180; quarter 3 gives -270 + 360 = 90, so the
                // animation from 0 turns a quarter rather than three quarters.
                device = if (q == 0) 0f else -(q * 90f) + if (q == 3) 360f else 0f
            }
        }
        // The listener is enabled only in Auto and only when the sensor can report orientation;
        // otherwise device stays at 0.
        if (lock == OrientationLock.Auto && listener.canDetectOrientation()) listener.enable()
        onDispose { listener.disable() }
    }
    // A locked orientation wins over the sensor: a rotation of 1 gives -90. A null rotation falls
    // back to the device value.
    val target = lock.rotation?.let { it * -90f } ?: device
    // Each new target is animated over 300 ms, and callers read the current angle from the
    // returned State.
    return animateFloatAsState(target, tween(300), label = "uiRot")
}

/** Binds the preview to the engine for the owner's lifecycle; detaches when it leaves. */
internal fun attachPreview(engine: CameraEngine, owner: LifecycleOwner, pv: PreviewView, scope: DisposableEffectScope): DisposableEffectResult {
    // The engine gets the lifecycle owner and the PreviewView; the returned result detaches the
    // engine when the effect ends.
    engine.attach(owner, pv)
    return EngineDetachDispose(engine)
}

/** Lets the engine play the chosen shutter animation on each capture. */
internal fun attachShutterEffect(
    engine: CameraEngine,
    scope: CoroutineScope,
    blink: Animatable<Float, AnimationVector1D>,
    vfScale: Animatable<Float, AnimationVector1D>,
    ripple: MutableLongState,
): DisposableEffectResult {
    // Each capture launches the animation in the screen's coroutine scope, which ends when the
    // screen leaves. SettingsStore.value is read at capture time, so a changed shutter setting
    // applies from the next shot.
    engine.onShutterFx = { scope.launch { animateShutter(SettingsStore.value, blink, vfScale, ripple) } }
    return ShutterFxDispose(engine)
}

/**
 * A tap first closes whatever panel is open; otherwise it shoots when tap-to-shoot is on, or moves
 * the focus ring there and focuses.
 */
internal fun handleTapToFocus(
    settings: LumenSettings, engine: CameraEngine, focusPoint: MutableState<Offset?>,
    locked: MutableState<Boolean>, openToggle: MutableState<QuickToggle?>, drawer: MutableState<Boolean>,
    focusStamp: MutableLongState, filtersOpen: MutableState<Boolean>, point: Offset,
) {
    // A tap while a toggle, the drawer or the filters reel is open only closes them all; it
    // neither focuses nor shoots.
    if (openToggle.value != null || drawer.value || filtersOpen.value) {
        openToggle.value = null; drawer.value = false; filtersOpen.value = false
        return
    }
    focusPoint.value = point
    // A new stamp on every tap, so a second tap at the same point still counts as new.
    focusStamp.longValue = System.nanoTime()
    // A plain tap ends any lock set by a long press.
    locked.value = false
    engine.focusAt(point.x, point.y, false)
    // Tap-to-shoot still focuses at the point first, then fires the shutter.
    if (settings.controls.tapToShoot) engine.shutter()
}

/** A long press focuses there and holds focus and exposure until the next tap. */
private fun lockFocus(
    engine: CameraEngine, focusPoint: MutableState<Offset?>, locked: MutableState<Boolean>,
    focusStamp: MutableLongState, point: Offset,
) {
    focusPoint.value = point
    focusStamp.longValue = System.nanoTime()
    // Marks the lock for the UI; engine.focusAt is told to hold with true.
    locked.value = true
    engine.focusAt(point.x, point.y, true)
}

/** Double tap: what the Controls setting picks. */
internal fun handleDoubleTap(settings: LumenSettings, engine: CameraEngine, st: CamState) {
    when (settings.controls.doubleTap) {
        DoubleTap.SwitchCamera -> engine.flip()
        // Below 1.95 it jumps to 2x, capped at maxZoom; otherwise it returns to 1x. A zoom of 1
        // goes to 2, and a zoom of 1.98 counts as already 2x and goes back to 1.
        DoubleTap.Zoom2x -> engine.setZoom(if (st.zoom < 1.95f) 2f.coerceAtMost(st.maxZoom) else 1f)
        DoubleTap.Shutter -> engine.shutter()
        DoubleTap.None -> {}
    }
}

/**
 * Pinch: the engine zoom follows the scale from the pinch start, within the lens's range; each
 * step stamps zoomUi so the slider shows.
 */
internal fun applyPinchZoom(engine: CameraEngine, st: CamState, base: MutableFloatState, zoomUi: MutableLongState, scale: Float, start: Boolean) {
    // The zoom at the pinch start is the base, and scale multiplies it: a start at 2x with a scale
    // of 1.5 asks for 3x, clamped to the lens range.
    if (start) base.floatValue = st.zoom
    engine.setZoom((base.floatValue * scale).coerceIn(st.minZoom, st.maxZoom))
    // Stamping shows the zoom slider and restarts its hide timer.
    zoomUi.longValue = System.nanoTime()
}

/** Vertical drag as zoom: dragging up by a screen-third doubles the zoom. */
private fun applyDragZoom(engine: CameraEngine, st: CamState, zoomUi: MutableLongState, dy: Float) {
    // Each drag event scales the current zoom: dy of -60 px multiplies it by 1.1, and +60 px by
    // 0.9, always clamped to the lens range.
    engine.setZoom((st.zoom * (1f - dy / 600f)).coerceIn(st.minZoom, st.maxZoom))
    zoomUi.longValue = System.nanoTime()
}

/**
 * A swipe that ends the gesture: sideways changes the filter (when swiping filters is on; left
 * gives the next one), vertical switches camera when that is the vertical action. Shorter than
 * 48dp does nothing.
 */
internal fun handleSwipe(density: Density, settings: LumenSettings, items: List<FilterSpec>, engine: CameraEngine, drag: Offset) {
    // 48dp converted to pixels for this screen's density.
    val min = with(density) { 48.dp.toPx() }
    // The larger axis decides; equal movement goes to the vertical branch.
    if (abs(drag.x) > abs(drag.y)) {
        // The empty-list check also keeps the mod below from dividing by zero.
        if (!settings.controls.swipeFilters || abs(drag.x) < min || items.isEmpty()) return
        // An id that is not in the list, such as a deleted look, counts as index 0.
        val at = items.indexOfFirst { it.id == settings.look.filter }.coerceAtLeast(0)
        // mod wraps both ways: with 6 items, a right swipe from 0 gives (-1).mod(6) = 5, and a
        // left swipe from 5 gives 0.
        val next = (at + if (drag.x < 0) 1 else -1).mod(items.size)
        // The new filter is stored through SettingsStore, and the screen follows it from the
        // collected settings.
        SettingsStore.look { withFilterAt(items, next, it) }
    } else if (abs(drag.y) >= min && settings.controls.swipeVertical == SwipeVertical.SwitchCamera) {
        engine.flip()
    }
}

/**
 * Only the filter id changes; index must be within items.
 */
internal fun withFilterAt(items: List<FilterSpec>, index: Int, look: LookSettings): LookSettings =
    look.copy(filter = items[index].id)

/** Vertical drag as exposure: every 40dp up raises EV by one step, down lowers it. */
internal fun handleExposureSwipe(density: Density, acc: MutableFloatState, st: CamState, dy: Float) {
    // One EV step per 40dp of drag, measured in pixels.
    val step = with(density) { 40.dp.toPx() }
    // Up is negative dy, so subtracting makes an upward drag grow the count.
    acc.floatValue -= dy
    // toInt cuts toward zero, so partial steps wait in acc in either direction.
    val n = (acc.floatValue / step).toInt()
    if (n != 0) {
        // Whole steps are taken out and the rest stays: with a step of 100 px, a total of 250 px
        // up applies 2 steps and keeps 50 px, also for the next drag.
        acc.floatValue -= n * step
        // addEvStep clamps the new EV to the lens's range, so steps past the end are lost.
        SettingsStore.pro { addEvStep(n, st, it) }
    }
}

/** EV moved by [n] steps, kept within the lens's range. */
internal fun addEvStep(n: Int, st: CamState, pro: ProValues): ProValues =
    pro.copy(ev = (pro.ev + n).coerceIn(st.caps.evRange.lower, st.caps.evRange.upper))

/** The EV index shown as stops, e.g. "+0.7 EV". */
internal fun formatEvLabel(st: CamState, ev: Float): String = String.format("%+.1f EV", ev * st.caps.evStep)

/** The focus ring's 0..10 slider position for an EV index, and back. */
internal fun evToStep(ev: Int, r: android.util.Range<Int>): Int =
    if (r.upper <= r.lower) 5 else ((ev - r.lower) * 10f / (r.upper - r.lower)).roundToInt()

/**
 * The inverse of evToStep: in -12..12, step 5 gives -12 + 12 = 0, and step 7 gives -12 + 16.8,
 * rounded to 17, which is 5. An empty range gives 0.
 */
internal fun stepToEv(step: Int, r: android.util.Range<Int>): Int =
    if (r.upper <= r.lower) 0 else r.lower + (step * (r.upper - r.lower) / 10f).roundToInt()

/**
 * Typed MutableState<in Boolean> so both a Boolean state and the MutableState<Any?> the sheets
 * receive can be passed.
 */
internal fun setModesSheetOpen(sheet: MutableState<in Boolean>, open: Boolean) {
    sheet.value = open
}

/**
 * Any new non-zero stamp restarts CameraScreen's zoom effect, showing the slider for another 2.5
 * s.
 */
internal fun setZoomUiTime(zoomUi: MutableLongState, t: Long) {
    zoomUi.longValue = t
}

/**
 * Throws ClassCastException when the state holds anything other than a CamState.
 */
internal fun readUiState(st: State<*>): CamState = st.value as CamState

/** Opens the settings home. */
internal fun navigateToSettings(nav: (Dest) -> Unit) = nav(Dest.Settings())

/** What a quick toggle shows and does, from the current settings and the lens's capabilities. */
private fun toggleSpec(t: QuickToggle, s: LumenSettings, st: CamState, video: Boolean, nav: (Dest) -> Unit): ToggleSpec {
    val caps = st.caps
    val label = t.label
    return when (t) {
        QuickToggle.Flash -> {
            // Video offers only Off and Torch; photo offers every Flash value. Off and Auto have
            // their own icons, and any other value shows FlashOn.
            val options = if (video) listOf(Flash.Off, Flash.Torch) else Flash.entries
            val icon = when (s.photo.flash) { Flash.Off -> Icons.Rounded.FlashOff; Flash.Auto -> Icons.Rounded.FlashAuto; else -> Icons.Rounded.FlashOn }
            ToggleSpec(icon, label, s.photo.flash != Flash.Off,
                options.map { f -> Opt(f.label, s.photo.flash == f) { SettingsStore.photo { it.copy(flash = f) } } })
        }
        // A fixed set of 0, 3, 5 and 10 seconds, with 0 labelled Off; the badge shows only while a
        // timer is set.
        QuickToggle.Timer -> ToggleSpec(Icons.Rounded.Timer, label, s.photo.timer > 0,
            listOf(0, 3, 5, 10).map { n -> Opt(if (n == 0) "Off" else "${n}s", s.photo.timer == n) { SettingsStore.photo { it.copy(timer = n) } } },
            badge = if (s.photo.timer > 0) "${s.photo.timer}s" else null)
        // 4:3 counts as the default, so any other aspect marks the toggle active.
        QuickToggle.Aspect -> ToggleSpec(Icons.Rounded.AspectRatio, label, s.photo.aspect != Aspect.R4_3,
            Aspect.entries.map { a -> Opt(a.label, s.photo.aspect == a) { SettingsStore.photo { it.copy(aspect = a) } } },
            badge = s.photo.aspect.label)
        QuickToggle.Enhance -> ToggleSpec(Icons.Rounded.AutoAwesome, label, s.photo.enhance != Enhance.Off,
            Enhance.entries.map { e -> Opt(e.label, s.photo.enhance == e) { SettingsStore.photo { it.copy(enhance = e) } } })
        // Only formats the lens reports in caps.formats are offered, in enum order.
        QuickToggle.Format -> ToggleSpec(Icons.Rounded.RawOn, label, s.photo.format != PhotoFormat.Jpeg,
            PhotoFormat.entries.filter(caps.formats::contains).map { f -> Opt(f.label, s.photo.format == f) { SettingsStore.photo { it.copy(format = f) } } })
        QuickToggle.Grid -> ToggleSpec(Icons.Rounded.GridOn, label, s.view.grid != GridType.None,
            GridType.entries.map { g -> Opt(g.label, s.view.grid == g) { SettingsStore.view { it.copy(grid = g) } } })
        // A null options list with an onClick makes the toggle act at once instead of opening
        // choices.
        QuickToggle.Level -> ToggleSpec(Icons.Rounded.Straighten, label, s.view.level, null,
            onClick = { SettingsStore.view { it.copy(level = !it.level) } })
        QuickToggle.Histogram -> ToggleSpec(Icons.Rounded.BarChart, label, s.view.histogram != HistogramType.Off,
            HistogramType.entries.map { h -> Opt(h.label, s.view.histogram == h) { SettingsStore.view { it.copy(histogram = h) } } })
        QuickToggle.Peaking -> ToggleSpec(Icons.Rounded.CenterFocusStrong, label, s.view.peaking, null,
            onClick = { SettingsStore.view { it.copy(peaking = !it.peaking) } })
        QuickToggle.Zebras -> ToggleSpec(Icons.Rounded.Gradient, label, s.view.zebras, null,
            onClick = { SettingsStore.view { it.copy(zebras = !it.zebras) } })
        // Resolutions come from the lens for the current HDR mode, then from its SDR list, then
        // from every VideoRes entry.
        QuickToggle.Resolution -> if (video) {
            val res = caps.videoRes[s.video.hdr] ?: caps.videoRes[VideoHdr.Sdr] ?: VideoRes.entries
            ToggleSpec(Icons.Rounded.HighQuality, label, true,
                res.map { r -> Opt(r.label, s.video.res == r) { SettingsStore.video { it.copy(res = r) } } }, badge = s.video.res.short)
        } else {
            // 0 megapixels counts as the default; any other count marks the toggle active.
            ToggleSpec(Icons.Rounded.HighQuality, label, s.photo.megapixels != 0,
                megapixelOptions(caps, s.photo.aspect).map { n -> Opt(megapixelLabel(n, caps), s.photo.megapixels == n) { SettingsStore.photo { it.copy(megapixels = n) } } })
        }
        // 30 fps counts as the default; only the rates in caps.fps are offered.
        QuickToggle.VideoFps -> ToggleSpec(Icons.Rounded.Speed, label, s.video.fps != 30,
            caps.fps.map { f -> Opt("$f fps", s.video.fps == f) { SettingsStore.video { it.copy(fps = f) } } }, badge = "${s.video.fps}")
        QuickToggle.HorizonLock -> ToggleSpec(Icons.Rounded.Straighten, label, s.video.horizonLock, null,
            onClick = { SettingsStore.video { it.copy(horizonLock = !it.horizonLock) } })
        QuickToggle.Stabilization -> ToggleSpec(Icons.Rounded.Vibration, label, s.video.stabilization != Stabilization.Off,
            Stabilization.entries.map { v -> Opt(v.label, s.video.stabilization == v) { SettingsStore.video { it.copy(stabilization = v) } } })
        // SDR is always offered; other HDR modes only when the lens lists resolutions for them.
        QuickToggle.Hdr -> ToggleSpec(Icons.Rounded.HdrOn, label, s.video.hdr != VideoHdr.Sdr,
            VideoHdr.entries.filter { it == VideoHdr.Sdr || it in caps.videoRes.keys }
                .map { h -> Opt(h.label, s.video.hdr == h) { SettingsStore.video { it.copy(hdr = h) } } })
        // Active while audio is off; the icon shows whether audio is on.
        QuickToggle.Mute -> ToggleSpec(if (s.video.audio) Icons.Rounded.Mic else Icons.Rounded.MicOff, label, !s.video.audio, null,
            onClick = { SettingsStore.video { it.copy(audio = !it.audio) } })
        QuickToggle.Settings -> ToggleSpec(Icons.Rounded.Settings, label, false, null, onClick = { navigateToSettings(nav) })
        // 0 (Auto) first, then the steps inside the lens's ISO range; with no range reported,
        // contains gives null, which is not false, so every step is offered.
        QuickToggle.Iso -> ToggleSpec(Icons.Rounded.Iso, label, s.pro.iso != 0,
            (listOf(0) + ISO_STEPS.filter { caps.isoRange?.contains(it) != false })
                .map { v -> Opt(if (v == 0) "Auto" else "$v", s.pro.iso == v) { SettingsStore.pro { it.copy(iso = v) } } })
        // No options and the special "ev" tag; the badge drops the suffix, so "+0.7 EV" shows as
        // "+0.7".
        QuickToggle.Exposure -> ToggleSpec(Icons.Rounded.Exposure, label, s.pro.ev != 0, null, special = "ev",
            badge = if (s.pro.ev != 0) formatEvLabel(st, s.pro.ev.toFloat()).removeSuffix(" EV") else null)
        // In video, "Off" plus one entry per curve; a curve reads as selected only while the flat
        // profile is on.
        QuickToggle.Log -> if (video) {
            ToggleSpec(Icons.Rounded.Contrast, label, s.video.flatProfile,
                listOf(Opt("Off", !s.video.flatProfile) { SettingsStore.video { it.copy(flatProfile = false) } }) +
                    LogCurve.entries.map { c -> Opt(c.label, s.video.flatProfile && s.video.logCurve == c) { SettingsStore.video { it.copy(flatProfile = true, logCurve = c) } } })
        } else {
            // In photo, LOG is a plain on/off switch.
            ToggleSpec(Icons.Rounded.Contrast, label, s.photo.log, null, onClick = { SettingsStore.photo { it.copy(log = !it.log) } })
        }
        // The special "filters" tag with no options; active for any filter other than "none".
        QuickToggle.Filters -> ToggleSpec(Icons.Rounded.FilterVintage, label, s.look.filter != "none", null, special = "filters")
        QuickToggle.Orientation -> ToggleSpec(Icons.Rounded.ScreenRotation, label, s.controls.orientation != OrientationLock.Auto,
            OrientationLock.entries.map { o -> Opt(o.label, s.controls.orientation == o) { SettingsStore.controls { it.copy(orientation = o) } } })
        // Kelvin is offered only where the lens supports manual white balance.
        QuickToggle.WhiteBalance -> ToggleSpec(Icons.Rounded.WbSunny, label, s.pro.wb != WbMode.Auto,
            WbMode.entries.filter { it != WbMode.Kelvin || caps.manualWb }.map { w -> Opt(w.label, s.pro.wb == w) { SettingsStore.pro { it.copy(wb = w) } } })
    }
}

/** Manual ISO values offered where the lens allows them; 0 (Auto) is added in front. */
internal val ISO_STEPS = listOf(50, 100, 200, 400, 800, 1600, 3200, 6400)

/** Slowly drifting colour blobs behind the Aurora skin, from the brand colours. */
@Composable
fun AuroraBackground() {
    val brand = LocalBrand.current
    val t = rememberInfiniteTransition(label = "aurora")
    // The phase runs from 0 to 1 in 14 s and back again, so the blobs drift to and fro without a
    // jump.
    val phase by t.animateFloat(0f, 1f, infiniteRepeatable(tween(14000, easing = LinearEasing), RepeatMode.Reverse), label = "phase")
    Canvas(Modifier.fillMaxSize()) { drawAuroraBlobs(brand, phase, this) }
}

internal fun drawAuroraBlobs(brand: Brand, phase: Float, d: DrawScope) {
    val w = d.size.width
    val h = d.size.height
    // Each blob is a circle filled with a radial gradient from 55 % alpha at its centre to
    // transparent at its radius r, so it has no hard edge.
    fun blob(c: Color, x: Float, y: Float, r: Float) = d.drawCircle(
        Brush.radialGradient(listOf(c.copy(alpha = 0.55f), Color.Transparent), Offset(x, y), r), r, Offset(x, y),
    )
    // The vivid blob sits low and moves from 0.2 to 0.5 of the width, with a radius of the whole
    // width.
    blob(brand.vivid, w * (0.2f + 0.3f * phase), h * 0.85f, w)
    // The sky blob sits high and moves the other way, from 0.9 to 0.5 of the width.
    blob(brand.sky, w * (0.9f - 0.4f * phase), h * 0.15f, w * 0.8f)
    // The ice blob stays centred and only drifts from 0.45 to 0.55 of the height.
    blob(brand.ice, w * 0.5f, h * (0.45f + 0.1f * phase), w * 0.5f)
}

/** A top-bar icon button; [active] tints it with [accent]. */
@Composable
fun TopIcon(
    icon: ImageVector, label: String, active: Boolean, accent: Color, rotation: Float,
    modifier: Modifier = Modifier, onClick: () -> Unit,
) {
    // Clipping before clickable keeps the touch feedback inside the 40dp circle.
    Box(
        modifier.size(40.dp).clip(CircleShape).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // rotation turns only the glyph, so the button keeps its place while the icon follows the
        // device.
        Icon(icon, label, Modifier.size(22.dp).rotate(rotation), tint = if (active) accent else Color.White)
    }
}

/** Recording time, file size and audio level while recording; the dot blinks while paused. */
@Composable
fun RecPill(durationNs: Long, paused: Boolean, bytes: Long, audioLevel: Float?, mode: Mode, recordColor: Color) {
    // Whole seconds, cut down: 125.7 s gives "02:05"; past 99 minutes the minutes simply take more
    // digits.
    val secs = durationNs / 1_000_000_000L
    val time = "%02d:%02d".format(secs / 60, secs % 60)
    Row(
        Modifier.clip(CircleShape).background(Color.Black.copy(alpha = 0.5f)).padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The dot turns white while paused and uses the record colour otherwise.
        Box(Modifier.size(8.dp).clip(CircleShape).background(if (paused) Color.White else recordColor))
        Text(if (paused) "$time  Paused" else time, color = Color.White, fontSize = 14.sp, fontFamily = FontFamily.Monospace)
        // Timelapse shows no file size.
        if (mode != Mode.Timelapse) Text(com.solnetia.camera.camera.Media.human(bytes), color = Color.White.copy(alpha = 0.7f), fontSize = 12.sp)
        // The level is clamped to 0..1 and gives a bar from 4 to 28dp wide: 0.5 gives 16dp. A null
        // level shows no bar.
        if (audioLevel != null) Box(Modifier.size(width = (4 + 24 * audioLevel.coerceIn(0f, 1f)).dp, height = 4.dp).clip(CircleShape).background(recordColor))
    }
}

/** A round button beside the shutter. */
@Composable
fun SideButton(icon: ImageVector, desc: String, rotation: Float, tint: Color, onClick: () -> Unit) {
    // Clipped before the background and the click so that both stay round.
    Box(
        Modifier.size(54.dp).clip(CircleShape).background(tint).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, desc, Modifier.size(26.dp).rotate(rotation), tint = Color.White)
    }
}

/** [SideButton] as compiled-form callers pass it: the tint as a packed colour, then the composer. */
@Composable
fun SideButton(icon: ImageVector, desc: String, rotation: Float, tint: Long, onClick: () -> Unit, composer: Composer, changed: Int) =
    SideButton(icon, desc, rotation, Color(tint.toULong()), onClick)

/** The quick toggles in the open drawer: icon, label and badge, tinted while active. */
@Composable
fun ControlsRow(
    toggles: List<Pair<QuickToggle, ToggleSpec>>, skin: Skin, accent: Color, uiRot: Float,
    onClick: (QuickToggle, ToggleSpec) -> Unit,
) {
    // A horizontal lazy row, so long toggle lists scroll instead of squeezing.
    LazyRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // Each item is the toggle and its spec; a click passes both on.
        items(toggles) { (t, spec) ->
            Column(
                Modifier.clip(RoundedCornerShape(12.dp)).clickable { onClick(t, spec) }.padding(horizontal = 8.dp, vertical = 2.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box(contentAlignment = Alignment.TopEnd) {
                    // Only the icon turns with uiRot; the label below stays upright.
                    Icon(spec.icon, spec.label, Modifier.size(24.dp).rotate(uiRot), tint = if (spec.active) accent else Color.White)
                    // The badge is drawn over the icon's top-end corner in the accent colour.
                    spec.badge?.let { Text(it, color = accent, fontSize = 8.sp, fontWeight = FontWeight.Bold) }
                }
                // Labels are held to one line so every item keeps the same height.
                Text(spec.label, color = Color.White.copy(alpha = 0.7f), fontSize = 9.sp, maxLines = 1)
            }
        }
    }
}

/** After a photo, shows it full screen for 1 or 3 s, as the Review setting says. */
@Composable
fun ReviewOverlay(shots: Int, lastUri: Uri?, lastIsVideo: Boolean, review: Review) {
    val ctx = LocalContext.current
    val bitmap = remember { mutableStateOf<Bitmap?>(null) }
    // The shot count at the first composition, kept so a count that is already there is not
    // reviewed.
    val first = remember { mutableStateOf(shots) }
    LaunchedEffect(shots) {
        // The count at the first composition is not a new shot.
        if (shots == first.value || review == Review.Thumbnail || lastIsVideo || lastUri == null) return@LaunchedEffect
        // Shows whatever loadReviewMedia returns; the overlay stays hidden while that is null.
        bitmap.value = loadReviewMedia(ctx, lastUri)
        // Long shows the picture for 3 s, any other setting for 1 s. A new shot meanwhile restarts
        // the effect with the new picture.
        delay(if (review == Review.Long) 3000 else 1000)
        bitmap.value = null
    }
    // Visible while a bitmap is loaded; the content reads the same bitmap state.
    AnimatedVisibility(bitmap.value != null, enter = fadeIn(), exit = fadeOut(), content = ReviewOverlayContent(bitmap))
}

/** The engine's message for 2.5 s; a new [id] shows it again even when the text repeats. */
@Composable
fun MessageToast(message: String?, id: Long) {
    var shown by remember { mutableStateOf<String?>(null) }
    // Keyed on id alone, so a new id restarts the 2.5 s even for the same text, and a new text
    // with the same id does not.
    LaunchedEffect(id) {
        if (message == null) return@LaunchedEffect
        shown = message
        delay(2500)
        shown = null
    }
    // The toast sits 220dp above the bottom edge, centred.
    Box(Modifier.fillMaxSize().padding(bottom = 220.dp), contentAlignment = Alignment.BottomCenter) {
        AnimatedVisibility(shown != null, enter = fadeIn(), exit = fadeOut()) { Toast(shown ?: "") }
    }
}

@Composable
private fun Toast(text: String) {
    // A dark pill at 65 % opacity so the text reads over any picture.
    Text(
        text,
        Modifier.clip(CircleShape).background(Color.Black.copy(alpha = 0.65f)).padding(horizontal = 16.dp, vertical = 8.dp),
        color = Color.White, fontSize = 14.sp,
    )
}

/** Which engine makes the picture: the phone's extension, or Lumen's own multi-frame stacking. */
@Composable
fun EngineBadge(mode: Mode, ext: Int, settings: LumenSettings, effectOn: Boolean) {
    // The first case that holds wins: a non-zero extension first, then a multi-frame mode, then a
    // live look.
    val text = when {
        ext != 0 -> "${mode.label} · phone"
        mode.multiFrame -> "${mode.label} · Lumen"
        // A live look counts only while the effect is on and a filter other than "none" is chosen;
        // in every other case nothing is drawn.
        effectOn && settings.look.filter != "none" -> "Live look"
        else -> return
    }
    Text(
        text.uppercase(),
        Modifier.clip(CircleShape).background(Color.Black.copy(alpha = 0.45f)).padding(horizontal = 10.dp, vertical = 3.dp),
        color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 0.8.sp,
    )
}

/** A ring that spreads from the centre once per [time] stamp. */
@Composable
fun RippleFx(time: Long, accent: Color) {
    // Progress from 0 to 1 over one ring.
    val p = remember { Animatable(0f) }
    // Each new stamp starts the ring again from 0; the first composition also plays it once.
    LaunchedEffect(time) {
        p.snapTo(0f)
        p.animateTo(1f, tween(450))
    }
    // Nothing is drawn once the ring has finished.
    if (p.value >= 1f) return
    Canvas(Modifier.fillMaxSize()) {
        // The radius grows to 0.6 of the shorter side as the alpha falls to 0: halfway, the radius
        // is 0.3 of it at alpha 0.5.
        drawCircle(accent.copy(alpha = 1f - p.value), radius = size.minDimension * 0.6f * p.value, style = Stroke(width = 3.dp.toPx()))
    }
}

/** The filter's name in the middle of the frame for a moment after it changes. */
@Composable
fun BoxScope.FilterNameToast(id: String, name: String, enabled: Boolean) {
    var shown by remember { mutableStateOf<String?>(null) }
    // The filter id at the first composition, so opening the screen does not announce the current
    // filter.
    val first = remember { mutableStateOf(id) }
    LaunchedEffect(id) {
        // No toast while disabled or for that first id.
        if (!enabled || id == first.value) return@LaunchedEffect
        // Clearing the first id lets a later return to the starting filter show its name too.
        first.value = ""
        shown = name
        // The name stays for 1.2 s; a new id meanwhile restarts the effect with the new name.
        delay(1200)
        shown = null
    }
    // Centred in the enclosing Box, which BoxScope provides.
    AnimatedVisibility(shown != null, Modifier.align(Alignment.Center), enter = fadeIn(), exit = fadeOut()) {
        Text(shown ?: "", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** The filters reel over the viewfinder: [FilterStripContent] in the reel's slot. */
@Composable
fun androidx.compose.animation.AnimatedVisibilityScope.FiltersReelOverlay(engine: CameraEngine, settings: LumenSettings, accent: Color) =
    FilterStripContent(engine, settings, accent.value.toLong()).invoke(this, currentComposer, 0)

/** The Pro pills over the viewfinder: [ProPanelContent] in their slot. */
@Composable
fun androidx.compose.animation.AnimatedVisibilityScope.ProPillOverlays(engine: CameraEngine, settings: LumenSettings, accent: Color, st: State<CamState>) =
    ProPanelContent(engine, settings, accent.value.toLong(), st).invoke(this, currentComposer, 0)

/** The zoom slider over the viewfinder: [ZoomSliderContent] in its slot. */
@Composable
fun androidx.compose.animation.AnimatedVisibilityScope.ZoomSlider(accent: Color, engine: CameraEngine, st: State<CamState>, zoomUi: MutableLongState) =
    ZoomSliderContent(accent.value.toLong(), engine, st, zoomUi).invoke(this, currentComposer, 0)

/** The timer countdown in the middle of the frame: [CountdownContent] in its slot. */
@Composable
fun androidx.compose.animation.AnimatedVisibilityScope.CountdownOverlay(engine: CameraEngine, st: State<CamState>) =
    CountdownContent(engine, st).invoke(this, currentComposer, 0)

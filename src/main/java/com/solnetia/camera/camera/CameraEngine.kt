/*
 * Drives the camera for the camera screen. It follows the settings (fed in through
 * SettingsCollector), binds preview, still capture, recording and analysis for the chosen lens and
 * mode, and rebinds whenever the BindKey of the settings changes. Photos are captured to a file and
 * published through Media; multi-frame modes capture a burst and merge it with Stacker, reporting
 * progress in CamState.busy; recordings go straight to MediaStore. Everything the screen shows is
 * published as StateFlows: the camera state, the histogram of the analysed frames, the level from
 * the motion sensor, the readout and the recording stats. Public calls come from the main thread.
 */
package com.solnetia.camera.camera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.RggbChannelVector
import android.hardware.camera2.params.TonemapCurve
import android.media.MediaActionSound
import android.net.Uri
import android.provider.MediaStore
import android.util.Range
import android.util.Rational
import android.util.Size
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.camera2.interop.Camera2Interop
import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.Camera
import androidx.camera.core.CameraEffect
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.ZoomState
import androidx.camera.extensions.ExtensionsManager
import androidx.camera.video.MediaStoreOutputOptions
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.lifecycle.LifecycleOwner
import com.solnetia.camera.data.Antibanding
import com.solnetia.camera.data.Aspect
import com.solnetia.camera.data.Bitrate
import com.solnetia.camera.data.CapturePriority
import com.solnetia.camera.data.Enhance
import com.solnetia.camera.data.Filters
import com.solnetia.camera.data.Flash
import com.solnetia.camera.data.HistogramType
import com.solnetia.camera.data.HoldShutter
import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.Mode
import com.solnetia.camera.data.Proc
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.data.Stabilization
import com.solnetia.camera.data.VideoHdr
import com.solnetia.camera.data.VolumeAction
import com.solnetia.camera.data.WatermarkPos
import com.solnetia.camera.data.WbMode
import com.solnetia.camera.data.ZoomChips
import com.solnetia.camera.gl.DrawExtras
import com.solnetia.camera.gl.Histogram
import com.solnetia.camera.gl.ImageGl
import com.solnetia.camera.gl.LiveGl
import com.solnetia.camera.widget.Widgets
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import androidx.camera.lifecycle.ProcessCameraProvider
import Y.ResolutionKey
import java.io.File
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin
import kotlin.math.ln
import kotlin.math.pow
import androidx.camera.view.PreviewView

/**
 * The engine binds nothing until attach has supplied an owner and a view and resume has run;
 * whichever of the two calls comes second starts the bind. After release its coroutine scope is
 * cancelled and its analysis thread shut down, so coroutines it would start no longer run.
 */
class CameraEngine(context: Context) {
    /**
     * The application context is kept instead of the one passed in, so the engine holds no
     * activity while views come and go.
     */
    val ctx: Context = context.applicationContext

    /** The settings the engine works with; replaced by every onSettings. */
    var settings: LumenSettings = SettingsStore.value
        /**
         * Only onSettings replaces it; key, bind and applyControls read this copy, and each
         * capture coroutine takes its own snapshot when it starts, so a settings change during a
         * capture does not mix two sets of settings in one photo.
         */
        private set

    /** Long side over short side of the screen, for the Full aspect. */
    var screenRatio: Float = 16f / 9f
    /**
     * Called with true when a recording starts or stops and with false on each shutter press; by
     * default it does nothing.
     */
    var onHaptic: (Boolean) -> Unit = {}
    /**
     * Runs first in each shutter feedback, before the haptic and the sound; null skips it.
     */
    var onShutterFx: (() -> Unit)? = null

    /**
     * Every change goes through update, which copies the whole CamState, so callbacks that each
     * touch different fields do not drop one another's writes.
     */
    private val _state = MutableStateFlow(CamState())
    val state: StateFlow<CamState> = _state.asStateFlow()
    /**
     * Null means nothing to show; applyControls sets it back to null when the histogram setting is
     * Off, and pushHistogram stops replacing it.
     */
    private val _histogram = MutableStateFlow<Histogram?>(null)
    val histogram: StateFlow<Histogram?> = _histogram.asStateFlow()
    /** Tilt in degrees against the capture rotation, and that rotation (0..3 quarter turns). */
    private val _level = MutableStateFlow(0f to 0)
    val level: StateFlow<Pair<Float, Int>> = _level.asStateFlow()
    /**
     * Replaced on every completed preview frame by frameResults, whether the exposure is auto or
     * manual.
     */
    private val _readout = MutableStateFlow(Readout())
    val readout: StateFlow<Readout> = _readout.asStateFlow()
    /**
     * Replaced on each Status event of a recording and reset to an empty RecState when the
     * recording finalizes.
     */
    private val _recStats = MutableStateFlow(RecState())
    val recStats: StateFlow<RecState> = _recStats.asStateFlow()

    /**
     * With a SupervisorJob, a bind or capture coroutine that fails does not cancel the settings
     * collector or the other coroutines. Main.immediate runs a launched block at once when already
     * on the main thread, up to its first suspension.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Capture results, recording events, effect errors and the sound trigger's shutter are all run
     * through this executor, which keeps the engine's fields on the main thread.
     */
    private val main = ctx.mainExecutor
    /** The GPU effect's processor, made when an effect is first bound. */
    private val fx by lazy { LiveGl() }
    /**
     * One daemon thread, so frames are analysed one at a time and this thread does not keep the
     * process alive.
     */
    private val analysisExecutor = Executors.newSingleThreadExecutor { r -> Thread(r, "LumenAnalysis").apply { isDaemon = true } }

    /**
     * Made by the first bind and kept; the extensions manager is made at the same moment from it.
     */
    private var provider: ProcessCameraProvider? = null
    private var extensions: ExtensionsManager? = null
    /**
     * Filled by bind the first time each camera id is bound and reused by later binds of that
     * camera.
     */
    private val capsCache = HashMap<String, Caps>()
    private var owner: LifecycleOwner? = null
    private var view: PreviewView? = null
    private var camera: Camera? = null
    private var imageCapture: ImageCapture? = null
    private var videoCapture: VideoCapture<Recorder>? = null
    /**
     * The key of the last successful bind. It is null after unbind or a failed bind, which never
     * equals key(), so onSettings rebinds; selectLens checks it to see whether anything is bound.
     */
    private var boundKey: BindKey? = null
    /**
     * Not cleared by unbind, so preserve-zoom compares against the camera bound last, even across
     * a pause.
     */
    private var boundLensId: String? = null
    /**
     * Each bind cancels the one before, and unbind cancels it too, so only the latest bind can
     * update the state.
     */
    private var bindJob: Job? = null
    /** The lens picked on the zoom chips; null means the main lens of the facing in the settings. */
    private var chosenLens: Lens? = null

    /**
     * Non-null while a recording runs from the engine's point of view. stopRecording clears it
     * before stopping, and applyControls reads it for the torch and the AE and AWB locks.
     */
    private var recording: Recording? = null
    /**
     * Set only by the Pause and Resume events, so pauseResume acts on the state the recorder has
     * confirmed.
     */
    private var recPaused = false
    /**
     * Whether the running recording has audio enabled; copied into every RecState built from its
     * events.
     */
    private var recAudio = false
    /**
     * True for a recording started from a photo mode by a hold or the volume key; holdEnd stops
     * only such a recording.
     */
    private var quickVideo = false
    private var countdownJob: Job? = null
    private var burstJob: Job? = null
    /**
     * True between resume and pause; attach binds and onSettings rebinds only while it is set.
     */
    private var resumed = false

    /**
     * The angle arrives in radians and is turned into degrees for the level. With horizon lock on,
     * the effect is redrawn on each reading so the frame follows the tilt, and both outputs get
     * the new rotation for their next captures.
     */
    private val motion = Motion(ctx) { angle, rotation, _, _ ->
        _level.value = Math.toDegrees(angle.toDouble()).toFloat() to rotation
        if (settings.video.horizonLock) showEffect()
        // Quarter turns are Surface.ROTATION_0..270 by value.
        imageCapture?.targetRotation = rotation
        videoCapture?.targetRotation = rotation
    }
    /**
     * Started and stopped by applySensors with the geotag setting; capturePhoto attaches its last
     * location.
     */
    private val geo = Geo(ctx)
    /**
     * The threshold is read through a lambda each time, so a changed setting applies without a
     * restart; the trigger's shutter is posted to the main executor.
     */
    private val soundTrigger = SoundTrigger(ctx, { settings.controls.soundThreshold }) { main.execute { shutter() } }
    /**
     * Made and loaded on first use, so nothing is loaded unless a shutter sound plays.
     */
    private val shutterSound by lazy { MediaActionSound().apply { load(MediaActionSound.SHUTTER_CLICK) } }
    /**
     * Added with observeForever after each successful bind and removed in unbind, so zoom and its
     * limits in CamState follow the camera.
     */
    private val zoomObserver = FunctionObserver<ZoomState> { z ->
        _state.update { it.copy(zoom = z.zoomRatio, minZoom = z.minZoomRatio, maxZoom = z.maxZoomRatio) }
    }
    /**
     * The torch flag in CamState is true only when the reported torch state equals 1.
     */
    private val torchObserver = FunctionObserver<Int> { t -> _state.update { it.copy(torch = t == 1) } }
    /** The camera's last auto exposure, which a manual ISO or shutter alone keeps the light of. */
    @Volatile private var metered = Readout()
    /** What the camera reports for its frames: the readout, and the metered exposure while AE runs. */
    private val frameResults = object : CameraCaptureSession.CaptureCallback() {
        // Called for each completed preview frame, on the thread the session delivers callbacks
        // on, which is why metered is volatile.
        override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
            // Keys the result lacks read as 0, so the readout always has all five values.
            val r = Readout(result.get(CaptureResult.SENSOR_SENSITIVITY) ?: 0, result.get(CaptureResult.SENSOR_EXPOSURE_TIME) ?: 0L,
                result.get(CaptureResult.LENS_FOCUS_DISTANCE) ?: 0f, result.get(CaptureResult.LENS_APERTURE) ?: 0f, result.get(CaptureResult.LENS_FOCAL_LENGTH) ?: 0f)
            _readout.value = r
            // Frames taken with AE off are left out, so metered keeps the last automatic exposure
            // for working out the other half of a one-sided manual setting.
            if (result.get(CaptureResult.CONTROL_AE_MODE) == CaptureResult.CONTROL_AE_MODE_OFF) return
            // Before the first auto frame metered.iso is 0, so requestOptions had no light to work
            // from and skipped a lone manual ISO or shutter; the first real metering reapplies the
            // controls on the main thread to take it up.
            val first = metered.iso == 0
            metered = r
            if (first) main.execute { applyControls() }
        }
    }

    init {
        // For the engine's whole life, settings changes arrive through this collector; it stops
        // when release cancels the scope.
        scope.launch { SettingsStore.settings.collect(SettingsCollector(this@CameraEngine)) }
    }

    // ---- Lifecycle ----

    /** Shows the camera in [view], bound to [owner]'s lifecycle. */
    fun attach(owner: LifecycleOwner, view: PreviewView) {
        this.owner = owner
        this.view = view
        // Binding needs both a view and a resumed engine; if not yet resumed, resume binds later.
        if (resumed) bind()
    }

    fun detach() {
        // Unbinds before forgetting owner and view, so the camera does not keep drawing into a
        // view that is going away.
        unbind()
        owner = null
        view = null
    }

    fun resume() {
        // Set before anything else, so the applySensors and bind calls below see the engine as
        // resumed.
        resumed = true
        motion.start()
        applySensors()
        scope.launch {
            // The latest saved item is loaded on the IO dispatcher; any exception becomes null, so
            // a failed gallery query never stops resume.
            val item = withContext(Dispatchers.IO) { runCatching { loadLatestItem() }.getOrNull() }
            val thumb = item?.let { withContext(Dispatchers.IO) { loadLatestThumb(it) } }
            // Only a found item touches the state, so with an empty gallery the last-shot fields
            // keep their earlier values.
            if (item != null) _state.update { it.copy(lastUri = item.uri, lastThumb = thumb, lastIsVideo = item.isVideo) }
        }
        // Without an attached owner nothing is bound now; attach binds later.
        if (owner != null) bind()
    }

    fun pause() {
        // Cleared first, then the countdown, any burst or quick video, and the recording are
        // stopped before the sensors and the camera, so no capture starts on a camera that is
        // being unbound.
        resumed = false
        cancelCountdown()
        holdEnd()
        stopRecording()
        motion.stop()
        geo.stop()
        soundTrigger.stop()
        unbind()
    }

    fun release() {
        // Pauses first, so recording, sensors and binding are all stopped before the scope and the
        // analysis thread go.
        pause()
        scope.cancel()
        analysisExecutor.shutdown()
    }

    fun onSettings(s: LumenSettings) {
        val old = settings
        settings = s
        // A forced orientation from the settings is passed to motion on every change, even while
        // paused.
        motion.forced = s.controls.orientation.rotation
        if (resumed) applySensors()
        val p = provider
        // The lens list is rebuilt here only when the chip style changes and a provider exists;
        // before the first bind, bind builds the list itself.
        if (p != null && old.view.zoomChips != s.view.zoomChips) {
            _state.update { it.copy(lenses = Devices.lenses(p, s.view.zoomChips == ZoomChips.Steps)) }
        }
        // A change of facing drops the chip choice, so currentLens falls back to the main lens of
        // the new facing.
        if (old.lastFront != s.lastFront) chosenLens = null
        // Rebinds only when attached, resumed and the BindKey differs; any other change goes
        // through applyControls, which does nothing without a bound camera.
        if (owner != null && resumed && key() != boundKey) bind() else applyControls()
    }

    private fun applySensors() {
        val s = settings
        // The trigger is started or stopped on each call, following the setting.
        if (s.controls.soundShutter) soundTrigger.start() else soundTrigger.stop()
        if (s.photo.geotag) geo.start() else geo.stop()
    }

    // ---- Binding ----

    private fun currentLens(lenses: List<Lens> = _state.value.lenses): Lens? {
        val front = settings.lastFront
        // The chosen lens counts only while its facing matches and it is still listed. Otherwise
        // it takes the 1x lens of that facing, then any lens of it, then the first lens of all;
        // null only for an empty list.
        return chosenLens?.takeIf { it.front == front && it in lenses }
            ?: lenses.firstOrNull { it.front == front && it.ratio == 1f }
            ?: lenses.firstOrNull { it.front == front }
            ?: lenses.firstOrNull()
    }

    /** The still size for the aspect and megapixel settings: 0 the largest, below 0 the sensor's full mode, else the nearest count. */
    private fun photoSize(caps: Caps): Size? {
        val p = settings.photo
        // Full counts as wide only for a screen longer than 1.6: 16:9 (1.78) uses the 16:9 sizes,
        // 3:2 (1.5) the 4:3 ones.
        val wide = p.aspect == Aspect.R16_9 || (p.aspect == Aspect.Full && screenRatio > 1.6f)
        // If the wanted list is empty, both lists are joined, 4:3 first, so the first entry is
        // still a 4:3 size where one exists.
        val list = (if (wide) caps.photoSizes169 else caps.photoSizes43).ifEmpty { caps.photoSizes43 + caps.photoSizes169 }
        return when {
            // With no full-sensor size it falls back to the first entry of the list, as 0 does.
            p.megapixels < 0 -> caps.maxResSizes.firstOrNull() ?: list.firstOrNull()
            // For a count such as 12, a list holding 4000x3000 (12.0) and 3264x2448 (7.99) gives
            // 4000x3000, the smallest distance from 12.
            p.megapixels == 0 -> list.firstOrNull()
            else -> list.minByOrNull { abs(it.width.toLong() * it.height / 1_000_000f - p.megapixels) }
        }
    }

    private fun key(): BindKey {
        val s = settings
        // The caps come from state, so they are those of the lens bound last; bind stores the new
        // lens's caps before it calls key.
        val caps = _state.value.caps
        val lens = currentLens()
        val size = photoSize(caps)
        val front = lens?.front ?: s.lastFront
        val video = s.lastMode.isVideo
        // Every field here that changes gives a different key and so a rebind from onSettings; a
        // setting outside the key reaches the camera only through applyControls. The size field
        // falls back to the stored size setting when photoSize finds none.
        return BindKey(
            s.lastMode, lens?.cameraId ?: "", s.photo.aspect, size?.let { "${it.width}x${it.height}" } ?: s.photo.size,
            s.photo.format, s.photo.priority, s.photo.enhance, s.photo.preferLumenNight,
            s.video.res, s.video.fps, s.video.hdr, s.video.stabilization, s.video.bitrate, s.video.audioSource.source,
            s.video.slowMoFps, s.video.slowMoRes, s.photo.mirrorFront, s.video.mirrorFront,
            flashScreen = front && (s.photo.flash == Flash.On || s.photo.flash == Flash.Auto),
            // Stills and recording bound together: photos while recording, or a quick video held from a photo mode.
            photoRec = if (video) s.video.photoWhileRecording else s.controls.holdShutter == HoldShutter.QuickVideo || s.controls.volumeKeys == VolumeAction.Record,
            // The GPU effect: a look, the overlays, or in video LOG (where the camera can't take its curve, or
            // for view assist), the horizon lock or Cinematic's bars.
            gpu = !Filters.isIdentity(Filters.find(s.look, s.look.filter), s.look.strength) || s.view.zebras || s.view.peaking ||
                video && (s.video.flatProfile && (!caps.toneCurve || s.video.viewAssist) || s.video.horizonLock || s.lastMode == Mode.Cinematic && s.video.cinematicBars),
        )
    }

    /** The camera extension a mode asks for (CameraX extension modes), 0 for none. */
    private fun extensionFor(s: LumenSettings): Int = when {
        // Portrait is checked first and wins over the enhance setting; Night takes its extension
        // unless preferLumenNight is set.
        s.lastMode == Mode.Portrait -> 1
        s.lastMode == Mode.Night && !s.photo.preferLumenNight -> 3
        // Video and multi-frame modes get no extension even when an enhance option is set, because
        // this case comes before the enhance cases.
        s.lastMode.isVideo || s.lastMode.multiFrame -> 0
        s.photo.enhance == Enhance.Hdr -> 2
        s.photo.enhance == Enhance.Retouch -> 4
        s.photo.enhance == Enhance.Auto -> 5
        else -> 0
    }

    private fun bind() {
        // Without an owner or a view there is nothing to bind to, and no job is started.
        val owner = owner ?: return
        val pv = view ?: return
        bindJob?.cancel()
        bindJob = scope.launch {
            // The binding flag is cleared on every way out: success, the failure catch, or unbind.
            _state.update { it.copy(binding = true) }
            try {
                // The first bind makes the provider and the extensions manager and stores both;
                // later binds reuse them.
                val p = provider ?: ProcessCameraProvider.getInstance(ctx).also {
                    provider = it
                    extensions = ExtensionsManager.getInstance(ctx, it)
                }
                val lenses = Devices.lenses(p, settings.view.zoomChips == ZoomChips.Steps)
                // Having no lens at all raises an error that the catch below turns into an error
                // state.
                val lens = currentLens(lenses) ?: error("No camera found")
                // If no camera info has the lens's id, first throws, and this too ends in the
                // error state.
                val info = p.delegate.availableCameraInfos.first { Devices.id(it) == lens.cameraId }
                val caps = capsCache.getOrPut(lens.cameraId) { Devices.caps(p, extensions, info) }
                _state.update {
                    // High-speed rates are listed only when the lens has high-speed sizes: the
                    // distinct upper bounds of 120 or more, so ranges 30-30, 30-120 and 240-240
                    // give 120 and 240.
                    it.copy(lenses = lenses, lens = lens, caps = caps,
                        highSpeedFps = if (caps.highSpeedRes.isEmpty()) emptyList() else caps.aeFpsRanges.map { r -> r.upper }.filter { f -> f >= 120 }.distinct())
                }
                // Computed after the state holds the new lenses and caps, since key reads both
                // from the state.
                val key = key()
                // Preserve-zoom keeps the zoom through a rebind on the same camera (a mode switch).
                val keptZoom = _state.value.zoom.takeIf { settings.controls.preserveZoom && boundLensId == lens.cameraId }
                // The mode's extension is used only when the lens offers it; otherwise the first
                // attempt is already plain.
                val ext = extensionFor(settings).takeIf { it in caps.extensions } ?: 0
                // From the fullest binding down to a safe one: extension, GPU look, analysis.
                val tries = listOf(BindAttempt(ext, key.gpu, true, false), BindAttempt(0, key.gpu, true, false), BindAttempt(0, false, false, true)).distinct()
                var failure: Throwable? = null
                for (t in tries) {
                    // A failed attempt's error is kept and the next attempt runs; if all fail, the
                    // last error is the one reported.
                    val ok = runCatching { bindWith(p, owner, pv, lens, caps, key, t) }.onFailure { failure = it }.isSuccess
                    if (!ok) continue
                    boundKey = key
                    boundLensId = lens.cameraId
                    // The state records which extension and whether the effect actually bound,
                    // which may be less than asked for.
                    _state.update { it.copy(ready = true, error = null, ext = t.ext, effectOn = t.fx, binding = false) }
                    // bindWith has just set camera on this path, so it is not null here.
                    val cam = camera!!
                    cam.cameraInfo.zoomState.observeForever(zoomObserver)
                    cam.cameraInfo.torchState.observeForever(torchObserver)
                    // In Macro with macroZoom, a 1x lens starts at 2x; otherwise the lens starts
                    // at its own zoom unless a kept zoom applies.
                    val zoom = keptZoom ?: if (settings.lastMode == Mode.Macro && settings.photo.macroZoom && lens.zoom == 1f) 2f else lens.zoom
                    cam.cameraControl.setZoomRatio(zoom)
                    // The controls are reapplied after every bind, since a new binding starts
                    // without the manual request options.
                    applyControls()
                    return@launch
                }
                // Reached only when every attempt failed; the fallback message covers an empty
                // attempt list.
                throw failure ?: IllegalStateException("Camera unavailable")
            } catch (e: CancellationException) {
                // Cancellation is rethrown, so a bind cancelled by a newer bind or by unbind does
                // not write an error over the state.
                throw e
            } catch (e: Exception) {
                // Clearing the key makes the next onSettings while attached and resumed try a
                // rebind.
                boundKey = null
                _state.update { it.copy(ready = false, error = e.message ?: "Camera unavailable", binding = false) }
            }
        }
    }

    private fun bindWith(p: ProcessCameraProvider, owner: LifecycleOwner, pv: PreviewView, lens: Lens, caps: Caps, key: BindKey, t: BindAttempt) {
        // Each attempt starts with nothing bound, so a failed attempt leaves no use cases behind.
        p.unbindAll()
        val s = settings
        val base = Devices.selectorFor(lens.cameraId)
        // ext is non-zero only when bind found the extension in caps.extensions, and the manager
        // was made with the provider.
        val selector = if (t.ext != 0) extensions!!.getExtensionEnabledCameraSelector(base, t.ext) else base
        val video = key.mode.isVideo
        // The same still size is the target for both the preview and the still capture.
        val size = photoSize(caps)
        val cases = mutableListOf<UseCase>()
        cases += Preview.Builder().apply {
            size?.let { setTargetResolution(it) }
            val stab = when {
                // Stabilization is off for stills and when switched off. Enhanced uses preview
                // stabilization where the lens has it, otherwise standard video stabilization
                // where offered; null leaves the option unset.
                !video || s.video.stabilization == Stabilization.Off -> CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_OFF
                s.video.stabilization == Stabilization.Enhanced && caps.previewStab -> CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_PREVIEW_STABILIZATION
                caps.videoStab -> CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_ON
                else -> null
            }
            // Only the preview carries the session callback, so the readout and the metering come
            // from preview frames.
            Camera2Interop.Extender(this).setSessionCaptureCallback(frameResults)
                .apply { stab?.let { setCaptureRequestOption(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, it) } }
        }.build().also { it.setSurfaceProvider(pv.surfaceProvider) }
        // Stills are bound in photo modes, and in video modes only with photoRec; otherwise
        // imageCapture is null and snapPhoto does nothing.
        imageCapture = if (!video || key.photoRec) ImageCapture.Builder().apply {
            size?.let { setTargetResolution(it) }
            setJpegQuality(s.photo.quality)
            setCaptureMode(when (s.photo.priority) {
                CapturePriority.Quality -> ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY
                CapturePriority.Speed -> ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY
                // Zero shutter lag is asked for only when the lens supports it; otherwise the
                // minimum-latency mode is used.
                CapturePriority.Zsl -> if (caps.zsl) ImageCapture.CAPTURE_MODE_ZERO_SHUTTER_LAG else ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY
            })
            setFlashMode(flashMode(key, caps))
            // The rotation at build time; the motion callback keeps it current afterwards.
            setTargetRotation(motion.rotation)
        }.build().also { ic ->
            when (s.photo.aspect) {
                Aspect.R1_1 -> ic.setCropAspectRatio(Rational(1, 1))
                // Full crops stills to the screen's shape, short side first: a screen ratio of 2.0
                // gives 1000:2000.
                Aspect.Full -> ic.setCropAspectRatio(Rational(1000, (1000 * screenRatio).toInt()))
                else -> {}
            }
            // The screen flash object is installed only when the key asks for a screen flash.
            if (key.flashScreen) ic.screenFlash = screenFlash
            cases += ic
        } else null
        videoCapture = if (video || key.photoRec) {
            val res = if (key.mode == Mode.SlowMo) s.video.slowMoRes else s.video.res
            val offered = caps.videoRes[s.video.hdr] ?: caps.videoRes[VideoHdr.Sdr] ?: emptyList()
            // Takes the wanted size if offered, else the last offered entry with a lower ordinal,
            // else the first offered, else the wanted size. The offered list comes from the chosen
            // HDR mode, or from SDR when that mode has none.
            val pick = res.takeIf { it in offered } ?: offered.lastOrNull { it.ordinal < res.ordinal } ?: offered.firstOrNull() ?: res
            // The pick is matched to a ResolutionKey by ordinal, so the two enums must list their
            // sizes in the same order.
            val q = ResolutionKey.entries[pick.ordinal]
            // Auto leaves the encoder's own rate; the others scale about 0.1 bit per pixel per frame.
            val rate = if (s.video.bitrate == Bitrate.Auto) 0
            else (q.size.width * q.size.height * s.video.fps * 0.1f * s.video.bitrate.factor).toInt()
            // With a rate factor of 1, a 1920x1080 quality at 30 fps gives 1920·1080·30·0.1 =
            // 6,220,800 bits per second; Auto passes 0.
            VideoCapture.withOutput(Recorder.Builder().setQualitySelector(QualitySelector.from(q)).setTargetVideoEncodingBitRate(rate).build())
                .also { it.targetRotation = motion.rotation; cases += it }
        } else null
        // Only attempts with analysis bind the histogram analyzer; the last-resort attempt drops
        // it, so no histogram is made then.
        if (t.analysis) cases += ImageAnalysis.Builder().build().also { it.setAnalyzer(analysisExecutor, ::pushHistogram) }
        val group = UseCaseGroup.Builder().apply {
            cases.forEach { addUseCase(it) }
            // The effect draws the preview, and the recording too when looks apply to video.
            val targets = CameraEffect.PREVIEW or if (videoCapture != null && s.look.applyToVideo) CameraEffect.VIDEO_CAPTURE else 0
            // The effect target is a bit mask: the preview alone, or the preview and the recording
            // when looks apply to video and video is bound. Effect errors are posted to the main
            // thread as messages.
            if (t.fx) addEffect(object : CameraEffect(targets, fx.executor, fx, { e -> main.execute { message(e.message ?: "Effect failed") } }) {})
        }.build()
        // If binding throws, the exception reaches the runCatching in bind, which moves on to the
        // next attempt.
        camera = p.bindToLifecycle(owner, selector, group)
    }

    private fun flashMode(key: BindKey, caps: Caps): Int = when {
        // The screen flash comes before the check for a flash unit, since it needs none.
        key.flashScreen -> ImageCapture.FLASH_MODE_SCREEN
        // Without a flash unit, On and Auto both end up off.
        !caps.flash -> ImageCapture.FLASH_MODE_OFF
        settings.photo.flash == Flash.On -> ImageCapture.FLASH_MODE_ON
        settings.photo.flash == Flash.Auto -> ImageCapture.FLASH_MODE_AUTO
        else -> ImageCapture.FLASH_MODE_OFF
    }

    /** The front camera's flash: the screen lights up, and the capture waits for it. */
    private val screenFlash = object : ImageCapture.ScreenFlash {
        override fun apply(expirationTimeMillis: Long, listener: ImageCapture.ScreenFlashListener) {
            // The flag lets the screen light up; screenFlashDelay then runs on the engine scope
            // with the listener.
            _state.update { it.copy(screenFlash = true) }
            scope.launch { screenFlashDelay(listener) }
        }

        // Called when the capture is done with the flash, which turns the screen light off.
        override fun clear() = _state.update { it.copy(screenFlash = false) }
    }

    /** Settings that need no rebinding: exposure, torch, flash mode, the manual controls. */
    private fun applyControls() {
        // Nothing is bound while paused, so changes wait for the next bind, which calls this
        // again.
        val cam = camera ?: return
        val s = settings
        val caps = _state.value.caps
        // The exposure index is clamped to the lens range; control calls that throw are ignored,
        // so one failing control does not stop the rest.
        runCatching { cam.cameraControl.setExposureCompensationIndex(s.pro.ev.coerceIn(caps.evRange.lower, caps.evRange.upper)) }
        if (caps.flash) {
            // The torch is lit for Flash.Torch in photo modes, or during a recording with
            // torch-while-recording; it is only touched on lenses with a flash unit.
            val torch = (s.photo.flash == Flash.Torch && !s.lastMode.isVideo) || (recording != null && s.video.torchWhileRecording)
            runCatching { cam.cameraControl.enableTorch(torch) }
        }
        // The flash mode is updated only while something is bound, since it depends on the bound
        // key's screen flash.
        boundKey?.let { k -> imageCapture?.flashMode = flashMode(k, caps) }
        // setCaptureRequestOptions replaces the options set before, so the whole set is rebuilt
        // each time, and an option left out, such as the AE lock after a recording, goes back to
        // the camera's default.
        runCatching { Camera2CameraControl.from(cam.cameraControl).setCaptureRequestOptions(requestOptions(s, caps)) }
        // Clearing it here hides a stale histogram as soon as the setting turns Off.
        if (s.view.histogram == HistogramType.Off) _histogram.value = null
        showEffect()
    }

    /**
     * The manual controls as Camera2 request options, each where the lens can take it; Auto, 0 and
     * -1 leave it to the camera. A manual ISO or shutter alone keeps the metered light.
     */
    private fun requestOptions(s: LumenSettings, caps: Caps): CaptureRequestOptions = CaptureRequestOptions.Builder().apply {
        val pro = s.pro
        // The metered exposure product: ISO 100 at 10 ms gives 100 · 10,000,000 = 1e9.
        val light = metered.iso.toDouble() * metered.exposureNs
        // Manual exposure takes both values as set, or a single value when there is a metering to
        // derive the other from; with neither, or no metering yet, AE stays on.
        if (caps.manualSensor && (pro.iso > 0 && pro.shutterNs > 0 || (pro.iso > 0 || pro.shutterNs > 0) && light > 0)) {
            // With only a 5 ms shutter and that 1e9 light, the ISO becomes 1e9 / 5,000,000 = 200,
            // clamped to the lens range.
            val iso = if (pro.iso > 0) pro.iso else (light / pro.shutterNs).toInt().let { caps.isoRange?.clamp(it) ?: it }
            // With only an ISO of 400 set, the time becomes 1e9 / 400 = 2.5 ms, clamped to the
            // lens range.
            val ns = if (pro.shutterNs > 0) pro.shutterNs else (light / iso).toLong().let { caps.exposureRange?.clamp(it) ?: it }
            setCaptureRequestOption(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_OFF)
            setCaptureRequestOption(CaptureRequest.SENSOR_SENSITIVITY, iso)
            setCaptureRequestOption(CaptureRequest.SENSOR_EXPOSURE_TIME, ns)
        }
        when (pro.wb) {
            WbMode.Auto -> {}
            // Kelvin turns off AWB and sets gains only on lenses with manual white balance;
            // elsewhere it leaves white balance to the camera.
            WbMode.Kelvin -> if (caps.manualWb) {
                setCaptureRequestOption(CaptureRequest.CONTROL_AWB_MODE, CaptureRequest.CONTROL_AWB_MODE_OFF)
                setCaptureRequestOption(CaptureRequest.COLOR_CORRECTION_MODE, CaptureRequest.COLOR_CORRECTION_MODE_TRANSFORM_MATRIX)
                setCaptureRequestOption(CaptureRequest.COLOR_CORRECTION_GAINS, wbGains(pro.kelvin, pro.tint))
            }
            else -> setCaptureRequestOption(CaptureRequest.CONTROL_AWB_MODE, when (pro.wb) {
                WbMode.Daylight -> CaptureRequest.CONTROL_AWB_MODE_DAYLIGHT
                WbMode.Cloudy -> CaptureRequest.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT
                WbMode.Shade -> CaptureRequest.CONTROL_AWB_MODE_SHADE
                WbMode.Tungsten -> CaptureRequest.CONTROL_AWB_MODE_INCANDESCENT
                else -> CaptureRequest.CONTROL_AWB_MODE_FLUORESCENT
            })
        }
        // A focus of 0 or more is manual, in the diopter units of the lens distance, where larger
        // is nearer; it is capped at the lens's minimum focus, and a lens reporting 0 gets no
        // manual focus.
        if (pro.focus >= 0f && caps.minFocus > 0f) {
            setCaptureRequestOption(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF)
            setCaptureRequestOption(CaptureRequest.LENS_FOCUS_DISTANCE, pro.focus.coerceAtMost(caps.minFocus))
        }
        // Default, or a mode the lens does not list, leaves the option unset.
        procMode(pro.noiseReduction, caps.nrModes)?.let { setCaptureRequestOption(CaptureRequest.NOISE_REDUCTION_MODE, it) }
        procMode(pro.sharpening, caps.edgeModes)?.let { setCaptureRequestOption(CaptureRequest.EDGE_MODE, it) }
        // OIS is written only on lenses that have it, so turning it off never asks an unsupported
        // lens.
        if (caps.ois) setCaptureRequestOption(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE,
            if (pro.ois) CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_ON else CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_OFF)
        setCaptureRequestOption(CaptureRequest.CONTROL_AE_ANTIBANDING_MODE, when (s.photo.antibanding) {
            Antibanding.Auto -> CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_AUTO
            Antibanding.Hz50 -> CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_50HZ
            Antibanding.Hz60 -> CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_60HZ
            Antibanding.Off -> CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_OFF
        })
        // Lens correction is written only where the lens offers distortion correction.
        if (caps.distortionCorrection) setCaptureRequestOption(CaptureRequest.DISTORTION_CORRECTION_MODE,
            if (s.photo.lensCorrection) CaptureRequest.DISTORTION_CORRECTION_MODE_HIGH_QUALITY else CaptureRequest.DISTORTION_CORRECTION_MODE_OFF)
        // The AE and AWB locks are set only while recording; stopRecording reapplies the controls,
        // which drops them.
        if (recording != null && s.video.lockAe) setCaptureRequestOption(CaptureRequest.CONTROL_AE_LOCK, true)
        if (recording != null && s.video.lockAwb) setCaptureRequestOption(CaptureRequest.CONTROL_AWB_LOCK, true)
        // Cinematic pins the rate to one value: 24 gives the range 24 to 24.
        if (s.lastMode == Mode.Cinematic) setCaptureRequestOption(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, Range(s.video.cinematicFps, s.video.cinematicFps))
        if (ispLog(s, caps)) {
            // The shader's LOG curve, y = log2(1 + k·x) / log2(1 + k), as 32 points on each channel.
            val k = s.video.logCurve.k
            // The array holds x and y in turn, 32 points: i/2 with integer division is the point
            // index, so i = 0 gives x = 0 and i = 63 gives x = 1 and y = ln(1+k)/ln(1+k) = 1.
            val curve = FloatArray(64) { i -> ((i / 2) / 31f).let { x -> if (i % 2 == 0) x else ln(1 + k * x) / ln(1 + k) } }
            setCaptureRequestOption(CaptureRequest.TONEMAP_MODE, CaptureRequest.TONEMAP_MODE_CONTRAST_CURVE)
            setCaptureRequestOption(CaptureRequest.TONEMAP_CURVE, TonemapCurve(curve, curve, curve))
        }
    }.build()

    /** Whether LOG is on for the mode in use and the camera's image processor applies it, as a contrast tone curve. */
    private fun ispLog(s: LumenSettings, caps: Caps): Boolean =
        caps.toneCurve && if (s.lastMode.isVideo) s.video.flatProfile else s.photo.log

    /** A noise reduction or edge mode the lens offers (they share values: off, fast, high quality); null for Default. */
    private fun procMode(p: Proc, offered: Set<Int>): Int? = when (p) {
        // Default gives null, so requestOptions writes nothing and the camera keeps its own mode.
        Proc.Default -> null
        Proc.Off -> 0
        Proc.Fast -> 1
        Proc.High -> 2
    }?.takeIf { it in offered }

    /** Channel gains that turn white lit at [kelvin] white (a black body's colour); [tint] above 0 pulls green towards magenta. */
    private fun wbGains(kelvin: Int, tint: Float): RggbChannelVector {
        // At 6500 K, t = 65 is at most 66, so r = 255, g = 99.47·ln 65 − 161.12 ≈ 254.1 and b =
        // 138.52·ln 55 − 305.04 ≈ 250.0.
        val t = kelvin / 100.0
        val r = if (t <= 66) 255.0 else 329.698727446 * (t - 60).pow(-0.1332047592)
        val g = if (t <= 66) 99.4708025861 * ln(t) - 161.1195681661 else 288.1221695283 * (t - 60).pow(-0.0755148492)
        val b = if (t >= 66) 255.0 else if (t <= 19) 1.0 else (138.5177312231 * ln(t - 10) - 305.0447927307).coerceAtLeast(1.0)
        val green = (1f - tint * 0.25f).coerceAtLeast(0.1f)
        // Gains are green over each channel: 254.1/255 ≈ 0.996 for red and 254.1/250.0 ≈ 1.016 for
        // blue. The green gain is 1 at tint 0, 0.75 at tint 1, and never below 0.1.
        return RggbChannelVector((g / r).toFloat(), green, green, (g / b).toFloat())
    }

    /** What the bound effect draws: the look, and the LOG, horizon, bars and (on the preview) assist and overlays. */
    private fun showEffect() {
        // Without a bound effect there is no surface to draw, so nothing runs and the lazy
        // processor is not created.
        if (!_state.value.effectOn) return
        val s = settings
        // The preview and the recording get separate extras, since assist and overlays are drawn
        // on the preview only.
        fx.show(Filters.find(s.look, s.look.filter), s.look.strength, effectExtras(s, preview = true), effectExtras(s, preview = false))
    }

    private fun effectExtras(s: LumenSettings, preview: Boolean): DrawExtras {
        val v = s.video
        val video = s.lastMode.isVideo
        // LOG is drawn by the shader only when the camera is not already applying it as a tone
        // curve.
        val flat = video && v.flatProfile
        val horizon = video && v.horizonLock
        val range = v.horizonRange.toFloat()
        // The zoom that keeps a 16:9 frame filled while it turns by up to the range (any angle at 360°).
        val r = 16f / 9f
        // For a 10° range the zoom is cos 10° + 1.78·sin 10° ≈ 0.985 + 0.309 = 1.29; at 360° it is
        // the diagonal, hypot(1.78, 1) ≈ 2.04.
        val crop = if (range >= 360f) hypot(r, 1f) else Math.toRadians(range.toDouble()).let { cos(it) + r * sin(it) }.toFloat()
        return DrawExtras(
            flat = if (flat && !ispLog(s, _state.value.caps)) 1f else 0f,
            logK = v.logCurve.k,
            assist = if (preview && flat && v.viewAssist) 1f else 0f,
            bars = if (video && s.lastMode == Mode.Cinematic && v.cinematicBars) 1f else 0f,
            angle = if (horizon) Math.toRadians(_level.value.first.coerceIn(-range, range).toDouble()).toFloat() else 0f,
            crop = if (horizon) crop else 1f,
            overlay = if (!preview) 0 else (if (s.view.peaking) 1 else 0) or (if (s.view.zebras) 2 else 0),
            zebra = s.view.zebraLevel,
            peakColor = s.view.peakingColor,
            peak = s.view.peakingStrength,
        )
    }

    private fun unbind() {
        // The running bind is cancelled first, so it cannot bind again after the cameras are
        // released.
        bindJob?.cancel()
        // The observers come off while camera still holds the bound instance, since it is cleared
        // below.
        camera?.cameraInfo?.let { it.zoomState.removeObserver(zoomObserver); it.torchState.removeObserver(torchObserver) }
        provider?.unbindAll()
        camera = null
        imageCapture = null
        videoCapture = null
        // Clearing the key makes the next onSettings while attached and resumed rebind.
        boundKey = null
        _state.update { it.copy(ready = false, binding = false, torch = false) }
    }

    // ---- Analysis ----

    /** Luma and RGB histograms of an analysed frame, each scaled to its tallest bin. */
    private fun pushHistogram(image: ImageProxy) {
        // use closes each frame on every path, the early return included, which lets the analyzer
        // receive the next frame.
        image.use {
            if (settings.view.histogram == HistogramType.Off) return
            val plane = it.planes[0]
            val buf = plane.buffer
            val luma = FloatArray(256); val r = FloatArray(256); val g = FloatArray(256); val b = FloatArray(256)
            var n = 0; var high = 0; var low = 0
            // Every second row and column is read, a quarter of the pixels.
            for (y in 0 until it.height step 2) for (x in 0 until it.width step 2) {
                val i = y * plane.rowStride + x * plane.pixelStride
                // Three bytes from the pixel's offset are read as red, green and blue, each masked
                // to 0..255.
                val rr = buf.get(i).toInt() and 0xFF; val gg = buf.get(i + 1).toInt() and 0xFF; val bb = buf.get(i + 2).toInt() and 0xFF
                // The weights add up to 256, so white gives (255·256) >> 8 = 255 and l stays
                // within the 256 bins.
                val l = (rr * 54 + gg * 183 + bb * 19) shr 8
                luma[l]++; r[rr]++; g[gg]++; b[bb]++; n++
                if (l >= 250) high++; if (l <= 5) low++
            }
            // Each histogram is divided by its own tallest bin, so that bin becomes 1; an all-zero
            // histogram is divided by 1 and stays zero.
            for (a in listOf(luma, r, g, b)) { val m = a.max().coerceAtLeast(1f); for (k in a.indices) a[k] /= m }
            // The clipped fractions are over sampled pixels; n is at least 1 for the division, so
            // an empty frame gives 0, not NaN.
            _histogram.value = Histogram(luma, r, g, b, high / n.coerceAtLeast(1).toFloat(), low / n.coerceAtLeast(1).toFloat())
        }
    }

    // ---- Controls ----

    fun setZoom(z: Float) {
        // Without a bound camera the request is dropped.
        camera?.cameraControl?.setZoomRatio(z)
    }

    /** Switches mode; the exposure and the look go back to neutral unless the controls keep them. */
    fun setMode(m: Mode) {
        // Ignored while recording, so a recording is never cut by a mode change.
        if (recording != null) return
        // Only the stored settings change; the new mode reaches the camera through the collector
        // and onSettings.
        SettingsStore.update {
            it.copy(
                lastMode = m,
                pro = if (it.controls.preserveExposure) it.pro else it.pro.copy(ev = 0),
                look = if (it.controls.preserveFilter) it.look else it.look.copy(filter = "none"),
            )
        }
    }

    fun selectLens(l: Lens) {
        // The choice is stored before the facing is updated or key is called, since currentLens
        // reads it.
        chosenLens = l
        _state.update { it.copy(lens = l) }
        // A lens of the other facing only changes lastFront and leaves the rebind to onSettings.
        // On the same facing, a different camera rebinds; the same camera only zooms to the lens's
        // ratio.
        if (l.front != settings.lastFront) SettingsStore.update { it.copy(lastFront = l.front) }
        else if (boundKey != null && key() != boundKey) bind()
        else setZoom(l.zoom)
    }

    fun flip() {
        // Ignored while recording; the chip choice is dropped so the new facing starts on its main
        // lens.
        if (recording != null) return
        chosenLens = null
        SettingsStore.update { it.copy(lastFront = !it.lastFront) }
    }

    /** Focus and meter at view point ([x], [y]); [lock] keeps it until the next tap. */
    fun focusAt(x: Float, y: Float, lock: Boolean = false) {
        val pv = view ?: return
        // The point is in the view's coordinates, turned into a metering point by the view's
        // factory; lock disables the auto-cancel.
        val action = FocusMeteringAction.Builder(pv.meteringPointFactory.createPoint(x, y)).apply { if (lock) disableAutoCancel() }.build()
        camera?.cameraControl?.startFocusAndMetering(action)
    }

    fun onVolumeKey(up: Boolean) {
        val st = _state.value
        when (settings.controls.volumeKeys) {
            VolumeAction.Shutter -> shutter()
            // Each press zooms by a factor of 1.1, so 2.0 becomes 2.2 up or about 1.82 down,
            // within the camera's limits.
            VolumeAction.Zoom -> setZoom((st.zoom * if (up) 1.1f else 1 / 1.1f).coerceIn(st.minZoom, st.maxZoom))
            VolumeAction.Exposure -> stepExposure(up)
            // From a photo mode the volume key starts a quick recording, which holdEnd would also
            // stop.
            VolumeAction.Record -> if (recording != null) stopRecording() else startRecording(quick = !settings.lastMode.isVideo)
            VolumeAction.Volume -> {}
        }
    }

    /** One exposure step up or down, within the lens's range. */
    private fun stepExposure(up: Boolean) {
        val range = _state.value.caps.evRange
        // The new value is clamped to the lens's exposure index range before it is stored.
        SettingsStore.pro { it.copy(ev = (it.ev + if (up) 1 else -1).coerceIn(range.lower, range.upper)) }
    }

    /** The preview's current frame, handed to [cb] on the main thread. */
    fun snapshot(cb: (Bitmap) -> Unit) {
        // With no view, or no frame in it yet, cb is never called.
        val bmp = view?.bitmap ?: return
        @Suppress("UNCHECKED_CAST")
        PhotoWriter(this, 2, cb as (Any?) -> Any?).invoke(bmp)
    }

    // ---- Shutter ----

    fun shutter() {
        val s = settings
        if (s.lastMode.isVideo) {
            // In video modes the shutter toggles recording and ignores timer and busy.
            if (recording != null) stopRecording() else startRecording(quick = false)
            return
        }
        // A press during a countdown cancels it instead of shooting.
        if (countdownJob?.isActive == true) { cancelCountdown(); return }
        // Ignored while a multi-frame capture is running.
        if (_state.value.busy != null) return
        val secs = s.photo.timer
        if (secs <= 0) { capture(); return }
        countdownJob = scope.launch {
            // A 3-second timer shows 3, 2 and 1 a second apart, then 0, then captures; cancelling
            // the job stops it between steps.
            for (i in secs downTo 1) {
                _state.update { it.copy(countdown = i) }
                delay(1000)
            }
            _state.update { it.copy(countdown = 0) }
            capture()
        }
    }

    fun cancelCountdown() {
        countdownJob?.cancel()
        countdownJob = null
        // The state is written only when a countdown is showing, which avoids an extra emission.
        if (_state.value.countdown != 0) _state.update { it.copy(countdown = 0) }
    }

    /** Holding the shutter: a burst, or a quick video, as the settings say. */
    fun holdStart() {
        val s = settings
        // Holding does nothing in video or multi-frame modes or while a capture is busy.
        if (s.lastMode.isVideo || s.lastMode.multiFrame || _state.value.busy != null) return
        when (s.controls.holdShutter) {
            HoldShutter.Burst -> burstJob = scope.launch {
                // Shots are taken one after another, each awaited with join; isActive stops the
                // burst between shots once holdEnd cancels it, and no bound stills skips the wait.
                repeat(s.photo.burstCount) { if (isActive) capturePhoto()?.join() }
            }
            HoldShutter.QuickVideo -> startRecording(quick = true)
            HoldShutter.None -> {}
        }
    }

    fun holdEnd() {
        burstJob?.cancel()
        burstJob = null
        // Only a quick video ends on release; a recording started otherwise keeps running.
        if (quickVideo) stopRecording()
    }

    /** A still while recording, where stills are bound alongside the recording. */
    fun snapPhoto() {
        // Without bound stills, as in a video mode without photo-while-recording, nothing happens.
        if (imageCapture != null) capturePhoto()
    }

    private fun capture() {
        val s = settings
        when {
            s.lastMode.multiFrame -> captureStack(s.lastMode)
            // HDR is merged by the engine only when no camera extension is bound; with the
            // extension, one shot is taken.
            s.photo.enhance == Enhance.Hdr && _state.value.ext == 0 -> captureStack(null)
            else -> capturePhoto()
        }
    }

    /**
     * The folder is created on each call, so it exists even after the cache was cleared.
     */
    private fun framesDir() = File(ctx.cacheDir, "frames").apply { mkdirs() }

    private fun shutterFeedback() {
        onShutterFx?.invoke()
        onHaptic(false)
        // A failure to play the sound is ignored.
        if (settings.controls.shutterSound) runCatching { shutterSound.play(MediaActionSound.SHUTTER_CLICK) }
    }

    /**
     * Suspends until FileCaptureCallback resumes it, run on the main executor, and yields the
     * file.
     */
    private suspend fun takeTo(ic: ImageCapture, file: File): File = suspendCancellableCoroutine { cont ->
        ic.takePicture(ImageCapture.OutputFileOptions.Builder(file).build(), main, FileCaptureCallback(cont, file))
    }

    /**
     * One photo: captured to a file, finished (mirror, look, LOG, watermark, location) and
     * published; with a look or LOG baked in, the settings may keep the camera's picture too.
     */
    private fun capturePhoto(): Job? {
        // Null when no stills are bound; burst treats that as nothing to wait for.
        val ic = imageCapture ?: return null
        return scope.launch {
            shutterFeedback()
            val s = settings
            val name = "LUMEN_" + Media.stamp()
            val file = File(framesDir(), "$name.jpg")
            try {
                takeTo(ic, file)
                val process = finishing(s)
                val location = if (s.photo.geotag) geo.last else null
                val uri = withContext(Dispatchers.IO) {
                    // With keepsOriginal, an unprocessed copy is saved first under the _ORIGINAL
                    // name, from the same file.
                    if (keepsOriginal(s)) Media.finishPhoto(ctx, file, s.photo, name + "_ORIGINAL", location, null)
                    Media.finishPhoto(ctx, file, s.photo, name, location, process)
                }
                published(uri, video = false)
            } catch (e: ImageCaptureException) {
                // Only capture errors are shown as messages here.
                message(e.message ?: "Capture failed")
            } finally {
                // The temporary file is deleted on every path, once saved or failed.
                file.delete()
            }
        }
    }

    /**
     * Several frames merged into one photo: a burst stacked by Stacker for the multi-frame
     * [mode], or (mode null) an exposure bracket fused as HDR.
     */
    private fun captureStack(mode: Mode?) {
        val ic = imageCapture ?: return
        scope.launch {
            val s = settings
            val n = when (mode) {
                Mode.Night -> s.photo.nightFrames
                Mode.Astro -> s.photo.astroFrames
                Mode.LongExposure, Mode.LightTrails -> s.photo.longFrames
                else -> 3
            }.coerceAtLeast(1)
            val name = "LUMEN_" + Media.stamp()
            // The frames are named with the stamp and their index: _0, _1 and so on.
            val frames = ArrayList((0 until n).map { File(framesDir(), "${name}_$it.jpg") })
            busy(0f, "Capturing")
            shutterFeedback()
            try {
                if (mode == null) bracket(ic, frames) else burst(ic, frames)
                // Capturing covers 0 to 0.3 of the progress bar; merging covers the rest.
                busy(CAPTURE_SHARE, "Processing")
                // Stacker reports from the Default dispatcher, so progress is posted to the main
                // thread; p = 0.5 shows 0.3 + 0.7·0.5 = 0.65.
                val onProgress = { p: Float -> main.execute { mergeProgress(this@CameraEngine, CAPTURE_SHARE, p) } }
                // A missing or empty file has length 0 and is left out, so a burst that timed out
                // merges only the frames that arrived.
                val kept = frames.filter { it.length() > 0 }
                val merged = withContext(Dispatchers.Default) {
                    when (mode) {
                        Mode.Night -> Stacker.night(kept, onProgress)
                        Mode.Astro -> Stacker.astro(kept, onProgress)
                        Mode.LongExposure -> Stacker.blend(kept, align = true, max = false, onProgress = onProgress)
                        Mode.LightTrails -> Stacker.blend(kept, align = false, max = true, onProgress = onProgress)
                        else -> Stacker.hdr(kept, onProgress)
                    }
                }
                val uri = withContext(Dispatchers.IO) {
                    // With keepsOriginal, the merged image is saved unfinished first under the
                    // _ORIGINAL name.
                    if (keepsOriginal(s)) Media.saveBitmap(ctx, merged, s.photo, name + "_ORIGINAL")
                    val out = finishing(s)?.invoke(merged) ?: merged
                    // out is recycled after saving; with no finishing that is the merged bitmap
                    // itself.
                    Media.saveBitmap(ctx, out, s.photo, name).also { out.recycle() }
                }
                published(uri, video = false)
            } catch (e: CancellationException) {
                // Cancellation is rethrown, not shown as a failure.
                throw e
            } catch (e: Exception) {
                message(e.message ?: "Capture failed")
            } finally {
                // The frame files are removed and the busy state cleared on every path; the empty
                // label replaces the last one.
                deleteFrames(frames)
                busy(null, "")
            }
        }
    }

    /** All frames fired at once and gathered by one callback; whatever arrived after six seconds counts. */
    private suspend fun burst(ic: ImageCapture, frames: ArrayList<File>) {
        val results = ArrayList<ImageCapture.OutputFileResults>()
        var waiter: Job? = null
        val ticker = scope.launch {
            // Progress is polled every 100 ms from the number of saved results: 3 of 10 frames
            // shows 0.3·3/10 = 0.09.
            while (isActive) { busy(CAPTURE_SHARE * results.size / frames.size, "Capturing"); delay(100) }
        }
        try {
            suspendCancellableCoroutine<ArrayList<ImageCapture.OutputFileResults>> { cont ->
                val cb = SavedCaptureCallback(results, frames.size, cont)
                // Every capture is issued at once without waiting, all sharing one callback that
                // counts the results.
                for (f in frames) ic.takePicture(ImageCapture.OutputFileOptions.Builder(f).build(), main, cb)
                waiter = scope.launch { awaitSavedCaptures(cont, results) }
            }
        } finally {
            // The waiter and ticker are cancelled on every path, including a failed capture.
            waiter?.cancel()
            ticker.cancel()
        }
    }

    /** Three frames two stops apart (as far as the lens allows), one after another. */
    private suspend fun bracket(ic: ImageCapture, frames: ArrayList<File>) {
        // Without a camera no frames are taken and the files stay empty, so the merge sees no
        // frames.
        val cam = camera ?: return
        val caps = _state.value.caps
        // With an EV step of 1/3 this is 6 index steps; with three frames the offsets are −6, 0
        // and +6 around the current EV, each clamped to the lens range.
        val stops = (2f / caps.evStep).toInt()
        val base = settings.pro.ev
        try {
            frames.forEachIndexed { i, f ->
                val ev = (base + (i - frames.size / 2) * stops).coerceIn(caps.evRange.lower, caps.evRange.upper)
                runCatching { cam.cameraControl.setExposureCompensationIndex(ev) }
                // Each frame is awaited before the next exposure is set, so every file has its own
                // exposure.
                takeTo(ic, f)
                busy(CAPTURE_SHARE * (i + 1) / frames.size, "Capturing")
            }
        } finally {
            // The exposure goes back to the set EV on every path, so later frames are not left at
            // a bracket step.
            runCatching { cam.cameraControl.setExposureCompensationIndex(base.coerceIn(caps.evRange.lower, caps.evRange.upper)) }
        }
    }

    /** What a photo goes through before saving: the front mirror, the look and the LOG curve (unless the camera applied it), the watermark. */
    private fun finishing(s: LumenSettings): ((Bitmap) -> Bitmap)? {
        val mirror = s.photo.mirrorFront && _state.value.lens?.front == true
        val spec = Filters.find(s.look, s.look.filter)
        val look = !Filters.isIdentity(spec, s.look.strength)
        val log = s.photo.log && !ispLog(s, _state.value.caps)
        // Null when there is nothing to do, so callers skip decoding and re-encoding.
        if (!mirror && !look && !log && !s.photo.watermark) return null
        // LOG here is the shader's curve, used only when the camera did not apply it; the curve
        // strength is the video LOG setting.
        val extras = if (log) DrawExtras(flat = 1f, logK = s.video.logCurve.k) else DrawExtras()
        return { src ->
            var b = src
            // Scaling x by −1 mirrors the image left to right into a new bitmap.
            if (mirror) b = Bitmap.createBitmap(b, 0, 0, b.width, b.height, Matrix().apply { postScale(-1f, 1f) }, false)
            // An intermediate bitmap is recycled once replaced, but never src, which belongs to
            // the caller.
            if (look || log) b = ImageGl.apply(b, spec, s.look.strength, extras).also { if (it !== b && b !== src) b.recycle() }
            if (s.photo.watermark) {
                // Drawing needs a mutable bitmap, so an immutable one is copied as ARGB_8888
                // first.
                if (!b.isMutable) b = b.copy(Bitmap.Config.ARGB_8888, true).also { if (b !== src) b.recycle() }
                watermark(b, s.photo.watermarkText, s.photo.watermarkPos)
            }
            b
        }
    }

    /** Whether the camera's own picture is saved too: asked for, and a look or LOG is baked into the photo. */
    private fun keepsOriginal(s: LumenSettings): Boolean =
        s.photo.saveOriginalToo && (s.photo.log || !Filters.isIdentity(Filters.find(s.look, s.look.filter), s.look.strength))

    private fun watermark(b: Bitmap, text: String, pos: WatermarkPos) {
        // The text is a fortieth of the height: on a 4000-pixel-high photo, 100-pixel text with a
        // 100-pixel margin and a shadow radius of about 17.
        val size = b.height / 40f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE; textSize = size; setShadowLayer(size / 6, 0f, 0f, Color.BLACK)
            textAlign = when (pos) {
                WatermarkPos.BottomLeft -> Paint.Align.LEFT
                WatermarkPos.BottomRight -> Paint.Align.RIGHT
                WatermarkPos.BottomCenter -> Paint.Align.CENTER
            }
        }
        val x = when (pos) {
            WatermarkPos.BottomLeft -> size
            WatermarkPos.BottomRight -> b.width - size
            WatermarkPos.BottomCenter -> b.width / 2f
        }
        // The baseline sits one text size above the bottom edge.
        Canvas(b).drawText(text, x, b.height - size, paint)
    }

    /**
     * A null label keeps the current one, so progress updates keep their label.
     */
    private fun busy(p: Float?, label: String? = null) =
        _state.update { it.copy(busy = p, busyLabel = label ?: it.busyLabel) }

    /**
     * The id grows on each message, so the same text twice still counts as a new message.
     */
    private fun message(text: String) = _state.update { it.copy(message = text, messageId = it.messageId + 1) }

    /** A new item saved: it becomes the last shot, with its thumbnail, and the widgets showing shots are refreshed. */
    private suspend fun published(uri: Uri?, video: Boolean) {
        // No uri means the save failed; the user gets a message and the last shot stays as it was.
        if (uri == null) { message("Couldn't save"); return }
        val thumb = withContext(Dispatchers.IO) { loadThumb(uri) }
        // A missing thumbnail keeps the previous one; shots grows by one for each saved item.
        _state.update { it.copy(lastUri = uri, lastThumb = thumb ?: it.lastThumb, lastIsVideo = video, shots = it.shots + 1) }
        Widgets.refresh(ctx)
    }

    // ---- Recording ----

    private fun startRecording(quick: Boolean) {
        // Nothing happens without bound video output or while already recording.
        val vc = videoCapture ?: return
        if (recording != null) return
        val s = settings
        val name = "LUMEN_" + Media.stamp()
        val out = MediaStoreOutputOptions.Builder(ctx.contentResolver, MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY))
            .setContentValues(Media.videoValues(s.photo.folder, name)).build()
        var pending = vc.output.prepareRecording(ctx, out)
        // Audio is recorded only when asked for and the record-audio permission is granted;
        // otherwise the video is silent.
        recAudio = s.video.audio && ctx.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        if (recAudio) pending = pending.withAudioEnabled()
        quickVideo = quick
        recPaused = false
        // Each recording's events carry its own quick flag; a start that throws shows a message
        // and leaves recording null.
        recording = runCatching { pending.start(main) { e -> forwardRecordEvent(this, quick, e) } }
            .onFailure { message(it.message ?: "Recording failed") }.getOrNull()
        // Reapplying controls after a start sets the torch and AE and AWB locks, which depend on
        // recording.
        if (recording != null) { onHaptic(true); applyControls() }
    }

    private fun stopRecording() {
        val r = recording ?: return
        // Cleared before stopping, so applyControls below drops the locks and torch, and a late
        // Finalize finds nothing to clear.
        recording = null
        quickVideo = false
        r.stop()
        onHaptic(true)
        applyControls()
    }

    fun pauseResume() {
        val r = recording ?: return
        // recPaused changes only when the Pause or Resume event arrives.
        if (recPaused) r.resume() else r.pause()
    }

    private fun onRecordEvent(quick: Boolean, e: VideoRecordEvent) {
        val stats = e.recordingStats
        // A snapshot of the stats with the current paused flag and audio setting; the events below
        // adjust paused as needed.
        val rec = RecState(stats.recordedDurationNanos, recPaused, stats.numBytesRecorded, stats.audioStats.audioAmplitude.toFloat(), recAudio)
        when (e) {
            is VideoRecordEvent.Start -> _state.update { it.copy(recording = rec) }
            is VideoRecordEvent.Pause -> { recPaused = true; _state.update { it.copy(recording = rec.copy(paused = true)) } }
            is VideoRecordEvent.Resume -> { recPaused = false; _state.update { it.copy(recording = rec.copy(paused = false)) } }
            is VideoRecordEvent.Status -> _recStats.value = rec
            is VideoRecordEvent.Finalize -> {
                // Only a recording that ends by itself is still set here; it is cleared only when
                // its quick flag matches the current one, and the controls are reapplied.
                if (recording != null && quick == quickVideo) { recording = null; quickVideo = false; applyControls() }
                _recStats.value = RecState()
                _state.update { it.copy(recording = null) }
                // A file that got bytes is published even when finalized with an error.
                val saved = !e.hasError() || stats.numBytesRecorded > 0
                if (saved) scope.launch { published(e.outputResults.outputUri, video = true) }
                else message("Recording failed")
            }
        }
    }

    /**
     * These helpers let listeners built outside the class call the private members.
     */
    companion object {
        /** The part of a multi-frame capture's progress that the capturing takes. */
        private const val CAPTURE_SHARE = 0.3f

        /** The recording listener: every event of the recording started as [quick] (or not). */
        fun forwardRecordEvent(engine: CameraEngine, quick: Boolean, e: VideoRecordEvent) = engine.onRecordEvent(quick, e)

        /** Merging progress [p] of a multi-frame capture, after the [captured] share taken by capturing. */
        fun mergeProgress(engine: CameraEngine, captured: Float, p: Float) = engine.busy(captured + (1f - captured) * p)

        /** Hands a preview snapshot to the screen's callback. */
        fun deliverSnapshot(engine: CameraEngine, cb: (Any?) -> Any?, bmp: Bitmap): Any? = cb(bmp)
    }
}

/*
 * Builds the camera viewfinder and every layer drawn over it as one Compose tree: the preview
 * view, shutter effects, guides, focus and exposure UI, status readouts, the bottom control stack,
 * the recording border, the countdown, busy progress and the startup or error state. The class
 * holds the caller's animations, shared state holders and the camera engine, and invoke reads them
 * during composition, so a change to any of them redraws the affected layers. Children inside the
 * frame Box are stacked in declaration order, so later layers draw above earlier ones. User
 * actions go back to SettingsStore, the engine or zoomUi.
 */
package com.solnetia.camera.ui.camera

import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.solnetia.camera.camera.CamState
import com.solnetia.camera.camera.CameraEngine
import com.solnetia.camera.data.Filters
import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.Mode
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.data.VideoHdr
import com.solnetia.camera.data.ZoomChips
import com.solnetia.camera.ui.glass.GlassBackdrop
import com.solnetia.camera.ui.glass.glassSource
import kotlin.math.abs

/**
 * The caller owns all of these holders; this class reads them, writes zoomUi from the zoom chips,
 * and passes some holders on to child composables.
 */
internal class CameraScreenViewfinder(
    val vfScale: Animatable<Float, AnimationVector1D>,
    val skin: Skin,
    val settings: LumenSettings,
    val backdrop: GlassBackdrop,
    val blink: Animatable<Float, AnimationVector1D>,
    val accent: Color,
    val engine: CameraEngine,
    val gestures: State<VfGestures>,
    val mode: Mode,
    val video: Boolean,
    val glassOn: Boolean,
    val recording: Boolean,
    val recordColor: Color,
    val pv: View,
    val ripple: MutableLongState,
    val focusPoint: MutableState<Offset?>,
    val focusStamp: MutableLongState,
    val locked: MutableState<Boolean>,
    val st: State<CamState>,
    val filtersOpen: MutableState<Boolean>,
    val showZoom: MutableState<Boolean>,
    val zoomUi: MutableLongState,
    val uiRot: State<Float>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /** The compiled-form call: scope, modifier, composer and change flags. */
    override fun invoke(scope: Any?, mod: Any?, composer: Any?, changed: Any?) = invoke(scope as BoxScope, mod as Modifier)

    @Composable
    operator fun invoke(scope: BoxScope, mod: Modifier) {
      // The scale is applied in graphicsLayer, so animating vfScale changes only drawing, not
      // layout. The corner radius is 0 under the glass skin and the settings value otherwise; the
      // recording border below uses the same rule so it follows the clip.
      val vfFrame = mod
        .graphicsLayer { scaleX = vfScale.value; scaleY = vfScale.value }
        .clip(RoundedCornerShape(if (skin.glass) 0.dp else settings.view.viewfinderCorner.dp))

      // Viewfinder + overlays.
      Box(vfFrame.background(Color(0xFF0B0B0D))) {
        // The factory returns the caller's existing preview View instead of creating a new one, so
        // the caller keeps control of that view.
        // The preview sits inside a glassSource tied to backdrop and skin.bg, so the glass
        // backdrop is given the camera image.
        Box(Modifier.fillMaxSize().glassSource(backdrop, skin.bg)) {
          AndroidView({ pv }, modifier = Modifier.fillMaxSize())
        }

        // Shutter blink: a brief full-frame tint, black for positive values and white for negative ones.
        val b = blink.value; if (b != 0f) Box(Modifier.fillMaxSize().background((if (b > 0) Color.Black else Color.White).copy(alpha = if (b > 0) b else -b)))
        // Shutter ripple.
        if (ripple.longValue != 0L) RippleFx(ripple.longValue, accent)

        // The grid is always composed and is handed the grid setting, while the level overlay is
        // only composed when its setting is on.
        GridOverlay(settings.view.grid)
        if (settings.view.level) LevelOverlay(engine, accent)

        // Viewfinder gestures.
        // The lambda reads gestures only when it is called, so every touch uses the current
        // VfGestures. This box comes after the preview, effects and guides, so it sits above them.
        Box(Modifier.fillMaxSize().viewfinderGestureInput { gestures.value })

        // The EV range is rebuilt from the capability bounds as a closed range; for example, lower
        // -12 and upper 12 give -12..12. The ring's 0..10 position maps onto it, and the chosen
        // position goes back to an EV index saved through SettingsStore.pro.
        val evR = st.value.caps.evRange
        FocusUi(focusPoint.value, focusStamp.longValue, locked.value, accent,
            evToStep(settings.pro.ev, evR), evR.lower.toFloat()..evR.upper.toFloat()) { step ->
          SettingsStore.pro { it.copy(ev = stepToEv(step, evR)) }
        }

        // Histogram, top-left; moved lower when the glass skin is on.
        HistogramOverlay(engine, settings.view.histogram,
          Modifier.align(Alignment.TopStart).padding(start = 10.dp,
            top = if (skin.glass) 110.dp else 10.dp))
        // Engine status badge, hidden while recording.
        Column(
          Modifier.align(Alignment.TopCenter).padding(top = if (skin.glass) 104.dp else 10.dp),
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          // The badge is only composed when not recording, so it disappears during capture and
          // leaves its column empty.
          if (!recording) EngineBadge(mode, st.value.ext, settings, st.value.effectOn)
        }
        if (settings.view.showReadout) {
          // SlowMo and Timelapse are checked before the video flag, so they win even when video is
          // true. For example, Timelapse with a speed of 30 shows the resolution followed by
          // "30×". Plain video adds the HDR label only when hdr is not Sdr, and photo modes show
          // only the format label.
          val txt = when {
            mode == Mode.SlowMo -> "${settings.video.slowMoRes.short} ${settings.video.slowMoFps}"
            mode == Mode.Timelapse -> "${settings.video.res.short} ${settings.video.timelapseSpeed}×"
            video -> "${settings.video.res.short} ${settings.video.fps}" +
              if (settings.video.hdr != VideoHdr.Sdr) " ${settings.video.hdr.label}" else ""
            else -> settings.photo.format.label
          }
          // The readout is anchored bottom-start, 64dp up, so it stays above the zoom chips row.
          ReadoutOverlay(engine, txt, Modifier.align(Alignment.BottomStart).padding(start = 10.dp, bottom = 64.dp))
        }
        // Bottom stack: filters reel, Pro controls, zoom slider and zoom chips.
        Column(
          Modifier.align(Alignment.BottomCenter).fillMaxWidth()
            .padding(bottom = if (skin.glass) (if (glassOn) 216.dp else 200.dp) else 0.dp)
        ) {
          // Each panel slides in by its own full height. The filters reel takes priority: the Pro
          // pills, the slider and the chips all hide while it is open.
          AnimatedVisibility(
            visible = filtersOpen.value,
            enter = slideInVertically { it } + fadeIn(),
            exit = slideOutVertically { it } + fadeOut(),
          ) { FiltersReelOverlay(engine, settings, accent) }
          // The Pro pills are only shown in Pro mode.
          AnimatedVisibility(
            visible = mode == Mode.Pro && !filtersOpen.value,
            enter = slideInVertically { it } + fadeIn(),
            exit = slideOutVertically { it } + fadeOut(),
          ) { ProPillOverlays(engine, settings, accent, st) }
          AnimatedVisibility(
            visible = showZoom.value && !filtersOpen.value,
            enter = fadeIn(),
            exit = fadeOut(),
          ) { ZoomSlider(accent, engine, st, zoomUi) }
          // Zoom chips for the lenses on the side of the last used camera. Tapping the
          // lens already at the current zoom only stamps zoomUi instead of switching.
          if (!filtersOpen.value && settings.view.zoomChips != ZoomChips.Hidden) Box(
            Modifier.fillMaxWidth().padding(top = 6.dp, bottom = 14.dp),
            contentAlignment = Alignment.Center,
          ) {
            // Only lenses on the same side as settings.lastFront are offered.
            val frontLenses = st.value.lenses.filter { it.front == settings.lastFront }
            com.solnetia.camera.ui.camera.ZoomChips(frontLenses, st.value.lens, st.value.zoom,
              uiRot.value, accent,
            ) { lens ->
              val zoom = st.value.zoom
              // This is a relative tolerance of 5%. At zoom 2.0, a chip with ratio 2.05 gives 0.05
              // / 2.0 = 0.025, which is below 0.05, so only zoomUi is stamped with the current
              // nanoTime. A chip with ratio 3.0 gives 0.5, so selectLens is called.
              if (abs(lens.ratio - zoom) / zoom < 0.05f) {
                zoomUi.longValue = System.nanoTime()
              } else engine.selectLens(lens)
            }
          }
        }

        // A 2dp border in recordColor frames the whole viewfinder while recording.
        if (recording) Box(Modifier.fillMaxSize().border(2.dp, recordColor,
          RoundedCornerShape(if (skin.glass) 0.dp else settings.view.viewfinderCorner.dp)))
        // Countdown overlay.
        AnimatedVisibility(
          visible = st.value.countdown > 0,
          modifier = Modifier.align(Alignment.Center),
          enter = scaleIn() + fadeIn(),
          exit = fadeOut(),
        ) { CountdownOverlay(engine, st) }
        // A determinate ring is shown whenever busy is non-null.
        if (st.value.busy != null) Column(
          Modifier.align(Alignment.Center),
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          // The progress lambda falls back to 0 if busy has become null by the time it is read.
          CircularProgressIndicator(
            progress = { st.value.busy ?: 0f },
            modifier = Modifier.size(54.dp),
            color = accent,
            strokeWidth = 3.dp,
            trackColor = Color.White.copy(alpha = 0.2f),
            strokeCap = StrokeCap.Butt,
            gapSize = 0.dp,
          )
          Spacer(Modifier.height(12.dp))
          // The label sits under the ring on a dark pill, so it stays readable over a bright
          // preview.
          Text(st.value.busyLabel,
            Modifier.clip(CircleShape).background(Color.Black.copy(alpha = 0.55f))
              .padding(horizontal = 16.dp, vertical = 7.dp),
            color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Medium)
        }
        // Name of the active filter.
        FilterNameToast(settings.look.filter,
          Filters.find(settings.look, settings.look.filter).name, settings.view.showFilterName)
        // The spinner only shows while the camera is not ready and there is no error, so an error
        // message replaces it.
        if (!st.value.ready && st.value.error == null) CircularProgressIndicator(Modifier.align(Alignment.Center).size(26.dp), color = accent, strokeWidth = 2.dp)
        // Any error text is centered with 32dp padding and drawn last, so it appears above every
        // other layer.
        st.value.error?.let { Text(it, Modifier.align(Alignment.Center).padding(32.dp), color = Color.White, textAlign = TextAlign.Center) }
      }
    }
}

/*
 * The camera's controls: the shutter button, the mode strip and the full modes grid, the inline
 * options of an open quick toggle, the filter strip, the zoom slider and lens chips, the Pro panel
 * and the last-shot thumbnail, plus the mode icons and the megapixel choices the settings pages
 * share. Every control writes SettingsStore or calls back; none keeps a setting of its own.
 */
@file:JvmName("ControlsUi")

package com.solnetia.camera.ui.camera

import android.graphics.Bitmap
import android.util.Size
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AutoAwesome
import androidx.compose.material.icons.rounded.BrightnessHigh
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Description
import androidx.compose.material.icons.rounded.DirectionsRun
import androidx.compose.material.icons.rounded.Face
import androidx.compose.material.icons.rounded.LocalFlorist
import androidx.compose.material.icons.rounded.Movie
import androidx.compose.material.icons.rounded.NightsStay
import androidx.compose.material.icons.rounded.PhotoCamera
import androidx.compose.material.icons.rounded.PhotoLibrary
import androidx.compose.material.icons.rounded.PushPin
import androidx.compose.material.icons.rounded.Restaurant
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material.icons.rounded.ShutterSpeed
import androidx.compose.material.icons.rounded.SlowMotionVideo
import androidx.compose.material.icons.rounded.Timelapse
import androidx.compose.material.icons.rounded.Tune
import androidx.compose.material.icons.rounded.Videocam
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size as GSize
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solnetia.camera.camera.CamState
import com.solnetia.camera.camera.CameraEngine
import com.solnetia.camera.camera.Caps
import com.solnetia.camera.camera.Lens
import com.solnetia.camera.camera.Readout
import com.solnetia.camera.data.Aspect
import com.solnetia.camera.data.FilterSpec
import com.solnetia.camera.data.Filters
import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.Mode
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.data.ShutterStyle
import com.solnetia.camera.data.WbMode
import com.solnetia.camera.gl.ImageGl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The shutter. A tap calls [onClick]; a press held past 400 ms calls [onHoldStart] and, on release,
 * [onHoldEnd]. Video shows the record button (a square while recording); [busy] draws the progress
 * of a multi-frame capture around it.
 */
@Composable
fun ShutterButton(
    style: ShutterStyle, video: Boolean, recording: Boolean, busy: Float?, accent: Color, recordColor: Color,
    onClick: () -> Unit, onHoldStart: () -> Unit, onHoldEnd: () -> Unit, modifier: Modifier = Modifier,
) {
    val pressed = remember { mutableStateOf(false) }
    val click = rememberUpdatedState(onClick)
    val hold = rememberUpdatedState(onHoldStart)
    val holdEnd = rememberUpdatedState(onHoldEnd)
    val desc = if (recording) "Stop recording" else if (video) "Record" else "Shutter"
    Canvas(
        modifier.size(78.dp)
            .semantics { contentDescription = desc }
            .pointerInput(Unit) { detectTapGestures(onPress = { shutterButtonPress(pressed, holdEnd, click, 400L, hold) }) },
    ) { drawShutter(style, if (video) recordColor else accent, video, recording, busy, pressed.value, this) }
}

/** Draws the shutter in [style]: outer ring (or none), inner disc or record dot, progress arc. */
internal fun drawShutter(style: ShutterStyle, color: Color, video: Boolean, recording: Boolean, busy: Float?, pressed: Boolean, d: DrawScope) {
    val r = d.size.minDimension / 2f
    val c = d.center
    val ring = 3.dp.value * d.density
    val inner = r * (if (pressed) 0.70f else 0.78f)
    val fill = if (video) color else Color.White
    when (style) {
        ShutterStyle.Ring -> d.drawCircle(Color.White, r - ring / 2, c, style = Stroke(ring))
        ShutterStyle.Solid -> d.drawCircle(Color.White.copy(alpha = 0.25f), r, c)
        ShutterStyle.Wave -> for (i in 0..2) d.drawCircle(color.copy(alpha = 0.5f - i * 0.15f), r - i * ring * 1.5f, c, style = Stroke(ring / 2))
        ShutterStyle.Minimal -> {}
        ShutterStyle.Neon -> {
            d.drawCircle(color.copy(alpha = 0.35f), r, c, style = Stroke(ring * 2))
            d.drawCircle(color, r - ring, c, style = Stroke(ring / 2))
        }
        ShutterStyle.Aperture -> for (i in 0 until 6) {
            val a = Math.toRadians(i * 60.0)
            val p = Offset(c.x + (r - ring) * kotlin.math.cos(a).toFloat(), c.y + (r - ring) * kotlin.math.sin(a).toFloat())
            d.drawLine(Color.White, c, p, ring / 2)
        }
    }
    if (recording) {
        val s = inner * 0.8f
        d.drawRoundRect(color, Offset(c.x - s / 2, c.y - s / 2), GSize(s, s), androidx.compose.ui.geometry.CornerRadius(s / 6))
    } else {
        d.drawCircle(fill, inner, c)
    }
    if (busy != null) {
        d.drawArc(color, -90f, 360f * busy.coerceIn(0f, 1f), false, Offset(c.x - r + ring, c.y - r + ring),
            GSize((r - ring) * 2, (r - ring) * 2), style = Stroke(ring, cap = StrokeCap.Round))
    }
}

/**
 * The pinned modes in a sideways strip, with MORE at the end for the modes sheet. Tapping a mode, or
 * letting a scroll come to rest on one, selects it.
 */
@Composable
fun ModeStrip(
    strip: List<Mode>, mode: Mode, accent: Color, upper: Boolean, pill: Boolean,
    onSelect: (Mode) -> Unit, onMore: () -> Unit,
) {
    val state = rememberLazyListState(strip.indexOf(mode).coerceAtLeast(0))
    val list = rememberUpdatedState(strip)
    val current = rememberUpdatedState(mode)
    val select = rememberUpdatedState(onSelect)
    LaunchedEffect(state) { modeStripSelectSync(state, list, current, select) }
    // Bring the selected mode to the centre when it changes from elsewhere.
    LaunchedEffect(mode, strip) {
        val i = strip.indexOf(mode)
        if (i >= 0 && modeStripCenteredIndex(state) != i) state.animateScrollToItem(i)
    }
    BoxWithConstraints(Modifier.fillMaxWidth()) {
        val side = (maxWidth / 2 - 44.dp).coerceAtLeast(0.dp)
        LazyRow(
            state = state,
            contentPadding = PaddingValues(horizontal = side, vertical = 0.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            modeStripItems(strip, mode, pill, accent, upper, onSelect)
            item(content = modeStripMoreItem(upper, onMore))
        }
    }
}

/**
 * Index of the item at the strip's centre, or null when none is laid out: the strip's padding puts
 * the first item past it in the middle.
 */
internal fun modeStripCenteredIndex(state: LazyListState): Int? {
    if (state.layoutInfo.visibleItemsInfo.isEmpty()) return null
    return state.firstVisibleItemIndex
}

/**
 * Every mode in a grid of three, the current one in [accent]; each tile's pin adds it to or takes
 * it off the strip, and the gear opens the Modes settings page.
 */
@Composable
fun ModesGrid(
    allModes: List<Mode>, mode: Mode, accent: Color, glass: Color, pinned: List<Mode>,
    onPin: (Mode) -> Unit, onSettings: () -> Unit, onPick: (Mode) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("All modes", Modifier.weight(1f), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            Icon(Icons.Rounded.Settings, "Mode settings", Modifier.clip(CircleShape).clickable(onClick = onSettings).padding(8.dp), tint = Color.White)
        }
        allModes.chunked(3).forEach { row ->
            Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                row.forEach { m ->
                    val on = m in pinned
                    Box(
                        Modifier.weight(1f).clip(RoundedCornerShape(16.dp)).background(glass)
                            .border(1.dp, if (m == mode) accent else Color.Transparent, RoundedCornerShape(16.dp))
                            .clickable { onPick(m) }.padding(10.dp),
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxWidth()) {
                            Icon(modeIcon(m), null, tint = if (m == mode) accent else Color.White)
                            Spacer(Modifier.height(4.dp))
                            Text(m.label, color = if (m == mode) accent else Color.White, fontSize = 13.sp, maxLines = 1)
                        }
                        Icon(
                            Icons.Rounded.PushPin, (if (on) "Unpin " else "Pin ") + m.label,
                            Modifier.align(Alignment.TopEnd).size(18.dp).clip(CircleShape).clickable { onPin(m) },
                            tint = if (on) accent else Color.White.copy(alpha = 0.35f),
                        )
                    }
                }
                repeat(3 - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}

/** [ModesGrid] as compiled-form callers pass it: packed colours, then the composer. */
@Composable
fun ModesGrid(
    allModes: List<Mode>, mode: Mode, accent: Long, glass: Long, pinned: List<Mode>,
    onPin: (Mode) -> Unit, onSettings: () -> Unit, onPick: (Mode) -> Unit, composer: Composer, changed: Int,
) = ModesGrid(allModes, mode, Color(accent.toULong()), Color(glass.toULong()), pinned, onPin, onSettings, onPick)

/**
 * The choices of an open quick toggle, after a close button: its options as chips, or for the
 * exposure toggle a slider over the lens's EV range.
 */
@Composable
fun InlineOptions(spec: ToggleSpec, settings: LumenSettings, st: CamState, accent: Color, skin: Skin, onClose: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Rounded.Close, "Close", Modifier.clip(CircleShape).clickable(onClick = onClose).padding(8.dp).size(20.dp), tint = Color.White)
        val options = spec.options
        if (options != null) {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                items(options) { o ->
                    Text(
                        o.label,
                        Modifier.clip(CircleShape).background(if (o.selected) accent else skin.chip).clickable(onClick = o.onClick)
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        color = if (o.selected) Color.Black else Color.White, fontSize = 13.sp, maxLines = 1,
                    )
                }
            }
        } else if (spec.special == "ev") {
            val r = st.caps.evRange
            Text(formatEvLabel(st, settings.pro.ev.toFloat()), Modifier.width(72.dp), color = accent, fontSize = 13.sp)
            if (r.upper > r.lower) Slider(
                settings.pro.ev.toFloat(), { v -> SettingsStore.pro { it.copy(ev = v.roundToInt()) } },
                Modifier.weight(1f).semantics { contentDescription = spec.label },
                valueRange = r.lower.toFloat()..r.upper.toFloat(), steps = r.upper - r.lower - 1,
            )
        }
    }
}

/** The looks as a strip of tiles previewing the current frame; tapping one selects it. */
@Composable
fun FilterStrip(engine: CameraEngine, settings: LumenSettings, accent: Color) {
    val items = Filters.all(settings.look)
    val snap = remember { mutableStateOf<Bitmap?>(null) }
    val thumbs = remember { mutableStateMapOf<String, Bitmap>() }
    LaunchedEffect(engine) { filterStripSnapshot(engine, snap) }
    LaunchedEffect(snap.value, items) { snap.value?.let { filterThumbs(it, items, thumbs) } }
    val tile = filterStripItemContent(items, thumbs, settings.look, accent)
    LazyRow(
        Modifier.fillMaxWidth().padding(vertical = 8.dp),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(items.size) { i -> tile(i) }
    }
}

/** Renders each look over [src] off the main thread, filling [thumbs] by filter id. */
private suspend fun filterThumbs(src: Bitmap, items: List<FilterSpec>, thumbs: SnapshotStateMap<String, Bitmap>) {
    for (f in items) {
        if (thumbs.containsKey(f.id)) continue
        val t = withContext(Dispatchers.Default) { runCatching { ImageGl.thumbnail(src, f, 160) }.getOrNull() } ?: continue
        thumbs[f.id] = t
    }
}

/** [FilterStrip] as compiled-form callers pass it: packed accent, then the composer. */
@Composable
fun FilterStrip(engine: CameraEngine, settings: LumenSettings, accent: Long, composer: Composer, changed: Int) =
    FilterStrip(engine, settings, Color(accent.toULong()))

/** One look: its preview (grey until rendered) and name, outlined in [accent] when active. */
@Composable
fun FilterTile(f: FilterSpec, thumb: Bitmap?, active: Boolean, accent: Color, onClick: () -> Unit) {
    Column(
        Modifier.width(64.dp).clip(RoundedCornerShape(12.dp)).clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            Modifier.size(64.dp).clip(RoundedCornerShape(12.dp)).background(Color(0xFF2C2C2E))
                .border(2.dp, if (active) accent else Color.Transparent, RoundedCornerShape(12.dp)),
        ) {
            if (thumb != null) Image(thumb.asImageBitmap(), null, Modifier.size(64.dp), contentScale = ContentScale.Crop)
        }
        Text(f.name, color = if (active) accent else Color.White, fontSize = 11.sp, maxLines = 1)
    }
}

/** Zoom slider from [minZoom] to [maxZoom] with the current value; the lens's limit [end] at the right. */
@Composable
fun ZoomSlider(value: Float, minZoom: Float, maxZoom: Float, end: Float, accent: Color, onZoom: (Float) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(zoomLabel(value), Modifier.width(48.dp), color = accent, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        if (maxZoom > minZoom) Slider(
            value.coerceIn(minZoom, maxZoom), onZoom, Modifier.weight(1f).semantics { contentDescription = "Zoom" },
            valueRange = minZoom..maxZoom,
        )
        Text(zoomLabel(end), color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp)
    }
}

/** [ZoomSlider] as compiled-form callers pass it: packed accent, then the composer. */
@Composable
fun ZoomSlider(value: Float, minZoom: Float, maxZoom: Float, end: Float, accent: Long, onZoom: (Float) -> Unit, composer: Composer, changed: Int) =
    ZoomSlider(value, minZoom, maxZoom, end, Color(accent.toULong()), onZoom)

/** "2×", or "0.6×" below 1 and "1.5×" between whole steps. */
private fun zoomLabel(z: Float): String =
    if (abs(z - z.roundToInt()) < 0.05f) "${z.roundToInt()}×" else "%.1f×".format(z)

/** One chip per lens, the lens in use in [accent]; a chip's click hands its lens back. */
@Composable
fun ZoomChips(lenses: List<Lens>, lens: Lens?, zoom: Float, rotation: Float, accent: Color, onLens: (Lens) -> Unit) {
    Row(
        Modifier.clip(CircleShape).background(Color.Black.copy(alpha = 0.35f)).padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        for (l in lenses) {
            val on = l == lens
            Text(
                if (on) zoomLabel(zoom) else l.label,
                Modifier.rotate(rotation).clip(CircleShape).background(if (on) Color.White.copy(alpha = 0.2f) else Color.Transparent)
                    .clickable { onLens(l) }.padding(horizontal = 10.dp, vertical = 6.dp),
                color = if (on) accent else Color.White, fontSize = 12.sp, fontWeight = FontWeight.SemiBold,
            )
        }
    }
}

/**
 * Manual controls: a pill per parameter showing its setting (or, on Auto, what the camera chose),
 * and under it the chips or slider of the open one.
 */
@Composable
fun ProPanel(settings: LumenSettings, caps: Caps, accent: Color, readout: Readout) {
    var open by remember { mutableStateOf<ProParam?>(null) }
    val pro = settings.pro
    Column(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp)) {
        val sel = open
        if (sel != null) Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            when (sel) {
                ProParam.Iso -> ProChips((listOf(0) + ISO_STEPS.filter { caps.isoRange?.contains(it) != false }), pro.iso, accent,
                    { if (it == 0) "Auto" else "$it" }) { v -> SettingsStore.pro { it.copy(iso = v) } }
                ProParam.Shutter -> ProChips((listOf(0L) + SHUTTER_STEPS.filter { caps.exposureRange?.contains(it) != false }), pro.shutterNs, accent,
                    { if (it == 0L) "Auto" else shutterLabel(it) }) { v -> SettingsStore.pro { it.copy(shutterNs = v) } }
                ProParam.Wb -> if (pro.wb == WbMode.Kelvin) ProSlider("Kelvin", pro.kelvin.toFloat(), 2000f..10000f, accent, "${pro.kelvin}K") { v ->
                    SettingsStore.pro { it.copy(kelvin = (v / 100f).roundToInt() * 100) }
                } else ProChips(WbMode.entries.filter { it != WbMode.Kelvin || caps.manualWb }, pro.wb, accent, { it.label }) { v ->
                    SettingsStore.pro { it.copy(wb = v) }
                }
                ProParam.Focus -> if (caps.minFocus > 0f) ProSlider("Focus", pro.focus.coerceAtLeast(0f), 0f..caps.minFocus, accent,
                    if (pro.focus < 0f) "AF" else "%.1f".format(pro.focus)) { v -> SettingsStore.pro { it.copy(focus = v) } }
                else Text("Fixed focus", color = Color.White, fontSize = 13.sp)
                ProParam.Ev -> ProSlider("EV", pro.ev.toFloat(), caps.evRange.lower.toFloat()..caps.evRange.upper.toFloat(), accent,
                    "%+.1f".format(pro.ev * caps.evStep)) { v -> SettingsStore.pro { it.copy(ev = v.roundToInt()) } }
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            for (p in ProParam.values()) {
                val value = when (p) {
                    ProParam.Iso -> if (pro.iso != 0) "${pro.iso}" else if (readout.iso > 0) "A ${readout.iso}" else "Auto"
                    ProParam.Shutter -> if (pro.shutterNs != 0L) shutterLabel(pro.shutterNs)
                        else if (readout.exposureNs > 0) "A ${shutterLabel(readout.exposureNs)}" else "Auto"
                    ProParam.Wb -> if (pro.wb == WbMode.Kelvin) "${pro.kelvin}K" else pro.wb.label
                    ProParam.Focus -> if (pro.focus < 0f) "AF" else "%.1f".format(pro.focus)
                    ProParam.Ev -> "%+.1f".format(pro.ev * caps.evStep)
                }
                Column(
                    Modifier.clip(RoundedCornerShape(12.dp)).background(if (p == open) accent.copy(alpha = 0.25f) else Color.Black.copy(alpha = 0.35f))
                        .clickable { open = if (open == p) null else p }.padding(horizontal = 10.dp, vertical = 4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(p.label, color = if (p == open) accent else Color.White.copy(alpha = 0.7f), fontSize = 10.sp)
                    Text(value, color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        }
    }
}

/** [ProPanel] as compiled-form callers pass it: packed accent, then the composer. */
@Composable
fun ProPanel(settings: LumenSettings, caps: Caps, accent: Long, readout: Readout, composer: Composer, changed: Int) =
    ProPanel(settings, caps, Color(accent.toULong()), readout)

/** Shutter times offered in Pro, in ns: 1/4000 s to 1 s. */
internal val SHUTTER_STEPS = listOf(250_000L, 1_000_000L, 2_000_000L, 4_000_000L, 8_000_000L, 16_666_667L,
    33_333_333L, 66_666_667L, 125_000_000L, 250_000_000L, 500_000_000L, 1_000_000_000L)

@Composable
private fun <T> ProChips(options: List<T>, selected: T, accent: Color, label: (T) -> String, onPick: (T) -> Unit) {
    LazyRow(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        items(options) { o ->
            Text(
                label(o),
                Modifier.clip(CircleShape).background(if (o == selected) accent else Color.Black.copy(alpha = 0.4f))
                    .clickable { onPick(o) }.padding(horizontal = 12.dp, vertical = 6.dp),
                color = if (o == selected) Color.Black else Color.White, fontSize = 13.sp,
            )
        }
    }
}

@Composable
private fun ProSlider(desc: String, value: Float, range: ClosedFloatingPointRange<Float>, accent: Color, text: String, onChange: (Float) -> Unit) {
    Text(text, Modifier.width(60.dp), color = accent, fontSize = 13.sp)
    if (range.endInclusive > range.start) Slider(
        value.coerceIn(range.start, range.endInclusive), onChange, Modifier.fillMaxWidth().semantics { contentDescription = desc },
        valueRange = range,
    )
}

/** The last capture's thumbnail (a placeholder before the first); tapping opens it. */
@Composable
fun Thumb(bmp: Bitmap?, rotation: Float, circular: Boolean, onClick: () -> Unit) {
    val shape = if (circular) CircleShape else RoundedCornerShape(14.dp)
    Box(
        Modifier.size(54.dp).rotate(rotation).clip(shape).background(Color(0xFF2C2C2E))
            .border(2.dp, Color.White.copy(alpha = 0.85f), shape).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        if (bmp != null) Image(bmp.asImageBitmap(), "Gallery", Modifier.size(54.dp), contentScale = ContentScale.Crop)
        else Icon(Icons.Rounded.PhotoLibrary, "Gallery", tint = Color.White.copy(alpha = 0.7f))
    }
}

/** The icon that stands for [mode] in the strip, the grid and the settings pages. */
fun modeIcon(mode: Mode): ImageVector = when (mode) {
    Mode.Astro -> Icons.Rounded.AutoAwesome
    Mode.Night -> Icons.Rounded.NightsStay
    Mode.Portrait -> Icons.Rounded.Face
    Mode.Photo -> Icons.Rounded.PhotoCamera
    Mode.Macro -> Icons.Rounded.LocalFlorist
    Mode.Action -> Icons.Rounded.DirectionsRun
    Mode.Food -> Icons.Rounded.Restaurant
    Mode.Document -> Icons.Rounded.Description
    Mode.LongExposure -> Icons.Rounded.ShutterSpeed
    Mode.LightTrails -> Icons.Rounded.BrightnessHigh
    Mode.Pro -> Icons.Rounded.Tune
    Mode.Video -> Icons.Rounded.Videocam
    Mode.Cinematic -> Icons.Rounded.Movie
    Mode.SlowMo -> Icons.Rounded.SlowMotionVideo
    Mode.Timelapse -> Icons.Rounded.Timelapse
}

/** Whole megapixels of [s], e.g. "12 MP". */
fun megapixelText(s: Size): String = "${megapixels(s)} MP"

private fun megapixels(s: Size): Int = (s.width.toLong() * s.height / 1_000_000.0).roundToInt()

/**
 * Megapixel choices for [aspect] on the lens of [caps]: 0 (the lens's default), the whole-MP counts
 * of its sizes, largest first, and -1 for the sensor's full-resolution mode where it has one.
 */
fun megapixelOptions(caps: Caps, aspect: Aspect): List<Int> = buildList {
    add(0)
    val sizes = if (aspect == Aspect.R16_9) caps.photoSizes169 else caps.photoSizes43
    addAll(sizes.map(::megapixels).filter { it > 0 }.distinct().sortedDescending())
    if (caps.maxResSizes.isNotEmpty()) add(-1)
}

/** Label of a [megapixelOptions] value. */
fun megapixelLabel(n: Int, caps: Caps): String = when {
    n == 0 -> "Auto"
    n < 0 -> caps.maxResSizes.firstOrNull()?.let { "Max (${megapixelText(it)})" } ?: "Max"
    else -> "$n MP"
}

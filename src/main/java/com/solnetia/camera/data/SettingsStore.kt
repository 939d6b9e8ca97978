/*
 * Keeps the settings model in a StateFlow backed by one JSON string in private SharedPreferences.
 * init loads and migrates the stored blob once; before it runs, updates change only memory. Every
 * change, including presets, reset and import, goes through update, which transforms under a lock,
 * skips unchanged results, publishes, then writes the JSON asynchronously.
 */
package com.solnetia.camera.data

import android.content.Context
import android.content.SharedPreferences
import com.solnetia.camera.data.SettingsVersion.CURRENT_VERSION
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/** Persists the whole settings model as a single JSON blob and exposes it as a Flow. */
object SettingsStore {

    /**
     * Unknown keys are dropped, and null or unknown enum values for non-null fields fall back to
     * property defaults; encodeDefaults writes every field.
     */
    val json = Json {
        ignoreUnknownKeys = true; encodeDefaults = true; coerceInputValues = true
    }

    /**
     * Version 5 defaults are visible before init and stay if nothing decodes.
     */
    private val _settings = MutableStateFlow(LumenSettings(version = CURRENT_VERSION))
    val settings: StateFlow<LumenSettings> = _settings.asStateFlow()
    val value: LumenSettings get() = _settings.value

    private var prefs: SharedPreferences? = null

    fun init(ctx: Context) {
        if (prefs != null) return
        // applicationContext keeps this long-lived object from holding an Activity.
        prefs = ctx.applicationContext.getSharedPreferences("lumen", Context.MODE_PRIVATE)
        val stored = prefs!!.getString("settings", null)
        // A stored blob that fails to decode is ignored, keeping the current value, until the next
        // update overwrites it.
        if (stored == null) _settings.value = LumenSettings(version = CURRENT_VERSION)
        stored?.let { raw ->
            runCatching { json.decodeFromString<LumenSettings>(raw) }.getOrNull()?.let {
                _settings.value = migrate(it)
            }
        }
    }

    private fun migrate(s: LumenSettings): LumenSettings {
        // Older blobs run every step below and leave stamped version 5.
        if (s.version >= CURRENT_VERSION) return s
        // Before v2 both toggle lists go back to their defaults.
        val baseControls = if (s.version < 2) s.controls.copy(
            quickToggles = ControlSettings().quickToggles,
            videoToggles = ControlSettings().videoToggles
        ) else s.controls
        // Every pre-v5 install gets the Orientation toggle.
        val controls = baseControls.copy(
            quickToggles = ensureToggle(baseControls.quickToggles, QuickToggle.Orientation),
            videoToggles = ensureToggle(baseControls.videoToggles, QuickToggle.Orientation)
        )
        val baseView = if (s.version < 2) s.view.copy(zebras = false) else s.view
        // v3: move the zoom control chips from the legacy lens set to the step set.
        val view = if (s.version >= 3) baseView else {
            // Lenses and Hidden are remapped, so chips are shown for every pre-v3 blob.
            if (baseView.zoomChips != ZoomChips.Steps) baseView.copy(zoomChips = ZoomChips.Steps) else baseView
        }
        // Unconditional: v3 and v4 blobs also get slowMoFps 360.
        val video = s.video.copy(slowMoFps = 360)
        // The old size string sets megapixels: "max" becomes -1, anything else 0.
        val photo = if (s.version < 3) s.photo.copy(
            megapixels = if (s.photo.size == "max") -1 else 0,
            // Legacy Enhance.Off maps to Auto.
            enhance = if (s.photo.enhance == Enhance.Off) Enhance.Auto else s.photo.enhance,
            // Ultra HDR is switched off: it falls back to plain JPEG.
            format = if (s.photo.format == PhotoFormat.UltraHdr) PhotoFormat.Jpeg else s.photo.format
        ) else s.photo
        return s.copy(photo = photo, video = video, view = view, controls = controls, version = CURRENT_VERSION)
    }

    // Inserts the toggle just before Settings (kept last), if it is missing.
    private fun ensureToggle(list: List<QuickToggle>, e: QuickToggle): List<QuickToggle> {
        // An existing entry returns the list unchanged, so migrating twice adds nothing.
        if (e in list) return list
        val last = QuickToggle.Settings
        val others = list.filterNot { it == last }
        // Example: [Flash, Settings, Grid] plus Orientation gives [Flash, Grid, Orientation,
        // Settings]; with no Settings, the toggle is appended.
        return (others + e) + if (last in list) listOf(last) else emptyList()
    }

    fun update(block: (LumenSettings) -> LumenSettings) {
        synchronized(this) {
            val next = block(_settings.value)
            // An unchanged result skips both the emission and the preference write.
            if (next == _settings.value) return
            _settings.value = next
            prefs?.edit()?.putString("settings", json.encodeToString(next))?.apply()
        }
    }

    // Scoped setters — keep call sites readable.
    fun photo(block: (PhotoSettings) -> PhotoSettings) = update { it.copy(photo = block(it.photo)) }
    fun video(block: (VideoSettings) -> VideoSettings) = update { it.copy(video = block(it.video)) }
    fun view(block: (ViewSettings) -> ViewSettings) = update { it.copy(view = block(it.view)) }
    fun controls(block: (ControlSettings) -> ControlSettings) = update { it.copy(controls = block(it.controls)) }
    fun pro(block: (ProValues) -> ProValues) = update { it.copy(pro = block(it.pro)) }
    fun look(block: (LookSettings) -> LookSettings) = update { it.copy(look = block(it.look)) }

    /**
     * The current look keeps its own luts and custom entries.
     */
    fun applyPreset(p: Preset) = update {
        it.copy(photo = p.photo, video = p.video, pro = p.pro, look = p.look.copy(
            luts = it.look.luts, custom = it.look.custom), lastMode = p.mode)
    }
    fun savePreset(name: String, mode: Mode) = update {
        it.copy(presets = it.presets + Preset(System.currentTimeMillis(), name, mode, it.photo, it.video, it.look, it.pro))
    }
    /**
     * An unknown id changes nothing, so nothing is written.
     */
    fun deletePreset(id: Long) = update { it.copy(presets = it.presets.filterNot { p -> p.id == id }) }

    /**
     * Unknown sections leave settings unchanged; "all" restores defaults with onboarded set.
     */
    fun reset(section: String) = update {
        when (section) {
            "view" -> it.copy(view = ViewSettings())
            "controls" -> it.copy(controls = ControlSettings())
            "all" -> LumenSettings(onboarded = true, version = CURRENT_VERSION)
            "pro" -> it.copy(pro = ProValues())
            "photo" -> it.copy(photo = PhotoSettings())
            "video" -> it.copy(video = VideoSettings())
            else -> it
        }
    }

    fun exportJson(): String = json.encodeToString(value)
    /**
     * Returns false and leaves settings untouched when decoding fails; migrate is not run.
     */
    fun importJson(raw: String): Boolean = runCatching {
        val s = json.decodeFromString<LumenSettings>(raw); update { _ -> s }
    }.isSuccess
}

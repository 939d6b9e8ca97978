/*
 * The settings pages: the Page list the home screen offers, the titled frame each page sits in,
 * and one composable per page assembled from the section pieces beside this file. Compiled-form
 * pieces run with the composer of the composition now running. The page helpers the pieces call
 * by name (scoped store updates, the preset naming and filter editing state, the LUT import) and
 * the SettingsScreenKt entry points are here too; the Looks page is in LooksPage.kt.
 */
@file:OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)

package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composer
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AutoAwesome
import androidx.compose.material.icons.rounded.Bookmarks
import androidx.compose.material.icons.rounded.CameraAlt
import androidx.compose.material.icons.rounded.Exposure
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.GridOn
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.Palette
import androidx.compose.material.icons.rounded.Save
import androidx.compose.material.icons.rounded.TouchApp
import androidx.compose.material.icons.rounded.ViewCarousel
import androidx.compose.material.icons.rounded.Videocam
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.solnetia.camera.camera.CameraEngine
import com.solnetia.camera.data.ControlSettings
import com.solnetia.camera.data.FilterSpec
import com.solnetia.camera.data.LookSettings
import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.LutRef
import com.solnetia.camera.data.Luts
import com.solnetia.camera.data.PhotoSettings
import com.solnetia.camera.data.ProValues
import com.solnetia.camera.data.QuickToggle
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.data.VideoSettings
import com.solnetia.camera.data.ViewSettings
import com.solnetia.camera.gl.ImageGl
import com.solnetia.camera.ui.common.Section
import com.solnetia.camera.ui.theme.ColorSource
import com.solnetia.camera.ui.theme.LocalBrand
import com.solnetia.camera.ui.theme.LocalSettings
import com.solnetia.camera.ui.theme.ThemeConfig
import com.solnetia.camera.ui.theme.ThemeEngineKt
import com.solnetia.camera.ui.theme.XmasSettingsSection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The settings pages the home list offers, in its order. */
enum class Page(val title: String, val sub: String, val icon: ImageVector) {
    /**
     * Declaration order fixes each entry's ordinal and its place in Page.entries, so moving an
     * entry here reorders anything that walks the entries. Each entry carries a fixed title, a sub
     * line and an icon.
     */
    Appearance("Appearance", "Theme, colours, skin, shutter, font and glass", Icons.Rounded.Palette),
    Viewfinder("Viewfinder", "Grid, level, histogram, peaking and review", Icons.Rounded.GridOn),
    Photo("Photo", "Aspect, size, format, quality and LOG", Icons.Rounded.CameraAlt),
    Exposure("Exposure", "ISO, shutter, brightness, white balance and processing", Icons.Rounded.Exposure),
    Video("Video", "Resolution, frame rate, HDR, stabilization and audio", Icons.Rounded.Videocam),
    Modes("Modes", "The mode bar, Night, Astro, long exposure and macro", Icons.Rounded.ViewCarousel),
    Controls("Controls", "Keys, gestures, haptics and quick toggles", Icons.Rounded.TouchApp),
    Looks("Looks", "Filter strength, favourites, your own filters and LUTs", Icons.Rounded.AutoAwesome),
    Presets("Presets", "Save and recall whole setups", Icons.Rounded.Bookmarks),
    Backup("Backup & reset", "Export, import or reset your settings", Icons.Rounded.Save),
    Info("Camera info", "What this phone's cameras can do", Icons.Rounded.Info),
    About("About", "Lumen and its fonts", Icons.Rounded.Favorite),
}

/** A compiled-form piece run with the composer of the composition now running. */
@Composable
internal fun Show(piece: (Composer, Int) -> Unit) = piece(currentComposer, 0)

/** A page's frame: a top bar with its title and back button over its scrolling content. */
@Composable
internal fun Scaffolded(title: String, onBack: () -> Unit, content: @Composable () -> Unit) {
    // Both bar slots build a new piece object on every pass and call it with changed 0. onBack is
    // wrapped in a fresh lambda rather than handed over as it is.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { ScaffoldedTitle(title).invoke(currentComposer, 0) },
                navigationIcon = { ScaffoldedBack({ onBack() }).invoke(currentComposer, 0) },
            )
        },
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // The Scaffold padding is applied before verticalScroll, so the scrolling area starts
            // below the top bar. The 16 dp horizontal inset comes after the scroll, so it pads the
            // scrolled content itself. Children stack with 4 dp between them.
            content()
        }
    }
}

/** The home list: one row per page. */
@Composable
internal fun Home(onNavigate: (Page) -> Unit) = Show(HomePageContent(onNavigate))

// ---- Appearance ----

@Composable
internal fun Appearance() {
    // One settings snapshot feeds every section below, so all rows on this page read the same
    // values within a pass.
    val s = LocalSettings.current
    val ctx = LocalContext.current
    // The preview card comes first and is drawn outside any Section.
    CameraPreviewCard(s)
    Section("Theme", Icons.Rounded.Palette) {
        SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
            // ModeSegmentRow returns a (RowScope, Composer, Int) function, and the segmented row's
            // receiver is passed as that RowScope. Its buttons therefore lay out inside this row.
            ModeSegmentRow(s.theme)(this, currentComposer, 0)
        }
        // AppearanceContent is the only piece here that receives the Context, alongside the theme
        // and the full settings.
        Show(AppearanceContent(s.theme, s, ctx))
    }
    Section("Palette", Icons.Rounded.AutoAwesome) { Show(PaletteStyleSection(s.theme)) }
    Section("Camera skin", Icons.Rounded.CameraAlt) { Show(AppearanceSkinChoice(s)) }
    Section("Shutter", Icons.Rounded.CameraAlt) { Show(AppearanceShutterChoice(s)) }
    Section("Layout", Icons.Rounded.GridOn) { Show(AppearanceLayoutChoice(s)) }
    Section("Font", Icons.Rounded.Palette) {
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The FlowRow receiver is handed to the font row, so its chips wrap onto new lines
            // with 8 dp gaps between them.
            AppearanceFontRow(s)(this, currentComposer, 0)
        }
    }
    // SeaGlassSection is called as a plain composable rather than through Show.
    Section("Sea Glass", Icons.Rounded.AutoAwesome) { SeaGlassSection(s) }
    // XmasSettingsSection comes last and gets no Section wrapper from this page.
    XmasSettingsSection()
}

/** The miniature camera screen at the top of Appearance, in the current look. */
@Composable
internal fun CameraPreviewCard(settings: LumenSettings) {
    val brand = LocalBrand.current
    // The background is always black. The accent is the theme's primary colour when tintedControls
    // is on and Color.Yellow otherwise. For example, tintedControls false gives yellow whatever
    // the theme.
    CameraPreviewContent(
        Color.Black,
        settings,
        brand,
        if (settings.view.tintedControls) MaterialTheme.colorScheme.primary else Color.Yellow,
    )
}

/** Updates the stored theme with [update]. */
fun updateTheme(update: (ThemeConfig) -> ThemeConfig) = SettingsStore.update { it.copy(theme = update(it.theme)) }

/** The theme's name as the preview card shows it: System, Lumen, a preset's name or Custom. */
fun themeName(settings: LumenSettings): String {
    val theme = settings.theme
    // Each ColorSource maps to exactly one branch, so the when needs no else. For Seed, LUMEN_SEED
    // is checked before the preset list, so it always reads "Lumen". Otherwise the first preset
    // with an equal seed supplies the name, and a seed that matches no preset gives "Custom".
    return when (theme.source) {
        ColorSource.System -> "System colours"
        ColorSource.Classic -> "Lumen"
        ColorSource.Seed -> if (theme.seed == ThemeEngineKt.LUMEN_SEED) "Lumen"
        else ThemeEngineKt.getColorPresets().firstOrNull { it.seed == theme.seed }?.name ?: "Custom"
    }
}

// ---- Viewfinder ----

@Composable
internal fun ViewfinderPage() {
    val v = LocalSettings.current.view
    // GridSection and HistogramSection are invoked as composable objects. The other three sections
    // go through Show.
    Section("Grid & level", Icons.Rounded.GridOn) { GridSection(v)() }
    Section("Histogram & zebras", Icons.Rounded.Exposure) { HistogramSection(v)() }
    Section("Focus peaking", Icons.Rounded.CameraAlt) { Show(FocusPeakingSection(v)) }
    Section("After the shot", Icons.Rounded.Info) { Show(AfterShotSection(v)) }
    // Show passes changed 0, and 0 and 3 is 0. ScreenSection's skip check therefore never runs,
    // and both toggles are drawn on every call.
    Section("Screen", Icons.Rounded.TouchApp) { Show(ScreenSection(v)) }
}

/**
 * ScreenSection's handlers reach the store through here, each with a transform that copies
 * ViewSettings with one flag changed.
 */
fun updateViewSettings(update: (ViewSettings) -> ViewSettings) = SettingsStore.view(update)

// ---- Photo ----

@Composable
internal fun PhotoPage(engine: CameraEngine) {
    val s = LocalSettings.current
    // caps is read from the engine state's current value on each pass. A new state value
    // recomposes this page with the new capabilities.
    val caps = engine.state.collectAsState().value.caps
    Section("Picture", Icons.Rounded.CameraAlt) { PhotoPageContent(s.photo, caps) }
    Section("LOG", Icons.Rounded.Exposure) { PhotoLogContent(s.photo, caps) }
    // SavingSection is invoked directly with changed 0. Its B() check needs the low bits to equal
    // 2, so both rows compose on every call.
    Section("Saving", Icons.Rounded.Save) { SavingSection(s.photo).invoke(currentComposer, 0) }
}

/**
 * SavingSection sends folder and saveOriginalToo edits here as copies of PhotoSettings.
 */
fun updatePhotoPage(update: (PhotoSettings) -> PhotoSettings) = SettingsStore.photo(update)

// ---- Exposure ----

@Composable
internal fun ExposurePage(engine: CameraEngine) {
    val s = LocalSettings.current
    val caps = engine.state.collectAsState().value.caps
    Section("ISO", Icons.Rounded.Exposure) { Show(IsoSection(caps, s.pro)) }
    Section("Shutter speed", Icons.Rounded.CameraAlt) { Show(ShutterSpeedSection(caps, s.pro)) }
    // Exposure compensation also receives the whole settings, unlike the other Exposure sections,
    // which get only caps and pro.
    Section("Exposure compensation", Icons.Rounded.Exposure) { Show(ExposureCompensationSection(caps, s.pro, s)) }
    Section("White balance", Icons.Rounded.Palette) { Show(WhiteBalanceSection(s.pro, caps)) }
    Section("Processing", Icons.Rounded.AutoAwesome) { Show(ProcessingSection(s.pro, caps, s)) }
    // resetToAuto clears only iso, shutterNs and ev. For example, iso 400, shutterNs 8_000_000 and
    // ev 2 become 0, 0 and 0, which are the Auto entries of ISO_CHOICES and SHUTTERS. Every other
    // ProValues field is kept.
    OutlinedButton(onClick = { exposurePageUp { resetToAuto(it) } }, modifier = Modifier.fillMaxWidth()) {
        // The button's RowScope is passed as the receiver of the label singleton.
        `ComposableSingletons$SettingsScreenKt`.lambda_6(this, currentComposer, 0)
    }
}

/** Manual ISO, shutter and brightness back to automatic; white balance and processing stay. */
private fun resetToAuto(pro: ProValues) = pro.copy(iso = 0, shutterNs = 0L, ev = 0)

/**
 * The Exposure page's reset button writes through here.
 */
fun exposurePageUp(update: (ProValues) -> ProValues) = SettingsStore.pro(update)

/** ISO steps offered on the Exposure page; 0 is Auto. */
val ISO_CHOICES: List<Int> = listOf(0, 50, 100, 200, 400, 800, 1600, 3200, 6400)

/** Shutter times offered on the Exposure page, in nanoseconds; 0 is Auto. */
val SHUTTERS: List<Long> = listOf(
    0L, 125_000L, 250_000L, 500_000L, 1_000_000L, 2_000_000L, 4_000_000L, 8_000_000L, 16_666_667L,
    33_333_333L, 66_666_667L, 125_000_000L, 250_000_000L, 500_000_000L, 1_000_000_000L,
    2_000_000_000L, 4_000_000_000L, 8_000_000_000L, 15_000_000_000L, 30_000_000_000L,
)

// ---- Video ----

@Composable
internal fun VideoPage(engine: CameraEngine) {
    val v = LocalSettings.current.video
    // st is kept as the State object, not just its value, so SlowMotionSection gets the state
    // itself. The other sections get caps read once in this pass.
    val st = engine.state.collectAsState()
    val caps = st.value.caps
    Section("Recording", Icons.Rounded.Videocam) { VideoSettingsChoices(caps, v)() }
    Section("LOG", Icons.Rounded.Exposure) { LogSettingsChoices(v)() }
    Section("Stabilization", Icons.Rounded.TouchApp) { VideoPageStabilizationSection(v, caps)() }
    Section("Audio", Icons.Rounded.Videocam) { VideoPageAudioSection(v)() }
    Section("While recording", Icons.Rounded.Videocam) { VideoPageToggleSection(v, caps)() }
    Section("Cinematic", Icons.Rounded.Videocam) { CinematicSection(v, caps)() }
    // SlowMotionSection takes caps before v, which is the reverse of the argument order of the
    // sections above.
    Section("Slow motion", Icons.Rounded.Videocam) { SlowMotionSection(caps, v, st)() }
    Section("Time-lapse", Icons.Rounded.Videocam) { TimelapseSection(v)() }
}

/**
 * Delegates to SettingsStore.video, and the Video page sections are the intended callers.
 */
fun updateVideoSettings(update: (VideoSettings) -> VideoSettings) = SettingsStore.video(update)

// ---- Modes ----

@Composable
internal fun ModesPage(engine: CameraEngine) {
    val s = LocalSettings.current
    val caps = engine.state.collectAsState().value.caps
    Section("Mode bar", Icons.Rounded.ViewCarousel) { PinnedModesBar(s) }
    // Night & Astro receives only the extensions part of caps, not the whole capabilities.
    Section("Night & Astro", Icons.Rounded.Exposure) { NightAndAstroContent(s, caps.extensions) }
    Section("Long exposure", Icons.Rounded.Exposure) { LongExposureContent(s) }
    Section("Macro", Icons.Rounded.CameraAlt) { MacroZoomContent(s) }
}

// ---- Controls ----

@Composable
internal fun ControlsPage() {
    val c = LocalSettings.current.controls
    Section("Shutter & keys", Icons.Rounded.TouchApp) {
        // Two pieces share one Section, so the sound options sit under "Shutter & keys" with no
        // heading of their own.
        Show(ShutterKeysSection(c))
        Show(SoundShutterSection(c))
    }
    Section("Orientation", Icons.Rounded.TouchApp) { Show(OrientationSection(c)) }
    Section("Gestures", Icons.Rounded.TouchApp) { Show(GesturesSection(c)) }
    Section("Feedback", Icons.Rounded.TouchApp) { Show(FeedbackSection(c)) }
    // RememberSection gets changed 0. Because 0 and 3 is not 2, it always builds its rows and
    // never calls skipToGroupEnd.
    Section("Remember", Icons.Rounded.Bookmarks) { RememberSection(c)(currentComposer, 0) }
    Section("Photo quick toggles", Icons.Rounded.CameraAlt) {
        // The editor gets the current list and a callback. Each new list the editor emits replaces
        // only quickToggles in a copy of ControlSettings, and the trailing () draws the returned
        // object.
        ToggleListEditorContent(c.quickToggles) { list -> controlsPageUpdate { withPhotoToggles(list, it) } }()
    }
    Section("Video quick toggles", Icons.Rounded.Videocam) {
        // This is the same wiring as above, but the emitted list replaces only videoToggles.
        ToggleListEditorContent(c.videoToggles) { list -> controlsPageUpdate { withVideoToggles(list, it) } }()
    }
}

/**
 * RememberSection's companion handlers and both toggle editors route their copy transforms through
 * here to SettingsStore.controls.
 */
fun controlsPageUpdate(update: (ControlSettings) -> ControlSettings) = SettingsStore.controls(update)

fun withPhotoToggles(list: List<QuickToggle>, controls: ControlSettings) = controls.copy(quickToggles = list)

fun withVideoToggles(list: List<QuickToggle>, controls: ControlSettings) = controls.copy(videoToggles = list)

/** The chips that add a toggle not on [list] yet. */
internal class ToggleItemsContent(
    private val disabled: List<QuickToggle>,
    private val onChange: (List<QuickToggle>) -> Unit,
    private val list: List<QuickToggle>,
) {
    // Calling the object as a composable draws ToggleListEditor over list with onChange.
    @Composable
    operator fun invoke() = ToggleListEditor(list, onChange)
}

// ---- Looks ----

/** Opens [spec] in the filter editor. */
fun openInEditor(editing: MutableState<Any?>, spec: FilterSpec) {
    // Writing the state is the whole effect. Any composable reading editing sees spec on its next
    // pass.
    editing.value = spec
}

/** The last LUT import error, if any. */
fun lastLutError(lutError: MutableState<Any?>): String? = lutError.value as String?

/** A saved custom filter replaces the one with its id, or is added at the end. */
fun withCustomFilter(spec: FilterSpec, look: LookSettings): LookSettings =
    if (look.custom.any { it.id == spec.id }) look.copy(custom = look.custom.map { if (it.id == spec.id) spec else it })
    else look.copy(custom = look.custom + spec)

/**
 * The ref is appended with no check for an existing entry, so importing the same LUT twice lists
 * it twice.
 */
fun withLut(ref: LutRef, look: LookSettings) = look.copy(luts = look.luts + ref)

/** Bakes the `.cube` at [uri] through Luts.import and adds it to the looks; a failure is kept in [lutError]. */
fun importLut(ctx: Context, uri: Uri, lutError: MutableState<String?>) {
    // The name is the last path segment cut after its final '/' and before its final '.'. For
    // example, "LUTs/Teal Orange.cube" gives "Teal Orange". A segment without '/' or '.' is kept
    // whole, and a null segment passes a null name.
    Luts.import(ctx, uri, uri.lastPathSegment?.substringAfterLast('/')?.substringBeforeLast('.'))
        .onSuccess { ref ->
            SettingsStore.look { withLut(ref, it) }
            // A success clears any earlier error. A failure stores the exception message, or the
            // fallback text when the message is null.
            lutError.value = null
        }
        .onFailure { lutError.value = it.message ?: "Couldn't read that LUT" }
}

/** The custom-filter editor: the spec's controls over a preview of the last photo, saved or dropped. */
@Composable
internal fun FilterEditor(spec: FilterSpec, onSave: (FilterSpec) -> Unit, onDismiss: () -> Unit) {
    // Keyed on spec.id, so a spec with a new id starts a fresh editing state. A spec with the same
    // id but other field values keeps the edits already made.
    val filter = remember(spec.id) { mutableStateOf(spec) }
    val ctx = LocalContext.current
    // Every change to filter.value restarts the producer. The thumbnail load and ImageGl.apply run
    // on Dispatchers.Default, and the preview stays null until the first result or when no
    // thumbnail is found.
    val preview = produceState<Bitmap?>(null, filter.value) {
        value = withContext(Dispatchers.Default) { loadFilterThumbnail(ctx)?.let { ImageGl.apply(it, filter.value) } }
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { FilterSaveButton(onSave, filter as MutableState<Any?>)(currentComposer, 0) },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                // The TextButton's RowScope is passed as the label's receiver.
                `ComposableSingletons$SettingsScreenKt`.lambda_20(this, currentComposer, 0)
            }
        },
        title = { Show(`ComposableSingletons$SettingsScreenKt`.lambda_21) },
        text = { FilterEditorContent(preview, filter)() },
    )
}

/**
 * The cast fails if anything other than a FilterSpec was stored in the state.
 */
fun editedFilter(filter: MutableState<Any?>): FilterSpec = filter.value as FilterSpec

fun setEditedFilter(filter: MutableState<Any?>, spec: FilterSpec) {
    filter.value = spec
}

/** The built-in looks as chips; one copies its settings into the edited filter. */
@Composable
internal fun FlowRowScope.StartFromChips(filter: MutableState<FilterSpec>) =
    StartFromChipRow(filter as MutableState<Any?>)(this, currentComposer, 0)

/** The effects as chips; one sets the edited filter's effect. */
@Composable
internal fun FlowRowScope.EffectChips(filter: MutableState<FilterSpec>) =
    EffectChipRow(filter as MutableState<Any?>)(this, currentComposer, 0)

// ---- Presets ----

@Composable
internal fun PresetsPage() {
    // The remembered states are typed as Any? so the compiled-form pieces and the helpers below
    // can share them. name starts empty and naming starts false.
    val s = LocalSettings.current
    val name = remember { mutableStateOf("") } as MutableState<Any?>
    val naming = remember { mutableStateOf(false) } as MutableState<Any?>
    PresetList(s, name, naming).invoke(currentComposer, 0)
    // The dialog appears only when naming holds Boolean true. Dismissing it sets naming back to
    // false through presetsPageSetNaming.
    if (naming.value == true) {
        AlertDialog(
            onDismissRequest = { presetsPageSetNaming(naming, false) },
            confirmButton = { PresetNameConfirmButton(s, name, naming).invoke(currentComposer, 0) },
            dismissButton = { PresetNameDismissButton(naming).invoke(currentComposer, 0) },
            title = { Show(`ComposableSingletons$SettingsScreenKt`.lambda_28) },
            text = { PresetNameField(name).invoke(currentComposer, 0) },
        )
    }
}

/**
 * Casts the stored value to String, so the state must hold a String.
 */
fun presetsPageName(name: MutableState<Any?>): String = name.value as String

fun presetsPageSetName(name: MutableState<Any?>, value: String) {
    // This is the only write shown for name; the name field piece supplies the values.
    name.value = value
}

fun presetsPageSetNaming(naming: MutableState<Any?>, value: Boolean) {
    // The dialog in PresetsPage opens when this stores true and closes on false.
    naming.value = value
}

// ---- Backup ----

@Composable
internal fun BackupPage() {
    val ctx = LocalContext.current
    // msg holds the last backup or reset message. confirm holds the key of the category awaiting
    // confirmation, or null.
    val msg = remember { mutableStateOf<String?>(null) }
    val confirm = remember { mutableStateOf<String?>(null) }
    // Creates a JSON document. A null uri, as when the picker is cancelled, leaves msg unchanged.
    val export = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri ->
        if (uri != null) msg.value = exportSettings(ctx, uri)
    }
    // A picked file replaces msg with the import result. A null uri changes nothing.
    val pick = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) msg.value = importSettings(ctx, uri)
    }
    Section("Backup", Icons.Rounded.Save) { BackupPageContent(export, pick, msg) }
    Section("Reset", Icons.Rounded.Info) { CategoryButtons(confirm) }
    // A non-null key keeps the confirm dialog open. Dismissing it sets confirm to null, which
    // removes the dialog on the next pass.
    confirm.value?.let { k ->
        AlertDialog(
            onDismissRequest = { confirm.value = null },
            confirmButton = { ResetCategoryButton(k, confirm, msg) },
            dismissButton = { DismissConfirmButton(confirm) },
            title = { Show(`ComposableSingletons$SettingsScreenKt`.lambda_34) },
        )
    }
}

/** Writes SettingsStore.exportJson to the file the user created; returns what to tell them. */
private fun exportSettings(ctx: Context, uri: Uri): String = runCatching {
    // A null stream from openOutputStream throws inside runCatching, as do write errors. Every
    // failure becomes "Couldn't write the file". Kotlin's toByteArray encodes as UTF-8.
    ctx.contentResolver.openOutputStream(uri)!!.use { it.write(SettingsStore.exportJson().toByteArray()) }
}.fold({ "Settings exported" }, { "Couldn't write the file" })

/** Reads the picked file into SettingsStore.importJson; returns what to tell the user. */
private fun importSettings(ctx: Context, uri: Uri): String {
    // Any read failure leaves raw null. A null raw and an importJson result of false both produce
    // the same message.
    val raw = runCatching { ctx.contentResolver.openInputStream(uri)!!.bufferedReader().use { it.readText() } }.getOrNull()
    return if (raw != null && SettingsStore.importJson(raw)) "Settings imported" else "That isn't a Lumen settings file"
}

// ---- Info & About ----

@Composable
internal fun InfoPage(engine: CameraEngine) = Show(InfoPageContent(engine.state.collectAsState().value.caps))

/** The name of a phone camera extension mode (CameraX ExtensionMode ids). */
fun extName(ext: Int): String = when (ext) {
    // Ids 1 to 5 have names. Any other id, such as 0 or 7, falls through to "Extension" followed
    // by the number.
    1 -> "Bokeh"
    2 -> "HDR"
    3 -> "Night"
    4 -> "Face retouch"
    5 -> "Auto"
    else -> "Extension $ext"
}

@Composable
internal fun AboutPage() {
    // The two About pieces are shown in this order, each with changed 0.
    Show(`ComposableSingletons$SettingsScreenKt`.lambda_35)
    Show(`ComposableSingletons$SettingsScreenKt`.lambda_36)
}

/** The entry points other files call on SettingsScreenKt by name. */
object SettingsScreenKt {
    /**
     * Each member calls the top-level function by its full name. Inside this object, an
     * unqualified updateTheme would resolve to the member itself and recurse.
     */
    @JvmStatic
    fun updateTheme(update: (ThemeConfig) -> ThemeConfig) = com.solnetia.camera.ui.settings.updateTheme(update)

    @JvmStatic
    fun openInEditor(editing: MutableState<Any?>, spec: FilterSpec) =
        com.solnetia.camera.ui.settings.openInEditor(editing, spec)

    /**
     * Forwards to the top-level lastLutError, which casts the stored value to String?.
     */
    @JvmStatic
    fun lastLutError(lutError: MutableState<Any?>): String? = com.solnetia.camera.ui.settings.lastLutError(lutError)

    @JvmStatic
    fun editedFilter(filter: MutableState<Any?>): FilterSpec = com.solnetia.camera.ui.settings.editedFilter(filter)

    /**
     * Forwards the write unchanged to the top-level setEditedFilter.
     */
    @JvmStatic
    fun setEditedFilter(filter: MutableState<Any?>, spec: FilterSpec) =
        com.solnetia.camera.ui.settings.setEditedFilter(filter, spec)
}

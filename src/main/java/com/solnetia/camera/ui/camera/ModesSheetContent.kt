/*
 * Fills the modes bottom sheet: it picks a background colour, then shows ModesGrid with three
 * callbacks followed by a trailing 24f spacer. Picking a mode sets it on the engine and closes the
 * sheet through modesSheetDelegate. The settings action closes the sheet first and then navigates
 * to the modes settings page. The pin action rewrites pinnedModes through SettingsStore. Each
 * callback is stored through composerImpl and reused, and is rebuilt only when the value it
 * depends on changes or its slot is empty.
 */
package com.solnetia.camera.ui.camera

import androidx.compose.runtime.MutableState
import P0.r_2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.solnetia.camera.Dest
import com.solnetia.camera.camera.CameraEngine
import com.solnetia.camera.data.ControlSettings
import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.Mode
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.ui.glass.GlassDialogWindow

import app.subscribe.t_2

internal class ModesSheetContent(
    private val allModes: List<Mode>,
    private val mode: Mode,
    private val accent: Long,
    private val glassOn: Boolean,
    private val skin: Skin,
    private val settings: LumenSettings,
    private val nav: (Dest) -> Unit,
    private val engine: CameraEngine,
    private val modesSheetDelegate: MutableState<Any?>,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(sheetScope: ColumnScope, composer: Composer, changed: Int) {
        // The call returns early after P() only when changed and 0x11 equals 16 and B() is true; any
        // other bit pattern always draws the sheet.
        if ((changed and 0x11) == 16) {
            val composerImpl: r_2 = composer as r_2
            if (composerImpl.B()) {
                composerImpl.P()
                return
            }
        }

        GlassDialogWindow()
        val glass: Long
        // With glass on, the colour comes from t_2.b(0.1F, t_2.c). Otherwise t_2.d(bg) decides: a
        // result of 0.7 keeps bg, while 0.3 gives the fixed colour.
        if (glassOn) {
            glass = t_2.b(0.1F, t_2.c)
        } else {
            val bg: Long = skin.panel.value.toLong()
            // Light panels keep their colour; darker ones fall back to a fixed dark tint.
            val light: Boolean = t_2.d(bg) > 0.5F
            glass = if (light) bg else app.subscribe.N_2.d(4280032286L)
        }

        val pinnedModes: List<Mode> = settings.controls.pinnedModes
        val composerImpl: r_2 = composer as r_2
        composerImpl.V(-1423922247)
        var togglePin: Any? = composerImpl.K()
        val empty = Composer.Empty
        // togglePin captures nothing from the instance, so it is built once and rebuilt only if
        // the slot still holds the empty marker.
        if (togglePin === empty) {
            togglePin = { m: Mode -> togglePinnedMode(m) }
            composerImpl.f0(togglePin)
        }
        composerImpl.p(false)
        composerImpl.V(-1423917395)
        // openSettings captures nav, so a different nav instance reported by f(nav) forces a fresh
        // lambda.
        val navChanged: Boolean = composerImpl.f(nav)
        var openSettings: Any? = composerImpl.K()
        if (navChanged || openSettings === empty) {
            openSettings = { openModesSettings(nav, modesSheetDelegate) }
            composerImpl.f0(openSettings)
        }
        composerImpl.p(false)
        composerImpl.V(-1423915228)
        val engineChanged: Boolean = composerImpl.h(engine)
        var pickMode: Any? = composerImpl.K()
        if (engineChanged || pickMode === empty) {
            pickMode = { m: Mode -> selectMode(engine, modesSheetDelegate, m) }
            composerImpl.f0(pickMode)
        }
        composerImpl.p(false)
        ModesGrid(
            allModes,
            mode,
            accent,
            glass,
            pinnedModes,
            togglePin as (Mode) -> Unit,
            openSettings as () -> Unit,
            pickMode as (Mode) -> Unit,
            composerImpl,
            196608,
        )
        v0.c_2.b(composerImpl, androidx.compose.foundation.layout.c_2.e(Modifier, 24f))
    }

    private companion object {
        fun selectMode(engine: CameraEngine, modesSheet: MutableState<Any?>, m: Mode) {
            engine.setMode(m)
            setModesSheetOpen(modesSheet, false)
        }

        /**
         * The sheet is closed before nav is called, so the sheet state is already false when the
         * navigation starts.
         */
        fun openModesSettings(nav: (Dest) -> Unit, modesSheet: MutableState<Any?>) {
            setModesSheetOpen(modesSheet, false)
            nav(Dest.Settings("modes"))
        }

        /**
         * A mode that is already pinned is removed; otherwise it is appended at the end. With
         * pinned = [A, B], toggling B gives [A] and toggling C gives [A, B, C].
         */
        fun togglePinned(m: Mode, c: ControlSettings): ControlSettings {
            val pinned = c.pinnedModes
            return c.copy(pinnedModes = if (m in pinned) pinned - m else pinned + m)
        }

        fun togglePinnedMode(m: Mode) {
            SettingsStore.controls { c: ControlSettings -> togglePinned(m, c) }
        }
    }
}

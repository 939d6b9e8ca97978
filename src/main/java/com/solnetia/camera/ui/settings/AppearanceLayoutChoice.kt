/*
 * Renders the remaining appearance controls in a fixed order. First come a Choice for mode names
 * and toggles for capital letters, round gallery thumbnail and left-handed layout. Then come a
 * slider for viewfinder corners, a Choice for zoom buttons and a toggle for theme-coloured
 * recording. Each control reads its current value from s.view and gets callbacks cached through
 * the composer, all compared against the one empty sentinel read at the start. Every change goes
 * out through a companion select function that passes SettingsStore.view a copy-based transform,
 * so each control alters only its own ViewSettings field.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composer
import P0.r_2
import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.ModeStyle
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.data.ViewSettings
import com.solnetia.camera.data.ZoomChips
import com.solnetia.camera.ui.common.ComponentsKt

internal class AppearanceLayoutChoice(private val s: LumenSettings) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val r = composer as r_2
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) != 2 || !r.B()) {
            val entries = ModeStyle.entries
            val modeStyle = s.view.modeStyle
            r.V(1816646619)
            val empty = Composer.Empty
            // Each callback below closes over nothing but its own parameter. So it is created only
            // when the value read back is the empty sentinel, then stored with f0 and reused on
            // later passes.
            var modeLabel = r.K()
            if (modeLabel === empty) {
                modeLabel = { it: ModeStyle -> modeStyleLabel(it) }
                r.f0(modeLabel)
            }
            var onModeStyle = D0.V_2.i(r, false, 1816647109)
            if (onModeStyle === empty) {
                onModeStyle = { v: ModeStyle -> selectModeStyle(v) }
                r.f0(onModeStyle)
            }
            r.p(false)
            ComponentsKt.Choice(
                "Mode names",
                entries,
                modeStyle,
                modeLabel as (ModeStyle) -> String,
                null,
                onModeStyle as (ModeStyle) -> Unit,
                r,
                199686,
                16,
            )

            val upperModes = s.view.upperModes
            r.V(1816651526)
            var onUpperModes = r.K()
            if (onUpperModes === empty) {
                onUpperModes = { v: Boolean -> selectUpperModes(v) }
                r.f0(onUpperModes)
            }
            r.p(false)
            // The subtitle is a fixed sample string. It does not change with the available modes
            // or with the current upperModes value.
            ComponentsKt.ToggleRow(
                "Capital letters",
                "PHOTO  VIDEO  CINEMATIC",
                upperModes,
                false,
                onUpperModes as (Boolean) -> Unit,
                r,
                24630,
                8,
            )

            val roundThumb = s.view.roundThumb
            r.V(1816655558)
            var onRoundThumb = r.K()
            if (onRoundThumb === empty) {
                onRoundThumb = { v: Boolean -> selectRoundThumb(v) }
                r.f0(onRoundThumb)
            }
            r.p(false)
            // Passes null where the neighbouring toggles pass a subtitle string.
            ComponentsKt.ToggleRow(
                "Round gallery thumbnail",
                null,
                roundThumb,
                false,
                onRoundThumb as (Boolean) -> Unit,
                r,
                24630,
                8,
            )

            val leftHanded = s.view.leftHanded
            r.V(1816660198)
            var onLeftHanded = r.K()
            if (onLeftHanded === empty) {
                onLeftHanded = { v: Boolean -> selectLeftHanded(v) }
                r.f0(onLeftHanded)
            }
            r.p(false)
            ComponentsKt.ToggleRow(
                "Left-handed",
                "Swap the gallery and flip buttons",
                leftHanded,
                false,
                onLeftHanded as (Boolean) -> Unit,
                r,
                24630,
                8,
            )

            // The corner is stored as an Int and widened to Float for the slider; for example, a
            // stored 12 becomes 12.0f.
            val corner = s.view.viewfinderCorner.toFloat()
            // Unlike the other blocks there is no V call here. The key goes to b.n_2.n together
            // with the 0 to 40 bounds, and the block still ends with p(false) below.
            val range = b.n_2.n(0.0f, 40.0f, r, 1816664965)
            var cornerLabel = r.K()
            if (cornerLabel === empty) {
                cornerLabel = { v: Float -> viewfinderCornerLabel(v) }
                r.f0(cornerLabel)
            }
            var onCorner = D0.V_2.i(r, false, 1816665780)
            if (onCorner === empty) {
                onCorner = { v: Float -> selectViewfinderCorner(v) }
                r.f0(onCorner)
            }
            r.p(false)
            ComponentsKt.SliderRow(
                "Viewfinder corners",
                corner,
                range,
                0,
                cornerLabel as (Float) -> String,
                onCorner as (Float) -> Unit,
                r,
                221190,
                8,
            )

            val zoomEntries = ZoomChips.entries
            val zoomChips = s.view.zoomChips
            r.V(1816670139)
            var zoomLabel = r.K()
            if (zoomLabel === empty) {
                zoomLabel = { it: ZoomChips -> zoomChipLabel(it) }
                r.f0(zoomLabel)
            }
            var onZoomChips = D0.V_2.i(r, false, 1816670629)
            if (onZoomChips === empty) {
                onZoomChips = { v: ZoomChips -> selectZoomChips(v) }
                r.f0(onZoomChips)
            }
            r.p(false)
            ComponentsKt.Choice(
                "Zoom buttons",
                zoomEntries,
                zoomChips,
                zoomLabel as (ZoomChips) -> String,
                null,
                onZoomChips as (ZoomChips) -> Unit,
                r,
                199686,
                16,
            )

            // Only the flag is stored here; the subtitle describes its effect, with off meaning
            // the classic red.
            val accentRecord = s.view.accentRecord
            r.V(1816676872)
            var onAccentRecord = r.K()
            if (onAccentRecord === empty) {
                onAccentRecord = { v: Boolean -> selectAccentRecord(v) }
                r.f0(onAccentRecord)
            }
            r.p(false)
            ComponentsKt.ToggleRow(
                "Theme-coloured recording",
                "Record button, timer and outline match your theme (off = classic red)",
                accentRecord,
                false,
                onAccentRecord as (Boolean) -> Unit,
                r,
                24630,
                8,
            )
        } else {
            r.P()
        }
    }

    companion object {
        /**
         * Each with function is a pure copy of the given ViewSettings with one field replaced, and
         * the matching select function wraps it in a lambda for SettingsStore.view.
         */
        fun withAccentRecord(v: Boolean, existing: ViewSettings): ViewSettings =
            existing.copy(accentRecord = v)

        fun selectAccentRecord(v: Boolean) {
            SettingsStore.view { withAccentRecord(v, it) }
        }

        fun withRoundThumb(v: Boolean, existing: ViewSettings): ViewSettings =
            existing.copy(roundThumb = v)

        fun selectRoundThumb(v: Boolean) {
            SettingsStore.view { withRoundThumb(v, it) }
        }

        fun withLeftHanded(v: Boolean, existing: ViewSettings): ViewSettings =
            existing.copy(leftHanded = v)

        fun selectLeftHanded(v: Boolean) {
            SettingsStore.view { withLeftHanded(v, it) }
        }

        /**
         * Truncates toward zero when storing, so a slider value of 12.7 is saved as 12 and the
         * stored corner is always a whole number.
         */
        fun withViewfinderCorner(v: Float, existing: ViewSettings): ViewSettings =
            existing.copy(viewfinderCorner = v.toInt())

        fun selectViewfinderCorner(v: Float) {
            SettingsStore.view { withViewfinderCorner(v, it) }
        }

        /**
         * Uses the same truncation as withViewfinderCorner, so 12.7 shows as 12 dp, matching the
         * value that would be saved.
         */
        fun viewfinderCornerLabel(v: Float): String = "${v.toInt()} dp"

        fun withModeStyle(v: ModeStyle, existing: ViewSettings): ViewSettings =
            existing.copy(modeStyle = v)

        fun selectModeStyle(v: ModeStyle) {
            SettingsStore.view { withModeStyle(v, it) }
        }

        fun modeStyleLabel(v: ModeStyle): String = v.label

        fun withUpperModes(v: Boolean, existing: ViewSettings): ViewSettings =
            existing.copy(upperModes = v)

        fun selectUpperModes(v: Boolean) {
            SettingsStore.view { withUpperModes(v, it) }
        }

        fun withZoomChips(v: ZoomChips, existing: ViewSettings): ViewSettings =
            existing.copy(zoomChips = v)

        fun selectZoomChips(v: ZoomChips) {
            SettingsStore.view { withZoomChips(v, it) }
        }

        fun zoomChipLabel(v: ZoomChips): String = v.label
    }
}

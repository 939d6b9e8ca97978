/*
 * Renders the camera skin picker as a single Choice row listing every CameraSkin entry, with the
 * current skin read from the settings passed in. Its three callbacks are each built once and
 * stored through the composer. A selection is written back by handing SettingsStore.view a
 * function that replaces only the skin.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composer
import P0.r_2
import com.solnetia.camera.data.CameraSkin
import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.data.ViewSettings
import com.solnetia.camera.ui.common.ComponentsKt

internal class AppearanceSkinChoice(private val s: LumenSettings) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val r = composer as r_2
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) != 2 || !r.B()) {
            val entries = CameraSkin.entries
            val skin = s.view.skin
            r.V(1816626651)
            val empty = Composer.Empty
            // The lambdas below call only companion functions and capture nothing from this pass.
            // So a new one is built and stored with f0 only when the value read back is the empty
            // sentinel.
            var label = r.K()
            if (label === empty) {
                label = { it: CameraSkin -> skinLabel(it) }
                r.f0(label)
            }
            var description = D0.V_2.i(r, false, 1816627098)
            if (description === empty) {
                description = { it: CameraSkin -> skinDescription(it) }
                r.f0(description)
            }
            var onSelect = D0.V_2.i(r, false, 1816627552)
            if (onSelect === empty) {
                onSelect = { v: CameraSkin -> selectSkin(v) }
                r.f0(onSelect)
            }
            r.p(false)
            // The first argument is null here, where the shutter and mode rows pass a title
            // string.
            ComponentsKt.Choice(
                null,
                entries,
                skin,
                label as (CameraSkin) -> String,
                description as (CameraSkin) -> String,
                onSelect as (CameraSkin) -> Unit,
                r,
                224262,
                0,
            )
        } else {
            r.P()
        }
    }

    companion object {
        fun withSkin(skin: CameraSkin, settings: ViewSettings): ViewSettings {
            return settings.copy(skin = skin)
        }

        fun skinLabel(skin: CameraSkin): String = skin.label

        fun skinDescription(skin: CameraSkin): String = skin.desc

        /**
         * Builds no settings itself: the function it passes gets the current ViewSettings as it
         * and returns a copy through withSkin.
         */
        fun selectSkin(skin: CameraSkin) {
            SettingsStore.view { withSkin(skin, it) }
        }
    }
}

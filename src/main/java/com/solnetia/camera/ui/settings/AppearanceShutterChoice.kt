/*
 * Renders two Choice rows, one for ShutterStyle titled Style and one for ShutterAnim titled
 * Shutter animation. Each row lists every enum entry and marks the value currently held in the
 * view settings. The four callbacks are cached through the composer in two blocks, each running
 * from a V call to p(false), and the empty sentinel read in the first block is reused in the
 * second. Choosing an entry hands SettingsStore.view a function that copies the ViewSettings with
 * only that one field changed.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composer
import P0.r_2
import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.data.ShutterAnim
import com.solnetia.camera.data.ShutterStyle
import com.solnetia.camera.data.ViewSettings
import com.solnetia.camera.ui.common.ComponentsKt

internal class AppearanceShutterChoice(private val s: LumenSettings) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val r = composer as r_2
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) != 2 || !r.B()) {
            val entries = ShutterStyle.entries
            val shutterStyle = s.view.shutterStyle
            r.V(1816635707)
            val empty = Composer.Empty
            var styleLabel = r.K()
            if (styleLabel === empty) {
                styleLabel = { it: ShutterStyle -> shutterStyleLabel(it) }
                r.f0(styleLabel)
            }
            var onStyle = D0.V_2.i(r, false, 1816636200)
            if (onStyle === empty) {
                onStyle = { v: ShutterStyle -> selectShutterStyle(v) }
                r.f0(onStyle)
            }
            r.p(false)
            // The title is Style, and null takes the place of the description function that the
            // skin row supplies.
            ComponentsKt.Choice(
                "Style",
                entries,
                shutterStyle,
                styleLabel as (ShutterStyle) -> String,
                null,
                onStyle as (ShutterStyle) -> Unit,
                r,
                199686,
                16,
            )
            // The second row repeats the first row's pattern with its own keys, so the two rows
            // are cached independently of each other.
            val animEntries = ShutterAnim.entries
            val shutterAnim = s.view.shutterAnim
            r.V(1816640475)
            var animLabel = r.K()
            if (animLabel === empty) {
                animLabel = { it: ShutterAnim -> shutterAnimLabel(it) }
                r.f0(animLabel)
            }
            var onAnim = D0.V_2.i(r, false, 1816640967)
            if (onAnim === empty) {
                onAnim = { v: ShutterAnim -> selectShutterAnim(v) }
                r.f0(onAnim)
            }
            r.p(false)
            ComponentsKt.Choice(
                "Shutter animation",
                animEntries,
                shutterAnim,
                animLabel as (ShutterAnim) -> String,
                null,
                onAnim as (ShutterAnim) -> Unit,
                r,
                199686,
                16,
            )
        } else {
            r.P()
        }
    }

    companion object {
        /**
         * Pure helper that returns a new ViewSettings equal to the input except for shutterStyle;
         * the input object itself is left as it was.
         */
        fun withShutterStyle(style: ShutterStyle, settings: ViewSettings): ViewSettings {
            return settings.copy(shutterStyle = style)
        }

        fun shutterStyleLabel(style: ShutterStyle): String = style.label

        fun shutterAnimLabel(anim: ShutterAnim): String = anim.label

        fun selectShutterStyle(v: ShutterStyle) {
            SettingsStore.view { withShutterStyle(v, it) }
        }

        fun withShutterAnim(anim: ShutterAnim, settings: ViewSettings): ViewSettings {
            return settings.copy(shutterAnim = anim)
        }

        /**
         * Like selectShutterStyle, this function builds no settings itself: the lambda it passes
         * receives the current ViewSettings as it and returns the copy made by withShutterAnim.
         */
        fun selectShutterAnim(v: ShutterAnim) {
            SettingsStore.view { withShutterAnim(v, it) }
        }
    }
}

/*
 * Lays out one chip per filter from `Filters.all(look)` except the first, marking a chip selected
 * when its id is in `look.favourites`. Each chip's click lambda captures the selected state it was
 * built with, the filter and the context. A click writes a new favourites list through
 * `SettingsStore.look`, then refreshes the widgets. `withToggledFavourite` holds the list rule:
 * removing a favourite is unbounded, while adding trims the list to its last four ids.
 */
package com.solnetia.camera.ui.settings

import M0.U_2
import android.content.Context
import androidx.compose.runtime.Composer
import com.solnetia.camera.data.FilterSpec
import com.solnetia.camera.data.Filters
import com.solnetia.camera.data.LookSettings
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.widget.Widgets
import androidx.compose.foundation.layout.FlowRowScope

/**
 * Chips for all filters but the first. Tapping a chip toggles the filter in
 * [LookSettings.favourites], which keeps at most the four latest additions,
 * and refreshes the widgets.
 */
internal class FilterChipFlow(private val look: LookSettings, private val ctx: Context) :
    (FlowRowScope, Composer, Int) -> Unit {

    override fun invoke(flowRowScope: FlowRowScope, composer: Composer, changed: Int) {
        // The mask here is 0x11 and the value 16. For example, `changed` = 18 gives 16, which
        // permits skipping, while 17 gives 17 and always runs.
        if ((changed and 0x11) == 16) {
            val skipping = composer as P0.r_2
            if (skipping.B()) {
                skipping.P()
                return
            }
        }

        val context: Context = ctx
        // The `drop(1)` means a list of zero or one filters shows no chips at all.
        for (filter in Filters.all(look).drop(1)) {
            val selected = look.favourites.contains(filter.id)
            val composerImpl = composer as P0.r_2
            composerImpl.V(1736944398)
            // Because `selected` is an input, the lambda is rebuilt whenever membership changes,
            // so its captured flag always matches what the chip shows.
            val inputsChanged = composerImpl.g(selected) or composerImpl.f(filter) or composerImpl.h(context)
            var onToggle: Any? = composerImpl.K()
            if (inputsChanged || onToggle === Composer.Empty) {
                onToggle = { toggleFavourite(context, selected, filter) }
                composerImpl.f0(onToggle)
            }

            val onToggleClick = onToggle as () -> Unit
            composerImpl.p(false)
            U_2.a(
                selected,
                onToggleClick,
                X0.b_2.c(568929434, FilterChipLabel(filter), composerImpl),
                null,
                false,
                null,
                null,
                C0.e_2.a,
                null,
                null,
                null,
                null,
                composerImpl,
                384,
                0,
                3960
            )
        }
    }

    companion object {
        private fun toggleFavourite(ctx: Context, selected: Boolean, filter: FilterSpec) {
            SettingsStore.look { withToggledFavourite(selected, filter, it) }
            // The refresh runs after the store call, so the widgets are refreshed only once the
            // new favourites have been handed to the store.
            Widgets.refresh(ctx)
        }

        /**
         * Returns a copy of [look] with [filter]'s id removed from `favourites`
         * when [selected], or else appended, keeping only the last four.
         */
        private fun withToggledFavourite(selected: Boolean, filter: FilterSpec, look: LookSettings): LookSettings {
            val favourites: List<String>
            if (selected) {
                // Only the first matching id is removed, which is the only one possible when adds
                // go through this method.
                favourites = look.favourites - filter.id
            } else {
                val added = look.favourites + filter.id
                val size = added.size
                // For example, [a,b,c,d] plus e gives size 5, so indices 1 to 4 are copied and the
                // result is [b,c,d,e]: the oldest favourite falls off.
                if (4 >= size) {
                    favourites = added.toList()
                } else {
                    val lastFour = ArrayList<String>(4)
                    for (i in size - 4 until size) {
                        lastFour.add(added[i])
                    }
                    favourites = lastFour
                }
            }

            return look.copy(favourites = favourites)
        }
    }
}

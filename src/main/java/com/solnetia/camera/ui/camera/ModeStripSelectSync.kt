/*
 * Keeps the selected mode matched to the strip's scroll position once each scroll ends.
 */
package com.solnetia.camera.ui.camera

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.solnetia.camera.data.Mode
import kotlinx.coroutines.flow.distinctUntilChanged

/** When scrolling stops, selects the centered mode, or scrolls back to the current one if there is none. */
internal suspend fun modeStripSelectSync(
    state: LazyListState,
    list: State<List<Mode>>,
    current: State<Mode>,
    select: State<(Mode) -> Unit>,
) {
    snapshotFlow { state.isScrollInProgress }
        .distinctUntilChanged()
        .collect { isScrolling ->
            if (isScrolling) return@collect
            val idx = modeStripCenteredIndex(state) ?: return@collect
            // Reading the State values inside collect picks up the latest list and callback
            // without restarting the flow.
            val mode = list.value.getOrNull(idx)
            if (mode == null) {
                // A centered index past the end of the list scrolls back to the current mode; if
                // that mode is missing, -1 is coerced to item 0.
                val fallback = list.value.indexOf(current.value)
                    .coerceAtLeast(0)
                state.animateScrollToItem(fallback)
                return@collect
            }
            if (mode != current.value) {
                select.value(mode)
            }
        }
}

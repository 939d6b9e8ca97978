/*
 * Tracks which mode sits at the center while the strip scrolls, and fires a haptic tick when it
 * changes.
 */
package com.solnetia.camera.ui.camera

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import o1.a_2
import o1.b_2

/** Light haptic tick each time a different mode reaches the center while scrolling. */
internal suspend fun modeStripHaptics(state: LazyListState, haptic: a_2) {
    var last = -1
    snapshotFlow { if (state.isScrollInProgress) modeStripCenteredIndex(state) else null }.collect { idx ->
        if (idx == null) {
            // A null index, when idle or when nothing is centered, resets the tracker.
            last = -1
            return@collect
        }
        if (idx != last) {
            // The first index after a reset only sets last, so starting a scroll never ticks.
            if (last != -1) {
                (haptic as b_2).a()
            }
            last = idx
        }
    }
}

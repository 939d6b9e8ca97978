/*
 * Draws `filter.name` with default text settings for `FilterChipFlow`, which wraps a fresh
 * `FilterChipLabel` for each filter it shows. The label changes only when the spec it was built
 * with changes.
 */
package com.solnetia.camera.ui.settings

import M0.N2_2
import androidx.compose.runtime.Composer
import com.solnetia.camera.data.FilterSpec

/**
 * Label text inside a filter chip.
 */
internal class FilterChipLabel(private val filter: FilterSpec) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // A `changed` value whose low two bits equal 2, such as 6, permits skipping; other values
        // always draw.
        if ((changed and 3) == 2) {
            val skipping = composer as P0.r_2
            if (skipping.B()) {
                skipping.P()
                return
            }
        }

        N2_2.b(
            filter.name,
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0,
            0,
            131070
        )
    }
}

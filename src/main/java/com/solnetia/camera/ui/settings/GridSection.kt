/*
 * Renders the grid and level options for the viewfinder. The grid picker offers every GridType
 * entry, and both controls write back by copying ViewSettings with one field changed and passing
 * that transform to updateViewSettings.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composable
import com.solnetia.camera.data.GridType
import com.solnetia.camera.data.ViewSettings
import com.solnetia.camera.ui.common.Choice
import com.solnetia.camera.ui.common.ToggleRow

/** Viewfinder grid and level. */
internal class GridSection(
    private val settings: ViewSettings,
) {

    @Composable
    operator fun invoke() {
        // GridType.entries lists every enum value in declaration order, so adding a value adds an
        // option.
        Choice(
            "Grid", GridType.entries, settings.grid,
            { gridLabelText(it) }, onSelect = { selectGridAction(it) },
        )
        ToggleRow(
            "Level", "A horizon line that lights up when you're straight",
            settings.level,
            onCheckedChange = { updateLevel(it) },
        )
    }

    companion object {
        private fun gridLabelText(g: GridType): String = g.label
        private fun selectGridAction(g: GridType) = updateViewSettings(copy@{ it -> it.copy(grid = g) })

        private fun updateLevel(on: Boolean) = updateViewSettings(copy@{ it -> it.copy(level = on) })
    }
}

/*
 * A click callback that hands its captured mode to onSelect.
 */
package com.solnetia.camera.ui.camera

import com.solnetia.camera.data.Mode

private class ModeStripItemClick(
    private val onSelect: (Mode) -> Unit,
    private val mode: Mode,
) : () -> Unit {
    override fun invoke() {
        onSelect(mode)
    }
}

/*
 * Keeps no state. The mode request and the view hints each sit in their own runCatching, so an
 * exception in the first does not stop the second.
 */
package com.solnetia.camera.ui.liquid

import android.app.Activity
import android.os.Build
import android.view.ViewGroup

/**
 * Selects the display's highest refresh-rate mode at the current resolution
 * and, on Android 15+, publishes frame-rate hints on the window's view tree.
 * Failures are swallowed.
 */
internal fun Activity.requestMaxRefreshRate() {
    runCatching {
        @Suppress("DEPRECATION")
        val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) this.display
        else windowManager.defaultDisplay
        // Because runCatching is inline, this return and the one after maxByOrNull leave
        // requestMaxRefreshRate itself, so the view hints below are skipped as well.
        if (display == null) return
        val current = display.mode
        // Only the device's supported variants of the CURRENT resolution are
        // eligible — never downgrade a higher-res mode to reach a higher Hz.
        val best = display.supportedModes
            .filter { it.physicalWidth == current.physicalWidth && it.physicalHeight == current.physicalHeight }
            .maxByOrNull { it.refreshRate } ?: return
        val attributes = window.attributes
        // Example: at 1080×2400 with 60 and 120 Hz modes, best is the 120 Hz mode. The attributes
        // are reassigned only when the mode id or rate differs, since assigning them pushes a
        // window update.
        if (attributes.preferredDisplayModeId != best.modeId ||
            attributes.preferredRefreshRate != best.refreshRate
        ) {
            attributes.preferredDisplayModeId = best.modeId
            attributes.preferredRefreshRate = best.refreshRate
            window.attributes = attributes
        }
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        // The decor view and each direct child of the content root get a high
        // frame-rate hint, the content root itself a normal one.
        runCatching {
            SurfaceUtil.hintHigh(window.decorView)
            window.decorView.findViewById<ViewGroup>(android.R.id.content)?.let { root ->
                SurfaceUtil.hintNormal(root)
                // Only direct children get the high hint; deeper descendants are not visited.
                for (i in 0 until root.childCount) {
                    SurfaceUtil.hintHigh(root.getChildAt(i))
                }
            }
        }
    }
}

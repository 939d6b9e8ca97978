/*
 * Invoked as a click, it hands the viewer destination for this item's uri to nav.
 */
package com.solnetia.camera.ui.gallery

import com.solnetia.camera.Dest
import com.solnetia.camera.camera.MediaItem

internal class ItemClickAction(
    private val nav: (Dest) -> Unit,
    private val item: MediaItem,
) : () -> Unit {
    override fun invoke() {
        nav(Dest.Viewer(item.uri))
    }
}

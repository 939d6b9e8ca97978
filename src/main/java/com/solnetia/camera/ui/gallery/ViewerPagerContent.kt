/*
 * Picks each pager page's body from items by index: a video gets a video page whose tap stores
 * that item's uri in playing, and a photo gets a zoomable image whose tap flips chrome. Both flags
 * are caller-owned MutableState, so these writes recompose whatever reads them.
 */
package com.solnetia.camera.ui.gallery

import android.net.Uri
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.solnetia.camera.camera.MediaItem

// Page content for the fullscreen HorizontalPager: a video shows a video page, a photo a zoomable image.
internal class ViewerPagerContent(
    private val items: List<MediaItem>,
    private val playing: MutableState<Uri?>,
    private val chrome: MutableState<Boolean>,
) {
    private fun toggleChrome(chrome: MutableState<Boolean>) {
        // Tapping a photo shows or hides the viewer chrome.
        chrome.value = !chrome.value
    }

    private fun selectVideo(item: MediaItem, playing: MutableState<Uri?>) {
        playing.value = item.uri
    }

    @Composable
    internal fun renderPage(pager: PagerScope, index: Int) {
        // items[index] throws for an index outside items, so the pager's page count must not
        // exceed items.size.
        val item = items[index]
        if (item.isVideo) {
            VideoPage(item.uri) { selectVideo(item, playing) }
        } else {
            ZoomImage(item.uri) { toggleChrome(chrome) }
        }
    }

    @Composable
    operator fun invoke(pager: PagerScope, index: Int) { renderPage(pager, index) }
}

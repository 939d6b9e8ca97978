/*
 * Draws the fullscreen viewer's chrome over the pager: a top bar with back, the current item's
 * date and position and a jump to the gallery, plus a bottom bar of actions for the current item.
 * Each action calls a navigation callback, raises one of the caller's shared MutableState flags,
 * writes settings or launches a share chooser. The glass flag switches both bars between a
 * sea-glass surface and a translucent black strip. When current is null both bars still draw but
 * show no item content.
 */
package com.solnetia.camera.ui.gallery

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solnetia.camera.Dest
import com.solnetia.camera.camera.MediaItem
import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.ui.glass.seaGlass

// Fullscreen viewer chrome: a top bar with back, date, position and a gallery shortcut, and a bottom
// action bar for the current item. Both bars use the sea-glass surface when glass is enabled.
internal class ViewerOverlayContent(
    private val glass: Boolean,
    private val glassBar: androidx.compose.ui.graphics.Color,
    private val backdrop: com.solnetia.camera.ui.glass.GlassBackdrop,
    private val onBack: () -> Unit,
    private val nav: (Dest) -> Unit,
    private val current: MediaItem?,
    private val pager: PagerState,
    private val items: List<MediaItem>,
    private val ctx: android.content.Context,
    private val favs: List<Long>,
    private val info: MutableState<Boolean>,
    private val confirmDelete: MutableState<Boolean>,
) {
    private fun openEditor(nav: (Dest) -> Unit, item: MediaItem) {
        nav(Dest.Editor(item.uri))
    }

    private fun openGallery(nav: (Dest) -> Unit) {
        nav(Dest.Gallery)
    }

    private fun openInfo(info: MutableState<Boolean>) {
        info.value = true
    }

    private fun showConfirmDelete(confirmDelete: MutableState<Boolean>) {
        confirmDelete.value = true
    }

    private fun favouriteContent(favs: List<Long>, item: MediaItem): FavouriteIconContent {
        return FavouriteIconContent(favs, item)
    }

    /**
     * Flips membership of the item's id in favouriteMedia and returns a copy with every other
     * setting untouched; with favourites 7 and 9, toggling id 9 leaves 7, and toggling id 4 gives
     * 7, 9 and 4.
     */
    private fun withFavouriteToggled(item: MediaItem, settings: LumenSettings): LumenSettings {
        val mediaId = item.id
        return settings.copy(
            favouriteMedia =
                    if (mediaId in settings.favouriteMedia) {
                        settings.favouriteMedia - mediaId
                    } else {
                        settings.favouriteMedia + mediaId
                    }
        )
    }

    /**
     * The toggle reads the favourites inside the settings passed to the update lambda, not favs,
     * so the icon shows the change only once the caller hands in a new favs list.
     */
    private fun updateFavourite(item: MediaItem) { SettingsStore.update { withFavouriteToggled(item, it) } }

    private fun shareItem(ctx: android.content.Context, item: MediaItem) {
        val send =
                android.content.Intent(android.content.Intent.ACTION_SEND).apply {
                    type = if (item.isVideo) "video/*" else "image/*"
                    putExtra(android.content.Intent.EXTRA_STREAM, item.uri)
                    // Without this read grant the receiving app could not open the content uri it
                    // is handed.
                    addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
        ctx.startActivity(android.content.Intent.createChooser(send, "Share"))
    }

    @Composable
    private fun renderOverlay(overlay: AnimatedVisibilityScope) {
        with(overlay) {
            Box(Modifier.fillMaxSize()) {
                val shownItem = current
                // With glass on, padding sits outside seaGlass so the bar floats inset below the
                // status bar; without it, the black background comes before statusBarsPadding, so
                // the strip also covers the status bar area.
                Row(
                    modifier =
                            if (glass) {
                                // RoundedCornerShape with an Int rounds each corner by that
                                // percent of the shorter side, here 28.
                                Modifier.fillMaxWidth()
                                    .statusBarsPadding()
                                    .padding(horizontal = 10.dp, vertical = 6.dp)
                                    .seaGlass(RoundedCornerShape(28), glassBar, Color.White, backdrop)
                                    .padding(4.dp)
                            } else {
                                Modifier.fillMaxWidth()
                                    .background(Color.Black.copy(alpha = 0.4f))
                                    .statusBarsPadding()
                                    .padding(4.dp)
                            },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Rounded.ArrowBack, "Back", tint = Color.White)
                    }
                    // Weight 1 gives the text column all width left between Back and Gallery,
                    // keeping those buttons at the edges even when the column is empty.
                    Column(Modifier.weight(1f)) {
                        if (shownItem != null) {
                            // java.util.Date reads the item's date as epoch milliseconds; it is
                            // formatted in the default locale with a medium date and short time.
                            val dateText = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT).format(java.util.Date(shownItem.date))
                            val metaColor = Color.White
                            Text(dateText, color = metaColor, fontWeight = FontWeight.Medium)
                            // currentPage is zero-based, so the first page of 12 items reads 1 of
                            // 12.
                            Text(
                                "${pager.currentPage + 1} of ${items.size}",
                                color = metaColor.copy(alpha = 0.6f),
                                fontSize = 12.sp,
                            )
                        }
                    }
                    TextButton(onClick = { openGallery(nav) }) {
                        Text("Gallery", color = Color.White)
                    }
                }

                Row(
                    modifier =
                            if (glass) {
                                // BottomCenter alignment works because this Row sits in the
                                // full-size Box; the same glass versus black ordering as the top
                                // bar applies to the navigation bar inset.
                                Modifier.align(Alignment.BottomCenter)
                                    .fillMaxWidth()
                                    .navigationBarsPadding()
                                    .padding(horizontal = 10.dp, vertical = 8.dp)
                                    .seaGlass(RoundedCornerShape(28), glassBar, Color.White, backdrop)
                                    .padding(vertical = 4.dp)
                            } else {
                                Modifier.align(Alignment.BottomCenter)
                                    .fillMaxWidth()
                                    .background(Color.Black.copy(alpha = 0.4f))
                                    .navigationBarsPadding()
                                    .padding(vertical = 6.dp)
                            },
                    horizontalArrangement = Arrangement.SpaceEvenly,
                ) {
                    // The item is captured once here, so every click lambda below acts on the item
                    // that was current when the bar was composed.
                    if (current != null) {
                        val item = current
                        IconButton(onClick = { shareItem(ctx, item) }) {
                            Icon(Icons.Rounded.Share, "Share", tint = Color.White)
                        }
                        // Only photos can be opened in the editor.
                        if (!item.isVideo) {
                            IconButton(onClick = { openEditor(nav, item) }) {
                                Icon(Icons.Rounded.Edit, "Edit", tint = Color.White)
                            }
                        }
                        IconButton(onClick = { updateFavourite(item) }) {
                            // A fresh FavouriteIconContent is built on each recomposition and
                            // invoked at once, drawing the icon from favs.
                            favouriteContent(favs, item)()
                        }
                        // These two only raise caller-owned flags and never lower them; this class
                        // performs no info display or deletion itself.
                        IconButton(onClick = { openInfo(info) }) {
                            Icon(Icons.Rounded.Info, "Info", tint = Color.White)
                        }
                        IconButton(onClick = { showConfirmDelete(confirmDelete) }) {
                            Icon(Icons.Rounded.Delete, "Delete", tint = Color.White)
                        }
                    }
                }
            }
        }
    }

    /**
     * Makes the instance callable like a composable that takes the animation scope, forwarding to
     * renderOverlay.
     */
    @Composable
    operator fun invoke(overlay: AnimatedVisibilityScope) { renderOverlay(overlay) }
}

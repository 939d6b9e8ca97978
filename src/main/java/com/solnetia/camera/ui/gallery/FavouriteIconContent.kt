/*
 * Draws the favourite button's icon from whether the item's id appears in the given id list; the
 * caller's list alone decides the state, and nothing here changes it.
 */
package com.solnetia.camera.ui.gallery

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.solnetia.camera.camera.MediaItem

// Favourite icon: filled and tinted when the item is a favourite, outlined white otherwise.
internal class FavouriteIconContent(
    private val favs: List<Long>,
    private val item: MediaItem,
) {
    @Composable
    operator fun invoke() {
        // A linear membership check, so a duplicate id still simply reads as favourite.
        val fav = item.id in favs
        Icon(if (fav) Icons.Rounded.Favorite else Icons.Rounded.FavoriteBorder, "Favourite", tint = if (fav) Color(0xFFFF5C8A) else Color.White)
    }
}

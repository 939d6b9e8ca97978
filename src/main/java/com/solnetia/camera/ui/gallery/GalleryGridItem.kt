/*
 * Builds the cell for each grid index: it looks the item up by index, which must lie within items,
 * and stacks a square thumbnail, a video duration pill and a favorite mark in one rounded,
 * clickable box. The click action is remembered per nav and item, so recompositions reuse it until
 * either of them changes.
 */
package com.solnetia.camera.ui.gallery

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solnetia.camera.Dest
import com.solnetia.camera.camera.MediaItem

/**
 * One media cell — square thumb, video badge, favorite mark — opening the viewer on click; a long
 * press, or a click while [selection] holds items, selects it instead.
 */
internal fun galleryGridItem(
    items: List<MediaItem>,
    nav: (Dest) -> Unit,
    favs: Set<Any>,
    selection: MutableState<Set<Long>>,
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    val onClick = remember(nav, item) { ItemClickAction(nav, item) }
    Box(
        Modifier
            .aspectRatio(1f)
            .clip(RoundedCornerShape(10.dp))
            .semantics { contentDescription = item.name }
            .combinedClickable(
                onLongClick = { toggleSelection(selection, item) },
                onClick = if (selection.value.isEmpty()) onClick else ({ toggleSelection(selection, item) }),
            ),
    ) {
        // Decoded at a 320 px cap.
        Thumbnail(item.uri, 320, Modifier.fillMaxSize())
        // Box draws later children above earlier ones, so this pill and the favorite mark sit over
        // the thumbnail.
        if (item.isVideo) {
            // The padding before the clip insets the pill from the cell edge, while the padding
            // after the background widens the dark pill around its icon and text.
            Row(
                Modifier
                    .align(Alignment.BottomStart)
                    .padding(6.dp)
                    .clip(CircleShape)
                    .background(Color.Black.copy(alpha = 0.5f))
                    .padding(horizontal = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    y.c_2.q(),
                    null,
                    Modifier.size(12.dp),
                    Color.White,
                )
                Text(" " + formatDuration(item.duration), color = Color.White, fontSize = 12.sp)
            }
        }
        // Favorites match by item id through equals, so favs must hold values of the same type as
        // MediaItem.id; any other item shows no mark.
        if (item.id in favs) {
            Icon(
                a.a_2.p(),
                null,
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(6.dp)
                    .size(16.dp),
                Color.White,
            )
        }
        if (item.id in selection.value) {
            Icon(
                Icons.Rounded.CheckCircle,
                "Selected",
                Modifier.align(Alignment.TopStart).padding(6.dp).size(20.dp),
                Color.White,
            )
        }
    }
}

package com.solnetia.camera.ui.gallery

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.solnetia.camera.camera.Media
import com.solnetia.camera.camera.MediaItem

/** "$n photos · $v videos · $size". */
internal fun galleryCountHeader(
    items: List<MediaItem>,
    total: Long,
): @Composable LazyGridItemScope.() -> Unit = {
    val photos = items.count { !it.isVideo }
    val vids = items.count { it.isVideo }
    Text(
        "$photos photos · $vids videos · ${Media.human(total)}",
        Modifier.padding(4.dp),
        MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
    )
}

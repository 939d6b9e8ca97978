/*
 * Builds the composable for each filter strip item: the item is drawn as a tile with its cached
 * thumbnail, highlighted when it is the active filter.
 */
package com.solnetia.camera.ui.camera

import android.graphics.Bitmap
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.graphics.Color
import com.solnetia.camera.data.FilterSpec
import com.solnetia.camera.data.LookSettings
import com.solnetia.camera.data.SettingsStore

/**
 * Every item must be a FilterSpec, or the cast throws; a thumbnail not yet in the map passes null,
 * and a tap saves the tile's id as the look's filter.
 */
internal fun filterStripItemContent(
    items: List<Any?>,
    thumbs: SnapshotStateMap<String, Bitmap>,
    look: LookSettings,
    accent: Color,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val f = items[index] as FilterSpec
    val thumb = thumbs[f.id]
    val active = f.id == look.filter
    FilterTile(
        f,
        thumb,
        active,
        accent,
        { SettingsStore.look { it.copy(filter = f.id) } },
    )
}

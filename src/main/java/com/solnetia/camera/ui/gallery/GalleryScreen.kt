/*
 * The gallery, the full-screen viewer and their media pieces. The gallery lists the photo folder
 * newest first in a grid under the count header, filtered by the All / Photos / Videos /
 * Favourites chips; a long press starts a selection that can be deleted after a confirmation. The
 * viewer pages through the same folder, opening at the given uri (the newest item when null),
 * with zoomable photos, a video player, the chrome of ViewerOverlayContent, the info sheet and the
 * delete confirmation.
 */
package com.solnetia.camera.ui.gallery

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.view.SurfaceView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Pause
import androidx.compose.material.icons.rounded.PhotoCamera
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.solnetia.camera.Dest
import com.solnetia.camera.camera.Media
import com.solnetia.camera.camera.MediaItem
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.ui.glass.GlassSource
import com.solnetia.camera.ui.glass.LocalSeaGlass
import com.solnetia.camera.ui.glass.rememberGlassBackdrop
import com.solnetia.camera.widget.Widgets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// ---------------------------------------------------------------- gallery

@Composable
fun GalleryScreen(nav: (Dest) -> Unit, onBack: () -> Unit) {
    // The context is captured once here and handed to the folder query, the delete calls and the
    // widget refresh below.
    val ctx = LocalContext.current
    // Settings arrive as collected state, so a new photo folder recomposes the screen and, being a
    // key of the produceState below, starts a fresh read.
    val settings by SettingsStore.settings.collectAsState()
    val folder = settings.photo.folder
    // Bumped after a delete, so the folder is read again.
    val refresh = remember { mutableIntStateOf(0) }
    // The list starts as null and is filled on the IO dispatcher; a change of either key, the
    // folder or the refresh counter, cancels any running read and starts another, so bumping
    // refresh from 0 to 1 reloads the same folder.
    val all by produceState<List<MediaItem>?>(null, folder, refresh.intValue) {
        value = withContext(Dispatchers.IO) { queryFolderMedia(ctx, folder) }
    }
    // The filter, the selection and the dialog flag live in remember, so they last across
    // recompositions but start over when the screen leaves composition.
    val filter = remember { mutableStateOf(GFilter.All) }
    // The selection holds MediaStore ids, the same values itemKey uses; an empty set means no
    // selection is under way, which switches the top bar and shows the chips.
    val selection = remember { mutableStateOf(emptySet<Long>()) }
    val confirmDelete = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // The system's answer to a delete request comes back here, and only onDeleteRequestResult
    // decides whether the folder is read again.
    val deleteLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        onDeleteRequestResult(refresh, it)
    }
    // The favourite ids from settings serve the Favourites filter and, as a set, the grid cells.
    val favs = settings.favouriteMedia
    // The filtered list is rebuilt on each recomposition from the loaded one, and a list still
    // loading counts as empty; with five items of which two are videos, the Photos chip leaves
    // three.
    val items = (all ?: emptyList()).filter {
        when (filter.value) {
            GFilter.All -> true
            GFilter.Photos -> !it.isVideo
            GFilter.Videos -> it.isVideo
            GFilter.Favs -> it.id in favs
        }
    }

    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).statusBarsPadding()) {
        Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            // The bar shows back, title and camera while nothing is selected, and close, the
            // count, All and delete while a selection is under way.
            if (selection.value.isEmpty()) {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, "Back") }
                Text("Gallery", Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
                IconButton(onClick = { openCamera(nav) }) { Icon(Icons.Rounded.PhotoCamera, "Camera") }
            } else {
                IconButton(onClick = { dismissSelection(selection) }) { Icon(Icons.Rounded.Close, "Close") }
                Text("${selection.value.size} selected", Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
                // All replaces the selection with the ids of the filtered items, so with the
                // Videos chip on it selects only videos.
                TextButton(onClick = { selection.value = items.map { it.id }.toSet() }) { Text("All") }
                // The delete icon only raises the confirmation; the files are removed in the
                // dialog's Delete handler further down.
                IconButton(onClick = { confirmDelete.value = true }) { Icon(Icons.Rounded.Delete, "Delete") }
            }
        }
        // While selecting, the bar's All selects what the chips let through.
        if (selection.value.isEmpty()) Row(
            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // One chip per GFilter value, in declaration order; tapping the chip that is already
            // on sets the same value again.
            GFilter.values().forEach { f ->
                FilterChip(selected = filter.value == f, onClick = { selectFilter(f, filter) }, label = { Text(f.label) })
            }
        }
        when {
            // A null list means the read has not finished, so an empty box is shown instead of the
            // "Nothing here yet" text meant for a loaded but empty result.
            all == null -> Box(Modifier.fillMaxSize())
            items.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text("Nothing here yet", color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            else -> LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // The header spans the full row through headerSpan and is given the filtered items
                // with their summed sizes in bytes.
                item(span = ::headerSpan, content = galleryCountHeader(items, items.sumOf { it.size }))
                // Cells are keyed by id, so after a reload the grid keeps each cell tied to the
                // same item rather than to a position.
                items(
                    items.size,
                    key = ItemKeyAt({ itemKey(it as MediaItem) }, items),
                    contentType = ItemContentTypeAt(NoContentType, items),
                    itemContent = galleryGridItem(items, nav, favs.toSet(), selection),
                )
            }
        }
    }

    // The chosen items come from the full list matched against the selected ids, so an id whose
    // file is gone drops out and the title counts only items still present; three chosen gives
    // "Delete 3 items?".
    if (confirmDelete.value) {
        val chosen = (all ?: emptyList()).filter { it.id in selection.value }
        DeleteDialog(
            if (chosen.size == 1) "Delete 1 item?" else "Delete ${chosen.size} items?",
            if (chosen.size == 1) "It will be removed from your phone." else "They will be removed from your phone.",
            confirmDelete,
        ) {
            // The deletions run one after another in a coroutine tied to this screen; the
            // selection is cleared and the widgets refreshed only after every chosen item has been
            // passed to deleteMedia.
            scope.launch {
                chosen.forEach { deleteMedia(ctx, it, deleteLauncher, refresh) }
                clearSelection(selection)
                Widgets.refresh(ctx)
            }
        }
    }
}

/** Grid key of an item: its MediaStore id. */
fun itemKey(item: MediaItem): Any = item.id

/** The count header spans the whole grid line. */
fun headerSpan(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(scope.maxLineSpan)

/** A duration in milliseconds as m:ss, e.g. 75000 gives 1:15. */
fun formatDuration(ms: Long): String {
    // Integer division drops the leftover milliseconds, so 59999 gives 0:59; minutes are not
    // wrapped into hours, so 3600000 gives 60:00.
    val s = ms / 1000
    return "%d:%02d".format(s / 60, s % 60)
}

private fun selectFilter(f: GFilter, filter: MutableState<GFilter>) {
    filter.value = f
}

private fun openCamera(nav: (Dest) -> Unit) {
    nav(Dest.Camera)
}

/** Long press adds an item to the selection; while selecting, a tap adds or removes it. */
internal fun toggleSelection(selection: MutableState<Set<Long>>, item: MediaItem) {
    // An id already present is removed, any other is added; removing the last id empties the set
    // and ends the selection.
    selection.value = if (item.id in selection.value) selection.value - item.id else selection.value + item.id
}

private fun clearSelection(selection: MutableState<Set<Long>>) {
    selection.value = emptySet()
}

/**
 * The close button ends the selection by emptying the set, which brings back the normal bar and
 * the chips.
 */
private fun dismissSelection(selection: MutableState<Set<Long>>) {
    selection.value = emptySet()
}

/** The system delete request came back: read the folder again when the user allowed it. */
private fun onDeleteRequestResult(refresh: MutableIntState, result: ActivityResult) {
    // Any other result, such as the user cancelling, leaves the counter and so the list as they
    // are.
    if (result.resultCode == Activity.RESULT_OK) refresh.intValue = refresh.intValue + 1
}

/** The confirmation before deleting: Delete runs [onDelete], Cancel and dismissing only close it. */
@Composable
private fun DeleteDialog(title: String, text: String, confirmDelete: MutableState<Boolean>, onDelete: () -> Unit) {
    // The confirm button clears the flag before calling onDelete, so the dialog is gone whatever
    // onDelete then does.
    AlertDialog(
        onDismissRequest = { hideConfirmDelete(confirmDelete) },
        title = { Text(title) },
        text = { Text(text) },
        confirmButton = {
            TextButton(onClick = { confirmDelete.value = false; onDelete() }) { Text("Delete") }
        },
        dismissButton = { CancelDeleteButton(confirmDelete) { Text("Cancel") } },
    )
}

private fun hideConfirmDelete(confirmDelete: MutableState<Boolean>) {
    confirmDelete.value = false
}

/** A square-cropped thumbnail of [uri], decoded off the main thread at [size] px. */
@Composable
fun Thumbnail(uri: Uri, size: Int, modifier: Modifier = Modifier) {
    val ctx = LocalContext.current
    // The bitmap is keyed on both uri and size, so a cell reused for another item or another size
    // drops the old read and decodes again.
    val bmp by produceState<Bitmap?>(null, uri, size) {
        value = withContext(Dispatchers.IO) { loadThumbnail(ctx, uri, size) }
    }
    // Until the decode finishes, or when it yields null, only the dark square shows; Crop fills
    // the square and cuts off the longer side.
    Box(modifier.background(Color(0xFF202020))) {
        bmp?.let { Image(it.asImageBitmap(), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop) }
    }
}

// ---------------------------------------------------------------- viewer

@Composable
fun ViewerScreen(uri: Uri?, nav: (Dest) -> Unit, onBack: () -> Unit) {
    val ctx = LocalContext.current
    val settings by SettingsStore.settings.collectAsState()
    val folder = settings.photo.folder
    val refresh = remember { mutableIntStateOf(0) }
    // The viewer keeps its own refresh counter and reads the folder the same way the gallery does,
    // with the same restart on a new folder or a bumped counter.
    val loaded by produceState<List<MediaItem>?>(null, folder, refresh.intValue) {
        value = withContext(Dispatchers.IO) { queryFolderMedia(ctx, folder) }
    }
    val items = loaded
    // Returning early while loading means the remember calls below first run only once a list
    // exists, so the start page is worked out from real data.
    if (items == null) {
        Box(Modifier.fillMaxSize().background(Color.Black))
        return
    }
    if (items.isEmpty()) {
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            IconButton(onClick = onBack, modifier = Modifier.statusBarsPadding()) {
                Icon(Icons.AutoMirrored.Rounded.ArrowBack, "Back", tint = Color.White)
            }
            Text("No photos or videos yet", Modifier.align(Alignment.Center), color = Color.White)
        }
        return
    }
    // The page to open is fixed by the first list read; a null uri opens the newest item. The item
    // is matched by its id, the uri's last segment, as a fresh save names the volume differently
    // (external_primary) from the folder's query (external).
    val start = remember { uri?.let { u -> items.indexOfFirst { it.uri.lastPathSegment == u.lastPathSegment } }?.takeIf { it >= 0 } ?: 0 }
    // The page count is read through a lambda, so after a reload the pager follows the new list
    // size.
    val pager = rememberPagerState(initialPage = start) { items.size }
    val chrome = remember { mutableStateOf(true) }
    // The uri of the video being played, or null; while it is set, the full-screen player covers
    // the pager.
    val playing = remember { mutableStateOf<Uri?>(null) }
    val info = remember { mutableStateOf(false) }
    val confirmDelete = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val deleteLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        onDeleteRequestResult(refresh, it)
    }
    val backdrop = rememberGlassBackdrop()
    // getOrNull gives null when the page lies past the end of the list, and the info sheet and the
    // delete dialog are then held back.
    val current = items.getOrNull(pager.currentPage)
    // Leaving a page stops its video.
    LaunchedEffect(pager.currentPage) { playing.value = null }

    // The page and overlay builders are made on each composition; the page builder is called with
    // the pager scope and index, the overlay with the AnimatedVisibility scope.
    val page = ViewerPagerContent(items, playing, chrome)
    val overlay = ViewerOverlayContent(
        LocalSeaGlass.current.on, Color.Black, backdrop, onBack, nav, current, pager, items, ctx,
        settings.favouriteMedia, info, confirmDelete,
    )
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        // The same backdrop is handed to the overlay, so the chrome's glass can draw over what
        // GlassSource paints behind it.
        GlassSource(backdrop, Modifier.fillMaxSize(), Color.Black) {
            // Named, so a swipe between items can be aimed at the pager rather than at the page.
            HorizontalPager(pager, Modifier.fillMaxSize().semantics { contentDescription = "Pages" }, key = { items[it].id }) { index ->
                page(this, index)
            }
        }
        AnimatedVisibility(chrome.value, enter = fadeIn(), exit = fadeOut()) { overlay(this) }
        // The player is composed after the overlay and so lies on top of it; closing it clears
        // playing, which brings back the paged view.
        playing.value?.let { VideoPlayer(it) { playing.value = null } }
        if (info.value && current != null) InfoSheet(current, info)
    }

    if (confirmDelete.value && current != null) {
        DeleteDialog(
            if (current.isVideo) "Delete this video?" else "Delete this photo?",
            "It will be removed from your phone.",
            confirmDelete,
        ) {
            scope.launch {
                // After a confirmed delete, a reload triggered through the launcher's result
                // changes the list, and the pager's count and current item follow it.
                deleteMedia(ctx, current, deleteLauncher, refresh)
                Widgets.refresh(ctx)
            }
        }
    }
}

/** Name, size, date and the EXIF rows of [item], over the bottom of the viewer. */
@Composable
private fun InfoSheet(item: MediaItem, info: MutableState<Boolean>) {
    val ctx = LocalContext.current
    // The EXIF rows start empty and are read on the IO dispatcher, again whenever the sheet is
    // given another item.
    val exif by produceState(emptyList<Pair<String, String>>(), item) {
        value = withContext(Dispatchers.IO) { readExif(ctx, item) }
    }
    Box(Modifier.fillMaxSize()) {
        Column(
            Modifier.align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(Color(0xF0141414), RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .navigationBarsPadding()
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(item.name, Modifier.weight(1f), color = Color.White, fontWeight = FontWeight.Medium)
                IconButton(onClick = { hideInfoSheet(info) }) { Icon(Icons.Rounded.Close, "Close", tint = Color.White) }
            }
            // item.date is passed to Date as milliseconds since the epoch and shown in the default
            // locale, as a medium date with a short time.
            val date = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT).format(java.util.Date(item.date))
            InfoRow("Date", date)
            // The dimensions row is left out unless both width and height are above zero.
            if (item.width > 0 && item.height > 0) InfoRow("Size", "${item.width} × ${item.height}")
            InfoRow("File size", Media.human(item.size))
            if (item.isVideo) InfoRow("Duration", formatDuration(item.duration))
            exif.forEach { (label, value) -> InfoRow(label, value) }
        }
    }
}

@Composable
private fun InfoRow(label: String, value: String) {
    // The label takes the remaining width, which pushes the value to the right edge.
    Row(Modifier.fillMaxWidth()) {
        Text(label, Modifier.weight(1f), color = Color.White.copy(alpha = 0.6f), fontSize = 14.sp)
        Text(value, color = Color.White, fontSize = 14.sp)
    }
}

private fun hideInfoSheet(info: MutableState<Boolean>) {
    info.value = false
}

/** A photo page: the full image, double-tap and pinch zoom, pan while zoomed; a tap calls [onTap]. */
@Composable
fun ZoomImage(uri: Uri, onTap: () -> Unit) {
    val ctx = LocalContext.current
    val bmp by produceState<Bitmap?>(null, uri) {
        value = withContext(Dispatchers.IO) { loadFullBitmap(ctx, uri) }
    }
    // Zoom and pan are remembered per uri, so a page showing another photo starts unzoomed and
    // centred.
    val scale = remember(uri) { mutableFloatStateOf(1f) }
    val offset = remember(uri) { mutableStateOf(Offset.Zero) }
    Box(
        Modifier.fillMaxSize()
            .pointerInput(uri) { zoomTapGestures(scale, offset, onTap) }
            .pointerInput(uri) { zoomTransformGestures(scale, offset) }
            .graphicsLayer { applyZoomLayer(scale, offset, this) },
        contentAlignment = Alignment.Center,
    ) {
        bmp?.let { Image(it.asImageBitmap(), "Photo", Modifier.fillMaxSize(), contentScale = ContentScale.Fit) }
    }
}

private fun applyZoomLayer(scale: MutableFloatState, offset: MutableState<Offset>, layer: GraphicsLayerScope) {
    // The same factor goes to both axes, so the photo keeps its aspect ratio; the translation is
    // the offset in pixels.
    layer.scaleX = scale.floatValue
    layer.scaleY = scale.floatValue
    layer.translationX = offset.value.x
    layer.translationY = offset.value.y
}

/** A video page: its poster frame under a play mark; a tap calls [onTap]. */
@Composable
fun VideoPage(uri: Uri, onTap: () -> Unit) {
    val ctx = LocalContext.current
    // The poster goes through the same full-bitmap loader as a photo page; until it arrives only
    // the play mark shows.
    val poster by produceState<Bitmap?>(null, uri) {
        value = withContext(Dispatchers.IO) { loadFullBitmap(ctx, uri) }
    }
    // The whole page is clickable, so a tap anywhere, not only on the mark, calls onTap.
    Box(Modifier.fillMaxSize().clickable(onClick = onTap), contentAlignment = Alignment.Center) {
        poster?.let { Image(it.asImageBitmap(), null, Modifier.fillMaxSize(), contentScale = ContentScale.Fit) }
        Icon(
            Icons.Rounded.PlayArrow, "Play video",
            Modifier.size(72.dp).background(Color.Black.copy(alpha = 0.4f), RoundedCornerShape(36.dp)).padding(12.dp),
            tint = Color.White,
        )
    }
}

/** Plays [uri] full screen with play / pause, position and close ([onClose]). */
@Composable
fun VideoPlayer(uri: Uri, onClose: () -> Unit) {
    val ctx = LocalContext.current
    // Each uri gets its own player; setup and teardown happen in the DisposableEffect below, keyed
    // on the same uri.
    val player = remember(uri) { MediaPlayer() }
    val ready = remember(uri) { mutableStateOf(false) }
    val playing = remember(uri) { mutableStateOf(false) }
    val position = remember(uri) { mutableIntStateOf(0) }
    val duration = remember(uri) { mutableIntStateOf(0) }
    val controls = remember(uri) { mutableStateOf(true) }
    DisposableEffect(uri) { setUpPlayer(player, ctx, uri, ready, playing, position, duration, this) }
    // The player follows the playing flag; while it plays, the position is read four times a second.
    LaunchedEffect(ready.value, playing.value) {
        // Nothing happens before preparation finishes, so a tap on play before then is kept in the
        // flag and acted on once ready turns true.
        if (!ready.value) return@LaunchedEffect
        if (playing.value) {
            player.start()
            // This loop never ends by itself; it stops when a change of ready or playing cancels
            // the effect, which also ends the position updates.
            while (true) {
                position.intValue = player.currentPosition
                delay(250)
            }
        } else if (player.isPlaying) {
            player.pause()
            position.intValue = player.currentPosition
        }
    }
    // Controls hide a while after they were shown, as long as the video plays.
    LaunchedEffect(controls.value, playing.value) {
        // A tap that shows the controls, or a resume, restarts this effect and so the three-second
        // wait; pausing cancels the wait and leaves the controls up.
        if (controls.value && playing.value) {
            delay(3000)
            hideControls(controls)
        }
    }
    // A tap anywhere on the player shows or hides the controls.
    Box(Modifier.fillMaxSize().background(Color.Black).clickable { controls.value = !controls.value }) {
        // The factory runs once for this view; the surface callback ties the player to the
        // SurfaceView it creates.
        AndroidView(factory = { createVideoSurface(player, it) }, modifier = Modifier.fillMaxSize())
        if (controls.value) {
            IconButton(onClick = onClose, modifier = Modifier.statusBarsPadding().padding(4.dp)) {
                Icon(Icons.Rounded.Close, "Close", tint = Color.White)
            }
            Row(
                Modifier.align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(Color.Black.copy(alpha = 0.4f))
                    .navigationBarsPadding()
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The button stays disabled until the prepared listener has set ready.
                IconButton(onClick = { flipPlaying(playing) }, enabled = ready.value) {
                    Icon(
                        if (playing.value) Icons.Rounded.Pause else Icons.Rounded.PlayArrow,
                        if (playing.value) "Pause" else "Play",
                        tint = Color.White,
                    )
                }
                // Position and duration are milliseconds, so 75000 of 120000 reads "1:15 / 2:00".
                Text(
                    "${formatDuration(position.intValue.toLong())} / ${formatDuration(duration.intValue.toLong())}",
                    color = Color.White,
                    fontSize = 13.sp,
                )
            }
        }
    }
}

/**
 * Opens [uri] in [player] and starts it once prepared; at the end it stops at the last position.
 * A file the player can't open leaves the player unprepared, so play stays disabled.
 */
private fun setUpPlayer(
    player: MediaPlayer,
    ctx: Context,
    uri: Uri,
    ready: MutableState<Boolean>,
    playing: MutableState<Boolean>,
    position: MutableIntState,
    duration: MutableIntState,
    scope: DisposableEffectScope,
): DisposableEffectResult {
    // Setting ready and playing together starts playback through the LaunchedEffect in
    // VideoPlayer, which calls start.
    player.setOnPreparedListener { mp ->
        duration.intValue = mp.duration
        ready.value = true
        playing.value = true
    }
    // Setting the position to the duration makes the label read, for example, "2:00 / 2:00" at the
    // end.
    player.setOnCompletionListener {
        playing.value = false
        position.intValue = duration.intValue
    }
    runCatching {
        player.setDataSource(ctx, uri)
        // prepareAsync returns at once; the prepared listener above fires later, on success only.
        player.prepareAsync()
    }
    // The returned result is what the DisposableEffect runs when the uri changes or the player
    // leaves composition.
    return PlayerDisposable(scope, player)
}

private fun createVideoSurface(player: MediaPlayer, ctx: Context): SurfaceView =
    SurfaceView(ctx).apply { holder.addCallback(SurfaceCallback(player)) }

private fun flipPlaying(playing: MutableState<Boolean>) {
    playing.value = !playing.value
}

private fun hideControls(controls: MutableState<Boolean>) {
    controls.value = false
}

// Stand-in for androidx.compose.foundation.pager: HorizontalPager composes the current page; a
// horizontal swipe past a quarter of the pager's width moves to the next or previous page.
package androidx.compose.foundation.pager

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.node.emitNode
import kotlinx.coroutines.launch

interface PagerScope

@Stable
abstract class PagerState(currentPage: Int = 0, val currentPageOffsetFraction: Float = 0f) {
    private val page = mutableIntStateOf(currentPage)
    abstract val pageCount: Int
    /** The page shown, within the pages there are now (the count can shrink under it). */
    val currentPage: Int get() = page.intValue.coerceIn(0, (pageCount - 1).coerceAtLeast(0))
    val settledPage: Int get() = currentPage
    val targetPage: Int get() = currentPage
    /**
     * Always false in this stub, while Compose reports true during a drag or animated scroll.
     */
    val isScrollInProgress: Boolean get() = false
    /**
     * The page offset fraction is ignored here and the page is clamped to the current count, while
     * Compose also applies the fraction.
     */
    suspend fun scrollToPage(page: Int, pageOffsetFraction: Float = 0f) { this.page.intValue = page.coerceIn(0, (pageCount - 1).coerceAtLeast(0)) }
    /**
     * Jumps at once with no animation, unlike Compose, which animates the scroll.
     */
    suspend fun animateScrollToPage(page: Int, pageOffsetFraction: Float = 0f) = scrollToPage(page, pageOffsetFraction)
}

@Composable
fun rememberPagerState(initialPage: Int = 0, initialPageOffsetFraction: Float = 0f, pageCount: () -> Int): PagerState {
    // The count comes from the latest composition's lambda, as the pages it counts can change.
    val latest = remember { arrayOf(pageCount) }
    latest[0] = pageCount
    return remember { object : PagerState(initialPage, initialPageOffsetFraction) { override val pageCount get() = latest[0]() } }
}

private object PagerScopeInstance : PagerScope

@Composable
fun HorizontalPager(
    state: PagerState,
    modifier: Modifier = Modifier,
    userScrollEnabled: Boolean = true,
    key: ((index: Int) -> Any)? = null,
    pageContent: @Composable PagerScope.(page: Int) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val swipe = if (!userScrollEnabled) Modifier else Modifier.pointerInput(state) {
        var dx = 0f
        detectHorizontalDragGestures(onDragStart = { dx = 0f }, onDragEnd = {
            val step = if (dx < -size.width / 4f) 1 else if (dx > size.width / 4f) -1 else 0
            if (step != 0) scope.launch { state.scrollToPage(state.currentPage + step) }
        }) { _, d -> dx += d }
    }
    val page = state.currentPage
    val c = Composition.composer()
    emitNode("HorizontalPager", modifier.then(swipe), { value = "page ${page + 1} of ${state.pageCount}" }) {
        if (page in 0 until state.pageCount) {
            c.startGroup(key?.invoke(page) ?: page)
            try { PagerScopeInstance.pageContent(page) } finally { c.endGroup() }
        }
    }
}

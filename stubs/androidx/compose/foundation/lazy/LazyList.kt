// Stand-in for androidx.compose.foundation.lazy: LazyColumn / LazyRow compose every item (nothing
// is out of view with no layout), each in a group keyed by its key, under one node; the state
// keeps the first visible item code scrolls to.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode

@DslMarker annotation class LazyScopeMarker

@LazyScopeMarker @Stable
interface LazyItemScope

@LazyScopeMarker
interface LazyListScope {
    fun item(key: Any? = null, contentType: Any? = null, content: @Composable LazyItemScope.() -> Unit)
    fun items(count: Int, key: ((index: Int) -> Any)? = null, contentType: (index: Int) -> Any? = { null },
              itemContent: @Composable LazyItemScope.(index: Int) -> Unit)
}

inline fun <T> LazyListScope.items(items: List<T>, noinline key: ((item: T) -> Any)? = null, noinline contentType: (item: T) -> Any? = { null },
                                   crossinline itemContent: @Composable LazyItemScope.(item: T) -> Unit) =
    items(items.size, if (key != null) { i: Int -> key(items[i]) } else null, { contentType(items[it]) }) { itemContent(items[it]) }

inline fun <T> LazyListScope.itemsIndexed(items: List<T>, noinline key: ((index: Int, item: T) -> Any)? = null,
                                          noinline contentType: (index: Int, item: T) -> Any? = { _, _ -> null },
                                          crossinline itemContent: @Composable LazyItemScope.(index: Int, item: T) -> Unit) =
    items(items.size, if (key != null) { i: Int -> key(i, items[i]) } else null, { contentType(it, items[it]) }) { itemContent(it, items[it]) }

/** The items a LazyListScope block declares, in order: (key, content). */
internal class LazyItems : LazyListScope, LazyItemScope {
    val keys = ArrayList<Any?>()
    val contents = ArrayList<@Composable LazyItemScope.() -> Unit>()
    override fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) { keys.add(key); contents.add(content) }
    override fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: @Composable LazyItemScope.(Int) -> Unit) {
        for (i in 0 until count) { keys.add(key?.invoke(i)); contents.add { itemContent(i) } }
    }

    /** Composes every item in a group keyed by its key (or its index). */
    fun compose() {
        val c = Composition.composer()
        for (i in contents.indices) {
            // Duplicate keys pass unchecked here, while Compose throws when two items share a key.
            c.startGroup(keys[i] ?: i)
            try { contents[i](this) } finally { c.endGroup() }
        }
    }
}

data class LazyListItemInfo(val index: Int, val key: Any, val offset: Int, val size: Int)

class LazyListLayoutInfo internal constructor(val visibleItemsInfo: List<LazyListItemInfo>, val totalItemsCount: Int,
                                               val viewportStartOffset: Int, val viewportEndOffset: Int)

@Stable
class LazyListState(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) {
    private val index = mutableIntStateOf(firstVisibleItemIndex)
    private val offset = mutableIntStateOf(firstVisibleItemScrollOffset)
    private val info = mutableStateOf(LazyListLayoutInfo(emptyList(), 0, 0, 0))
    val firstVisibleItemIndex: Int get() = index.intValue
    val firstVisibleItemScrollOffset: Int get() = offset.intValue
    /**
     * Always false here, since nothing scrolls.
     */
    val isScrollInProgress: Boolean get() = false
    /**
     * Depends only on the stored index, so with 5 items an index of 3 gives true and 4 gives
     * false, unlike Compose, which goes by the scroll position after layout.
     */
    val canScrollForward: Boolean get() = firstVisibleItemIndex < layoutInfo.totalItemsCount - 1
    val canScrollBackward: Boolean get() = firstVisibleItemIndex > 0
    /** Every item counts as visible (nothing is out of view), each one unit after the previous. */
    val layoutInfo: LazyListLayoutInfo get() = info.value

    internal fun update(keys: List<Any?>) {
        if (keys.size == info.value.totalItemsCount) return
        // Only a change in item count rebuilds the info, so new keys under the same count keep the
        // old entries.
        info.value = LazyListLayoutInfo(keys.mapIndexed { i, k -> LazyListItemInfo(i, k ?: i, i, 1) }, keys.size, 0, keys.size)
    }

    /**
     * Only stores the position: negative indices become 0, an index past the end is kept, and no
     * layout follows.
     */
    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) { this.index.intValue = index.coerceAtLeast(0); offset.intValue = scrollOffset }
    /**
     * Moves at once, unlike Compose, which animates the scroll.
     */
    suspend fun animateScrollToItem(index: Int, scrollOffset: Int = 0) = scrollToItem(index, scrollOffset)
}

@Composable
fun rememberLazyListState(initialFirstVisibleItemIndex: Int = 0, initialFirstVisibleItemScrollOffset: Int = 0): LazyListState =
    remember { LazyListState(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset) }

@Composable
fun LazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) = lazyList("LazyColumn", modifier, state, content)

@Composable
fun LazyRow(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(),
    reverseLayout: Boolean = false,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) = lazyList("LazyRow", modifier, state, content)

private fun lazyList(kind: String, modifier: Modifier, state: LazyListState, content: LazyListScope.() -> Unit) {
    val items = LazyItems().apply(content)
    state.update(items.keys)
    emitNode(kind, modifier) { items.compose() }
}

// Stand-in for androidx.compose.foundation.lazy.grid: LazyVerticalGrid composes every item (in a
// group keyed by its key) under one node; spans are asked for and shown in the full dump only.
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.unit.Dp

@Immutable
@JvmInline
value class GridItemSpan(val currentLineSpan: Int)

interface LazyGridItemSpanScope {
    val maxLineSpan: Int
    val maxCurrentLineSpan: Int
}

@Stable interface LazyGridItemScope

interface GridCells {
    class Fixed(val count: Int) : GridCells
    class Adaptive(val minSize: Dp) : GridCells
}

interface LazyGridScope {
    fun item(key: Any? = null, span: (LazyGridItemSpanScope.() -> GridItemSpan)? = null, contentType: Any? = null,
             content: @Composable LazyGridItemScope.() -> Unit)
    fun items(count: Int, key: ((index: Int) -> Any)? = null, span: (LazyGridItemSpanScope.(index: Int) -> GridItemSpan)? = null,
              contentType: (index: Int) -> Any? = { null }, itemContent: @Composable LazyGridItemScope.(index: Int) -> Unit)
}

inline fun <T> LazyGridScope.items(items: List<T>, noinline key: ((item: T) -> Any)? = null,
                                   noinline span: (LazyGridItemSpanScope.(item: T) -> GridItemSpan)? = null,
                                   noinline contentType: (item: T) -> Any? = { null },
                                   crossinline itemContent: @Composable LazyGridItemScope.(item: T) -> Unit) =
    items(items.size, if (key != null) { i: Int -> key(items[i]) } else null, if (span != null) { i: Int -> span(items[i]) } else null,
        { contentType(items[it]) }) { itemContent(items[it]) }

@Stable
class LazyGridState(firstVisibleItemIndex: Int = 0) {
    private val index = mutableIntStateOf(firstVisibleItemIndex)
    val firstVisibleItemIndex: Int get() = index.intValue
    val isScrollInProgress: Boolean get() = false
    /**
     * scrollOffset is ignored here, unlike the list stub and Compose, which keep it.
     */
    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) { this.index.intValue = index.coerceAtLeast(0) }
    suspend fun animateScrollToItem(index: Int, scrollOffset: Int = 0) = scrollToItem(index, scrollOffset)
}

@Composable
fun rememberLazyGridState(initialFirstVisibleItemIndex: Int = 0): LazyGridState = remember { LazyGridState(initialFirstVisibleItemIndex) }

private class GridItems(val columns: Int) : LazyGridScope, LazyGridItemScope, LazyGridItemSpanScope {
    override val maxLineSpan get() = columns
    /**
     * Always the full column count, unlike Compose, where this is the span still free on the
     * current line.
     */
    override val maxCurrentLineSpan get() = columns
    val keys = ArrayList<Any?>()
    val spans = ArrayList<Int>()
    val contents = ArrayList<@Composable LazyGridItemScope.() -> Unit>()
    override fun item(key: Any?, span: (LazyGridItemSpanScope.() -> GridItemSpan)?, contentType: Any?, content: @Composable LazyGridItemScope.() -> Unit) {
        keys.add(key); spans.add(span?.invoke(this)?.currentLineSpan ?: 1); contents.add(content)
    }
    override fun items(count: Int, key: ((Int) -> Any)?, span: (LazyGridItemSpanScope.(Int) -> GridItemSpan)?, contentType: (Int) -> Any?,
                       itemContent: @Composable LazyGridItemScope.(Int) -> Unit) {
        for (i in 0 until count) { keys.add(key?.invoke(i)); spans.add(span?.invoke(this, i)?.currentLineSpan ?: 1); contents.add { itemContent(i) } }
    }
}

@Composable
fun LazyVerticalGrid(
    columns: GridCells,
    modifier: Modifier = Modifier,
    state: LazyGridState = rememberLazyGridState(),
    contentPadding: PaddingValues = PaddingValues(),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    userScrollEnabled: Boolean = true,
    content: LazyGridScope.() -> Unit,
) {
    // Adaptive cells give a fixed three columns here, unlike Compose, which derives the count from
    // the grid's width and minSize.
    val items = GridItems((columns as? GridCells.Fixed)?.count ?: 3).apply(content)
    val c = Composition.composer()
    emitNode("LazyVerticalGrid", modifier) {
        for (i in items.contents.indices) {
            c.startGroup(items.keys[i] ?: i)
            try { items.contents[i](items) } finally { c.endGroup() }
        }
    }
}

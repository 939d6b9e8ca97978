/*
 * Adapts a per-item key function into index form; an out-of-range index throws.
 */
package com.solnetia.camera.ui.gallery

/** Grid key for the item at an index, taken from the item's own key. */
internal class ItemKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}

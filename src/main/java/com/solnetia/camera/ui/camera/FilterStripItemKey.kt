/*
 * Maps a filter strip index to its key by passing getKey that index and its item.
 */
package com.solnetia.camera.ui.camera

private class FilterStripItemKey(
    private val getKey: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = getKey(index, items[index])
}

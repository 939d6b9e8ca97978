/*
 * Turns a per-item content type function into an index lookup; an index outside the list throws.
 */
package com.solnetia.camera.ui.gallery

/** Content type for the item at an index, taken from the item's own content type. */
internal class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

/*
 * Reports null as the content type for every item of the filter strip.
 */
package com.solnetia.camera.ui.camera

private class FilterStripContentType(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // No content type; the lookup still checks the index.
        items[index]
        return null
    }
}

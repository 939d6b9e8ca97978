/*
 * Reports null as the content type for every item of the mode strip.
 */
package com.solnetia.camera.ui.camera

private class ModeStripContentType(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // No content type; the lookup still checks the index.
        items[index]
        return null
    }
}

/*
 * Content type function that returns null for any item passed in.
 */
package com.solnetia.camera.ui.gallery

/** Default content type: none. */
internal object NoContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}

/*
 * Serializable review choices, each carrying its display label string.
 */
package com.solnetia.camera.data

import kotlinx.serialization.Serializable

@Serializable
enum class Review(val label: String) {
    Thumbnail("Thumbnail only"), Quick("Show 1s"), Long("Show 3s")
}

/*
 * Camera screen skin choices, each with a display label and a one-line description, serialized by
 * constant name so renames break stored selections.
 */
package com.solnetia.camera.data

import kotlinx.serialization.Serializable

@Serializable
enum class CameraSkin(val label: String, val desc: String) {
    Classic("Classic", "Pure black, clean and minimal"),
    Tinted("Tinted", "Dark surfaces tinted with your theme colour"),
    Aurora("Aurora", "Soft glowing gradient from your colours"),
    Glass("Glass", "Full-screen viewfinder with frosted controls")
}

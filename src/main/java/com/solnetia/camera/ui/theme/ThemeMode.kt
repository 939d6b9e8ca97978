/*
 * Persisted theme choice. Label is the display text, while kotlinx serialization stores the enum
 * name, so Black is saved as Black.
 */
package com.solnetia.camera.ui.theme

import kotlinx.serialization.Serializable

/** Dark/light resolution: honor the system, or pin one. */
@Serializable
enum class ThemeMode(val label: String) {
    /** Follow the system light/dark setting. */
    System("System"),
    Light("Light"),
    Dark("Dark"),
    Black("AMOLED");
}

/*
 * Lists the palette variants, each paired with a short display label; serialization stores the
 * constant name, not the label.
 */
package com.solnetia.camera.ui.theme

import kotlinx.serialization.Serializable

/** How colourful the generated palette is (Material You variants). */
@Serializable
enum class PaletteStyle(val label: String) {
    TonalSpot("Balanced"), Vibrant("Vibrant"), Expressive("Expressive"),
    Fidelity("Faithful"), Content("Content"),
    Rainbow("Rainbow"), FruitSalad("Fruit salad"),
    Neutral("Muted"), Monochrome("Mono"),
}

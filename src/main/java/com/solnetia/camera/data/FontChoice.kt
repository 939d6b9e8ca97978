/*
 * Font choices, serialized by constant name, where label is the displayed family name, so DMSans
 * and Bebas differ from their labels.
 */
package com.solnetia.camera.data

import kotlinx.serialization.Serializable

@Serializable
enum class FontChoice(val label: String) {
    System("System"), Inter("Inter"), Manrope("Manrope"), Outfit("Outfit"), Sora("Sora"),
    Lexend("Lexend"), DMSans("DM Sans"), SpaceGrotesk("Space Grotesk"), Nunito("Nunito"),
    Quicksand("Quicksand"), Comfortaa("Comfortaa"), Playfair("Playfair"), Lora("Lora"),
    JetBrainsMono("JetBrains Mono"), Bebas("Bebas Neue")
}

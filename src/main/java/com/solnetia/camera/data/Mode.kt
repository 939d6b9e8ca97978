/*
 * Lists the capture modes in display order, each with a label and a one-line description. isVideo
 * defaults to false, so only the four video modes set it. kotlinx.serialization stores each
 * constant by name, so renaming a constant changes the stored values. multiFrame is true only for
 * Astro, Night, LongExposure and LightTrails.
 */
package com.solnetia.camera.data

import kotlinx.serialization.Serializable

@Serializable
enum class Mode(val label: String, val desc: String, val isVideo: Boolean = false) {
    // Photo modes
    Astro("Astro", "Stacks long exposures for stars — use a tripod"),
    Night("Night", "Bright, clean shots in the dark"),
    Portrait("Portrait", "Blurred background (phone engine)"),
    Photo("Photo", "Everyday shots"),
    Macro("Macro", "Get really close"),
    Action("Action", "Freezes fast motion"),
    Food("Food", "Rich, warm and appetising"),
    Document("Document", "Crisp, high-contrast paper and screens"),
    LongExposure("Long exposure", "Silky water and motion blur"),
    LightTrails("Light trails", "Paint with car lights and sparklers"),
    Pro("Pro", "Full manual control"),
    // Video modes
    Video("Video", "Up to 4K with HDR and LOG", isVideo = true),
    Cinematic("Cinematic", "24 fps, 2.39:1 letterbox and a film look", isVideo = true),
    SlowMo("Slow-mo", "High-frame-rate slow motion", isVideo = true),
    Timelapse("Timelapse", "Speed up time", isVideo = true),
    ;

    /** Modes that capture multiple frames. */
    val multiFrame: Boolean get() =
        this == Astro || this == Night || this == LongExposure || this == LightTrails
}

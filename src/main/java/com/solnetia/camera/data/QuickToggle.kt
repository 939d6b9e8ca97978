/*
 * Lists the toggle controls with their display labels; kotlinx serialization stores entries by
 * name, so renaming one changes the persisted form.
 */
package com.solnetia.camera.data

import kotlinx.serialization.Serializable

/** Controls that can appear as quick toggles. */
@Serializable
enum class QuickToggle(val label: String) {
    Flash("Flash"), Timer("Timer"), Aspect("Aspect ratio"), Enhance("HDR / enhance"),
    Format("RAW / format"), Grid("Grid"), Level("Level"), Histogram("Histogram"),
    Peaking("Focus peaking"), Zebras("Zebras"), Resolution("Resolution"),
    VideoFps("Frame rate"), HorizonLock("Horizon lock"), Stabilization("Stabilization"),
    Hdr("Video HDR"), Mute("Audio"), Settings("Settings"),
    Iso("ISO"), Exposure("Exposure"), Log("LOG"), Filters("Filters"),
    /**
     * Orientation is added to both toggle lists of every settings blob older than version 5.
     */
    Orientation("Orientation"), WhiteBalance("White balance")
}

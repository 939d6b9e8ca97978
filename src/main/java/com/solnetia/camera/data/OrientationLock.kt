/*
 * Fixed orientation choices, each mapped to an android.view.Surface rotation constant; Auto
 * carries null instead of a rotation.
 */
package com.solnetia.camera.data

import kotlinx.serialization.Serializable

@Serializable
enum class OrientationLock(val label: String, val rotation: Int?) {
    Auto("Auto", null),
    Portrait("Portrait", android.view.Surface.ROTATION_0),
    LandscapeLeft("Landscape (top left)", android.view.Surface.ROTATION_90),
    LandscapeRight("Landscape (top right)", android.view.Surface.ROTATION_270),
    UpsideDown("Upside down", android.view.Surface.ROTATION_180),
}

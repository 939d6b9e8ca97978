package com.solnetia.camera.data

import kotlinx.serialization.Serializable

/** Vertical Swipe */
@Serializable
enum class SwipeVertical(val label: String) { SwitchCamera("Switch camera"), Exposure("Exposure"), Zoom("Zoom"), None("Nothing") }

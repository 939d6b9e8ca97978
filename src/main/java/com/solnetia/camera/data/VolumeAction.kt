package com.solnetia.camera.data

import kotlinx.serialization.Serializable

/** Volume Keys */
@Serializable
enum class VolumeAction(val label: String) { Shutter("Shutter"), Zoom("Zoom"), Exposure("Exposure"), Record("Start video"), Volume("Volume") }

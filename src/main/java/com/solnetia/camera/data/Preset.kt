/*
 * Groups one preset's id, name, mode and photo, video, look and pro settings for serialization.
 */
package com.solnetia.camera.data

import kotlinx.serialization.Serializable

@Serializable
data class Preset(
    val id: Long,
    val name: String,
    val mode: Mode,
    val photo: PhotoSettings,
    val video: VideoSettings,
    val look: LookSettings,
    val pro: ProValues,
)

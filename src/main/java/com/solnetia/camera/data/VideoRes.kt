/*
 * Serializable video resolutions, each with a full label and a shorter label.
 */
package com.solnetia.camera.data

import kotlinx.serialization.Serializable

@Serializable
enum class VideoRes(val label: String, val short: String) { SD("480p", "SD"), HD("720p", "HD"), FHD("1080p", "FHD"), UHD("4K UHD", "4K") }

/*
 * Serializable look options; every field has a default, so kotlinx.serialization fills in any key
 * missing from decoded input.
 */
package com.solnetia.camera.data

import kotlinx.serialization.Serializable

/**
 * Defaults give full strength with no grain, vignette or leak.
 */
@Serializable
data class LookSettings(
    val filter: String = "none",
    val strength: Float = 1f,
    val grain: Float = 0f,
    val vignette: Float = 0f,
    val leak: Float = 0f,
    val custom: List<FilterSpec> = emptyList(),
    val luts: List<LutRef> = emptyList(),
    val favourites: List<String> = listOf("film_gold", "bw_classic", "cine_teal", "vintage_70s"),
    val applyToVideo: Boolean = true,
)

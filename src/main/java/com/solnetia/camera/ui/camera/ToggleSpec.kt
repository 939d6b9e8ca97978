/*
 * Describes a toggle with an icon, a label, an active state and an optional list of Opt choices;
 * special, badge and onClick default to null.
 */
package com.solnetia.camera.ui.camera

import androidx.compose.ui.graphics.vector.ImageVector

class ToggleSpec(
    val icon: ImageVector,
    val label: String,
    val active: Boolean,
    val options: List<Opt>?,
    val special: String? = null,
    val badge: String? = null,
    val onClick: (() -> Unit)? = null,
)

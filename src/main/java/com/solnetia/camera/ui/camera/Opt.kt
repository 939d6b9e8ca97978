/*
 * Holds one choice in an option list: its label, whether it is selected, and its click action.
 */
package com.solnetia.camera.ui.camera

class Opt(
    val label: String,
    val selected: Boolean,
    val onClick: () -> Unit,
)

/*
 * Sizes the viewfinder to the largest rectangle of the given ratio that fits the available box,
 * and composes it only for skins without glass.
 */
package com.solnetia.camera.ui.camera

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Fits a viewfinder with aspect ratio [vfRatio] (width / height) into the box's bounds. */
@Composable
fun BoxWithConstraintsScope.ViewfinderLayout(
    vfRatio: Float,
    skin: Skin,
    viewfinder: @Composable BoxWithConstraintsScope.(Modifier) -> Unit,
) {
    val availW = maxWidth
    var targetW = availW
    // Width-first fit: with a 400×600 box and ratio 0.75, the height is 533, which fits.
    var targetH = targetW / vfRatio
    val availHeight = maxHeight
    // With ratio 4/3 in a 400×200 box the height would be 300, so it is capped at 200 and the
    // width becomes 266.7.
    if (targetH > availHeight) {
        targetH = availHeight
        targetW = targetH * vfRatio
    }
    if (!skin.glass) {
        viewfinder(Modifier.size(targetW, targetH))
    }
}

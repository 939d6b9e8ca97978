/*
 * Groups the viewfinder gesture callbacks; taps and long press get a position, pinch gets a scale
 * and whether it starts, a swipe gets its whole drag, and only vertical drag may be null.
 */
package com.solnetia.camera.ui.camera

import androidx.compose.ui.geometry.Offset

class VfGestures(
    val onTap: (Offset) -> Unit,
    val onDoubleTap: (Offset) -> Unit,
    val onLongPress: (Offset) -> Unit,
    val onPinch: (Float, Boolean) -> Unit,
    val onSwipe: (Offset) -> Unit,
    val onVerticalDrag: ((Float) -> Unit)?,
)

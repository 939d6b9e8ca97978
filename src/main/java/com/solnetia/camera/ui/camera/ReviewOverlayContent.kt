/*
 * Builds the content lambda for an animated-visibility overlay from a bitmap state that the caller
 * owns. Setting the state to a bitmap fills the black full-screen box. The tap handler writes null
 * back into that same state, so one tap both dismisses the image and empties the state.
 */
package com.solnetia.camera.ui.camera

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

/** Full-screen review of the image; tapping anywhere clears it. */
@Suppress("FunctionName")
@Composable
internal fun ReviewOverlayContent(
    reviewBitmap: MutableState<Bitmap?>,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val fill = Modifier.fillMaxSize()
    Box(
        modifier = fill
            .background(Color.Black)
            .clickable(
                onClick = { reviewBitmap.value = null },
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The state is read inside the lambda, so the box updates when the bitmap changes. When
        // the value is null, only the black clickable background is drawn. Otherwise the image is
        // fitted inside 12 dp of padding with 24 dp rounded corners.
        reviewBitmap.value?.let { bmp ->
            Image(
                modifier = fill.padding(12.dp).clip(RoundedCornerShape(24.dp)),
                bitmap = bmp.asImageBitmap(),
                contentScale = ContentScale.Fit,
                contentDescription = "Review",
            )
        }
    }
}

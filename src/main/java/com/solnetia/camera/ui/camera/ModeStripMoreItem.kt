/*
 * Builds a clickable text item for the mode strip that calls onMore when tapped.
 */
package com.solnetia.camera.ui.camera

import C0.e_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * When upper is true, the label is uppercase with 1.2 sp letter spacing, otherwise mixed case with
 * none; clickable comes after clip and before padding, so the press effect stays inside the clip
 * and the padded area is tappable.
 */
internal fun modeStripMoreItem(
    upper: Boolean,
    onMore: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    Text(
        text = if (upper) "MORE" else "More",
        modifier = Modifier
            .clip(e_2.a)
            .clickable(onClick = onMore)
            .padding(horizontal = 12.dp, vertical = 7.dp),
        color = Color.White.copy(alpha = 0.55f),
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = if (upper) 1.2.sp else 0.sp,
    )
}

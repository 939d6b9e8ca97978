/*
 * Adds one clickable text item per mode to a lazy list and animates each item's text and
 * background colors toward targets picked from selected, pill and accent. Tapping only calls
 * onSelect, so the highlight moves only when the caller passes the new mode back as selected.
 */
package com.solnetia.camera.ui.camera

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solnetia.camera.data.Mode

internal fun LazyListScope.modeStripItems(
    items: List<Mode>,
    selected: Mode,
    pill: Boolean,
    accent: Color,
    upper: Boolean,
    onSelect: (Mode) -> Unit,
) {
    // The index is ignored and no key is given, so items keep their identity by position; any item
    // equal to selected is highlighted, duplicates included.
    itemsIndexed(items) { _, m ->
        val isSel = m == selected
        // Text color: dark on the accent pill, accent without a pill, dimmed white when not selected.
        val fg by animateColorAsState(
            if (isSel) {
                if (pill) {
                    Color.Black
                } else {
                    accent
                }
            } else {
                Color.White.copy(alpha = 0.85f)
            },
            label = "mc",
        )
        // Pill background, only shown behind the selected mode.
        val bg by animateColorAsState(
            if (isSel && pill) {
                accent
            } else {
                Color.Transparent
            },
            label = "mb",
        )
        // upper also sets the font size (13 instead of 14 sp) and the letter spacing (1.2 instead
        // of 0 sp) below.
        val label = if (upper) m.label.uppercase() else m.label
        // Clip comes before background and clickable so the pill fill and the press ripple stay
        // inside the circle, and padding comes last so the padded area is still clickable.
        Text(
            label,
            Modifier
                .clip(CircleShape)
                .background(bg)
                .clickable { onSelect(m) }
                .padding(horizontal = 12.dp, vertical = 7.dp),
            color = fg,
            fontSize = (if (upper) 13 else 14).sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = if (upper) 1.2.sp else 0.sp,
            maxLines = 1,
        )
    }
}

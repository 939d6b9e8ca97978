/*
 * Draws a static miniature of the camera screen next to a short text summary, so the current view
 * settings can be previewed. The left card reads the skin, viewfinder corner, mode capitalisation
 * and mode style from settings.view, and takes its colours from bg, brand and accent. The right
 * column names the skin and theme and shows the active MaterialTheme colours.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solnetia.camera.data.CameraSkin
import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.ModeStyle
import com.solnetia.camera.ui.theme.Brand

/** Miniature viewfinder card showing the current look. */
@Composable
internal fun CameraPreviewContent(
    bg: Color,
    settings: LumenSettings,
    brand: Brand,
    accent: Color,
) {
    // Phone mock on the left, summary on the right, both centred vertically.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The card has a fixed size of 110 by 200 dp. Clip comes before background, so bg and
        // every child, the aurora glow included, stay inside the rounded corners.
        Box(
            modifier = Modifier
                .width(110.dp)
                .height(200.dp)
                .clip(RoundedCornerShape(22.dp))
                .background(bg),
        ) {
            // Only the Aurora skin gets the glow; other skins show plain bg.
            if (settings.view.skin == CameraSkin.Aurora) {
                // Rebuilt only when brand changes; size is read inside the lambda at draw time, so
                // the glow still tracks the card's measured size.
                val drawBrandGradient =
                    remember<DrawScope.() -> Unit>(brand) {
                        {
                            // Fades from brand.vivid at half opacity to transparent, centred 30%
                            // of the way across the bottom edge, with a radius equal to the width.
                            // On a card 110 wide, the centre is 33 in from the left and the glow
                            // reaches 110 out; the half below the edge is clipped.
                            drawCircle(
                                brush = Brush.radialGradient(
                                    listOf(brand.vivid.copy(alpha = 0.5f), Color.Transparent),
                                    center = Offset(size.width * 0.3f, size.height),
                                    radius = size.width,
                                ),
                                radius = size.width,
                                center = Offset(size.width * 0.3f, size.height),
                            )
                        }
                    }
                // Declared before the Column, so the glow is painted beneath the viewfinder, label
                // and shutter.
                Canvas(Modifier.fillMaxSize(), onDraw = drawBrandGradient)
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // weight(1f) gives the viewfinder all the height left after the label, shutter and
                // spacers. Its corner radius is half of viewfinderCorner, so a setting of 24
                // rounds it by 12.dp here.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .clip(RoundedCornerShape((settings.view.viewfinderCorner / 2).dp))
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    Color(0xFF6FA8DC),
                                    Color(0xFF2F6E8E),
                                    Color(0xFF274E13),
                                ),
                            ),
                        ),
                )
                Spacer(Modifier.height(6.dp))
                // upperModes only switches the label between PHOTO and Photo. Padding comes after
                // background, so the pill fill also covers the 5 by 1 dp inset.
                Text(
                    if (settings.view.upperModes) "PHOTO" else "Photo",
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(
                            when (settings.view.modeStyle) {
                                // Pill fills the label with accent and sets black text on it;
                                // every other style leaves it unfilled and uses accent for the
                                // text instead.
                                ModeStyle.Pill -> accent
                                else -> Color.Transparent
                            },
                        )
                        .padding(horizontal = 5.dp, vertical = 1.dp),
                    color = when (settings.view.modeStyle) {
                        ModeStyle.Pill -> Color.Black
                        else -> accent
                    },
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // In the 26dp shutter below, the border takes the outer 2dp and padding insets the
                // dot by 3dp, which leaves a 20dp dot with a 1dp gap inside the ring.
                Spacer(Modifier.height(5.dp))
                // Shutter button: white ring around a white dot.
                Box(
                    Modifier
                        .size(26.dp)
                        .border(2.dp, Color.White, CircleShape)
                        .padding(3.dp)
                        .clip(CircleShape)
                        .background(Color.White),
                )
            }
        }
        Spacer(Modifier.width(16.dp))
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Text(
                "Lumen",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.headlineSmall,
            )
            // Joins the skin's label and themeName(settings) with a middle dot, in the muted
            // onSurfaceVariant colour.
            Text(
                "${settings.view.skin.label} skin · ${themeName(settings)}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            // The swatches come from the MaterialTheme in effect here, not from brand or accent.
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // Theme colour swatches.
                listOf(
                    MaterialTheme.colorScheme.primary,
                    MaterialTheme.colorScheme.secondary,
                    MaterialTheme.colorScheme.tertiary,
                ).forEach { c ->
                    Box(
                        Modifier
                            .size(18.dp)
                            .clip(CircleShape)
                            .background(
                                c,
                            ),
                    )
                }
            }
        }
    }
}

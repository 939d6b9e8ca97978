/*
 * Renders a scrollable editor that reads and rewrites a single FilterSpec held in a MutableState,
 * next to a preview image from a read-only State. Every control replaces the whole spec with a
 * copy that changes one field, so the state holder always contains a complete, immutable spec.
 * Because invoke reads filter.value during composition, each write recomposes the editor with the
 * new values. Sliders all go through filterSlider, which owns the write back into the state. Chip
 * groups for the starting point and effect get the same state holder.
 */
package com.solnetia.camera.ui.settings

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solnetia.camera.data.FilterSpec
import com.solnetia.camera.ui.common.SliderRow

/**
 * Holds references to state owned elsewhere, so several editors or callers can observe the same
 * spec. An instance is used like a composable function through invoke.
 */
internal class FilterEditorContent(
    private val preview: State<Bitmap?>,
    private val filter: MutableState<FilterSpec>,
) {
    /**
     * The opt-in is required because FlowRow is marked experimental in the Compose layout library.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke() {
        // The scroll state is remembered per composition, so the scroll position survives
        // recomposition but resets if the editor leaves the composition.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(170.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(MaterialTheme.colorScheme.surfaceContainerHigh),
                contentAlignment = Alignment.Center,
            ) {
                // When preview is null, a placeholder text is shown instead. ContentScale.Crop
                // fills the 170dp box and trims whatever overflows its aspect ratio, rather than
                // letterboxing.
                preview.value?.let {
                    Image(
                        bitmap = it.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                } ?: Text(
                    "Take a photo to see a preview",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                )
            }

            // The name is cut to its first 20 characters, not rejected, so pasting 25 characters
            // keeps only the first 20.
            OutlinedTextField(
                value = filter.value.name,
                // Names are limited to 20 characters
                onValueChange = { filter.value = filter.value.copy(name = it.take(20)) },
                label = { Text("Name") },
                singleLine = true,
            )

            Text("Start from", style = MaterialTheme.typography.labelLarge)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                StartFromChips(filter)
            }

            // Each update lambda reads filter.value only when the slider fires, so it copies the
            // latest spec rather than the one seen at composition. Ranges differ by field, for
            // example -2..2 for exposure and -180..180 for hue.
            filterSlider("Exposure", filter.value.exposure, -2f..2f) { filter.value.copy(exposure = it) }
            filterSlider("Contrast", filter.value.contrast, -1f..1f) { filter.value.copy(contrast = it) }
            filterSlider("Highlights", filter.value.highlights, -1f..1f) { filter.value.copy(highlights = it) }
            filterSlider("Shadows", filter.value.shadows, -1f..1f) { filter.value.copy(shadows = it) }
            filterSlider("Saturation", filter.value.saturation, -1f..1f) { filter.value.copy(saturation = it) }
            filterSlider("Vibrance", filter.value.vibrance, -1f..1f) { filter.value.copy(vibrance = it) }
            filterSlider("Warmth", filter.value.warmth, -1f..1f) { filter.value.copy(warmth = it) }
            filterSlider("Tint", filter.value.tint, -1f..1f) { filter.value.copy(tint = it) }
            filterSlider("Hue", filter.value.hue, -180f..180f) { filter.value.copy(hue = it) }
            filterSlider("Fade", filter.value.fade, 0f..1f) { filter.value.copy(fade = it) }
            filterSlider("Split tone", filter.value.split, 0f..1f) { filter.value.copy(split = it) }
            filterSlider("Black & white", filter.value.mono, 0f..1f) { filter.value.copy(mono = it) }
            filterSlider("Sepia", filter.value.sepia, 0f..1f) { filter.value.copy(sepia = it) }
            filterSlider("Sharpen", filter.value.sharpen, 0f..1f) { filter.value.copy(sharpen = it) }
            filterSlider("Grain", filter.value.grain, 0f..1f) { filter.value.copy(grain = it) }
            filterSlider("Vignette", filter.value.vignette, 0f..1f) { filter.value.copy(vignette = it) }
            filterSlider("Light leak", filter.value.leak, 0f..1f) { filter.value.copy(leak = it) }

            Text("Shadow / highlight tint", style = MaterialTheme.typography.labelLarge)
            // First five swatches are shadow tints, the rest highlight tints
            val tints = listOf(
                4280250288L, 4279200384L, 4281232207L, 4281080448L, 4282014330L,
                4294947420L, 4294941258L, 4294959979L, 4294918096L, 4283429088L,
            )
            // Only the first five entries of tints are used here. A swatch is bordered when
            // shadowTint equals that entry's toInt() value, so a stored tint that matches no entry
            // leaves every swatch unbordered.
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                tints.take(5).forEach { c ->
                    Box(
                        Modifier
                            .size(28.dp)
                            .clip(CircleShape)
                            .background(Color(c))
                            .then(
                                if (filter.value.shadowTint == c.toInt()) {
                                    // The border marks the current selection. Tapping a selected
                                    // swatch writes the same value again, so selection cannot be
                                    // cleared from here.
                                    Modifier.border(3.dp, MaterialTheme.colorScheme.primary, CircleShape)
                                } else {
                                    Modifier
                                }
                            )
                            .clickable { filter.value = filter.value.copy(shadowTint = c.toInt()) }
                    )
                }
            }
            // Uses the entries after the fifth and compares them with highTint in the same way as
            // the shadow row.
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                tints.drop(5).forEach { c ->
                    Box(
                        Modifier
                            .size(28.dp)
                            .clip(CircleShape)
                            .background(Color(c))
                            .then(
                                if (filter.value.highTint == c.toInt()) {
                                    Modifier.border(3.dp, MaterialTheme.colorScheme.primary, CircleShape)
                                } else {
                                    Modifier
                                }
                            )
                            .clickable { filter.value = filter.value.copy(highTint = c.toInt()) }
                    )
                }
            }

            Text("Effect", style = MaterialTheme.typography.labelLarge)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                EffectChips(filter)
            }
            // The amount slider appears only while effect is non-zero. Switching effect back to 0
            // hides it but leaves effectAmount at its last value in the spec.
            if (filter.value.effect != 0) {
                filterSlider("Effect amount", filter.value.effectAmount, 0f..1f) { filter.value.copy(effectAmount = it) }
            }
        }
    }

    /**
     * Keeps every slider's write in one place. The caller supplies only how to build the new spec
     * from the slider's value.
     */
    @Composable
    private fun filterSlider(
        label: String,
        value: Float,
        range: ClosedFloatingPointRange<Float>,
        update: (Float) -> FilterSpec,
    ) {
        // Values are shown with two decimals in the default locale, for example 0.5 as "0.50" and
        // a hue of -180 as "-180.00". Each change replaces filter.value with update's result.
        SliderRow(
            label,
            value,
            range,
            format = { "%.2f".format(it) },
            onChange = { filter.value = update(it) },
        )
    }
}

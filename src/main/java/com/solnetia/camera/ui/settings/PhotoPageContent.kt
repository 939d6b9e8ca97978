/*
 * Builds the photo settings page from the current PhotoSettings and the camera's Caps, offering
 * only the choices the camera reports. Every control gets a display function and a handler. Each
 * handler passes updatePhotoPage a lambda that calls one of the with* helpers, which copies the
 * settings with a single field replaced. So each change writes back a whole new PhotoSettings
 * rather than changing the old one.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composable
import com.solnetia.camera.camera.Caps
import com.solnetia.camera.data.Aspect
import com.solnetia.camera.data.CapturePriority
import com.solnetia.camera.data.PhotoFormat
import com.solnetia.camera.data.PhotoSettings
import com.solnetia.camera.ui.camera.megapixelLabel
import com.solnetia.camera.ui.camera.megapixelOptions
import com.solnetia.camera.ui.common.Choice
import com.solnetia.camera.ui.common.Hint
import com.solnetia.camera.ui.common.SliderRow

private fun withAspect(aspect: Aspect, it: PhotoSettings) = it.copy(aspect = aspect)

private fun withMegapixels(i: Int, it: PhotoSettings) = it.copy(megapixels = i)

/**
 * The slider value is truncated, not rounded, so dragging to 87.9 stores quality 87.
 */
private fun withQuality(f: Float, it: PhotoSettings) = it.copy(quality = f.toInt())

private fun withPriority(priority: CapturePriority, it: PhotoSettings) = it.copy(priority = priority)

private fun withFormat(format: PhotoFormat, it: PhotoSettings) = it.copy(format = format)

/** Caps-dependent photo controls: aspect, megapixels, format, quality and capture priority. */
@Composable
internal fun PhotoPageContent(settings: PhotoSettings, caps: Caps) {
  Choice(
      "Aspect ratio", Aspect.entries, settings.aspect, ::aspectLabel, onSelect = ::onAspectSelected,
  )

  // Recomputed on every composition from the current aspect, so picking a new aspect ratio changes
  // which megapixel sizes are listed.
  val mpOptions = megapixelOptions(caps, settings.aspect)
  Choice(
      "Megapixels", mpOptions, settings.megapixels, { megapixelLabel(it, caps) },
      description = ::megapixelHint, onSelect = ::onMegapixelsChange,
  )
  // The text names the lens by caps.front, because the megapixel list describes only the lens
  // these caps came from.
  Hint(
      "Options are for the lens you used last (${if (caps.front) "front" else "back"}); the nearest size is used on other lenses.",
  )

  // Filtering keeps PhotoFormat's declaration order and drops any format the camera does not list
  // in caps.formats.
  Choice(
      "Format", PhotoFormat.entries.filter(caps.formats::contains), settings.format, ::formatLabel,
      description = ::formatDescription, onSelect = ::onFormatSelected,
  )

  // The stored Int quality is widened to Float for the slider, which is limited to 60 through 100.
  SliderRow(
      "Quality", settings.quality.toFloat(), 60f..100f, onChange = ::onQualityChange,
      format = ::formatPercent,
  )

  Choice(
      "Capture", CapturePriority.entries, settings.priority, ::priorityLabel,
      description = ::priorityDescription, onSelect = ::onPrioritySelected,
  )
}

/**
 * The index chosen from mpOptions is stored as is, so 0 and negative values keep the meanings
 * given in megapixelHint.
 */
private fun onMegapixelsChange(i: Int) {
  updatePhotoPage { withMegapixels(i, it) }
}

/** Zero is the lens default, negative values select the sensor's full-resolution mode. */
private fun megapixelHint(i: Int) =
    if (i == 0) "Best everyday size for this lens"
    else if (i < 0) "The sensor's full-resolution mode — most detail, bigger files, slower shots"
    else "Fewer megapixels = smaller files"

private fun formatLabel(format: PhotoFormat) = format.label

private fun formatDescription(format: PhotoFormat) = format.desc

private fun onFormatSelected(format: PhotoFormat) {
  updatePhotoPage { withFormat(format, it) }
}

private fun aspectLabel(aspect: Aspect) = aspect.label

private fun onAspectSelected(aspect: Aspect) {
  updatePhotoPage { withAspect(aspect, it) }
}

private fun priorityLabel(priority: CapturePriority) = priority.label

private fun priorityDescription(priority: CapturePriority) = priority.desc

private fun onPrioritySelected(v: CapturePriority) {
  updatePhotoPage { withPriority(v, it) }
}

/**
 * Truncates the same way as withQuality, so the label shows the stored value: 72.6 shows as "72%".
 */
private fun formatPercent(f: Float) = "${f.toInt()}%"

private fun onQualityChange(f: Float) {
  updatePhotoPage { withQuality(f, it) }
}

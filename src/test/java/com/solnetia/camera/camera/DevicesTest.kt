/*
 * Checks, on the host device installed into the Robolectric application, that Devices turns the
 * camera provider into named lenses and per-camera capabilities. Three lens entries are expected,
 * but only the first two camera infos are destructured, taken as back and front, and flash,
 * facing, exposure, zoom, video sizes and torch flags are read from each.
 */
package com.solnetia.camera.camera

import androidx.camera.extensions.ExtensionsManager
import com.solnetia.camera.HostDevice
import com.solnetia.camera.data.VideoRes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import androidx.camera.lifecycle.ProcessCameraProvider

@RunWith(RobolectricTestRunner::class)
class DevicesTest {
    @Test
    fun twoLensesWithTheirCapabilities() {
        val ctx = RuntimeEnvironment.getApplication()
        HostDevice.install(ctx)
        val provider = ProcessCameraProvider.getInstance(ctx)
        val lenses = Devices.lenses(provider, false)
        assertEquals(listOf("Back ultra-wide", "Back main", "Front main"), lenses.map { it.name })
        val (back, front) = provider.delegate.availableCameraInfos.map { Devices.caps(provider, ExtensionsManager.getInstance(ctx, provider), it) }
        assertTrue(back.flash && !back.front && back.manualSensor)
        assertFalse(front.flash)
        assertEquals(-6, back.evRange.lower)
        assertEquals(0.6f, back.zoomRange.lower)
        // videoRes is a map, and only its first entry's list is compared, so the SD to UHD order
        // matters.
        assertEquals(listOf(VideoRes.SD, VideoRes.HD, VideoRes.FHD, VideoRes.UHD), back.videoRes.values.first())
        // The back lens dims its torch but has neither low-light boost nor zero-shutter-lag.
        assertTrue(back.torchStrength)
        assertFalse(back.lowLightBoost || back.zsl)
    }
}

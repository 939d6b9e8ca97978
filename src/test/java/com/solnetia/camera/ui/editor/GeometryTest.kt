/*
 * Checks the editor's geometry and render on a 400 x 300 bitmap split red and blue: turns swap the
 * sides, flips mirror, straightening shrinks to a filled 4:3 frame and render crops after turning.
 */
package com.solnetia.camera.ui.editor

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.ui.geometry.Rect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GeometryTest {
    /** 400 x 300, red in its left half and blue in its right. */
    private fun photo() = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply {
        for (x in 0 until 400) for (y in 0 until 300) setPixel(x, y, if (x < 200) Color.RED else Color.BLUE)
    }

    private fun Bitmap.size() = width to height

    @Test
    fun turnsFlipsStraightensAndCrops() {
        val src = photo()
        // An empty Edit returns the very same bitmap, not a copy.
        assertSame(src, geometry(src, Edit()))
        assertEquals(300 to 400, geometry(src, Edit(quarter = 1)).size())
        val flipped = geometry(src, Edit(flip = true))
        assertEquals(Color.BLUE to Color.RED, flipped.getPixel(10, 150) to flipped.getPixel(390, 150))
        // Turned 10°, the largest 4:3 frame the turn leaves filled: 300 / (400 sin 10° + 300 cos 10°) of it.
        assertEquals(329 to 247, geometry(src, Edit(straighten = 10f)).size())
        // The turn gives 300 x 400, and the crop keeps the lower half of its height: 300 x 200.
        val cut = render(src, Edit(quarter = 1, crop = Rect(0f, 0.5f, 1f, 1f)))
        assertEquals(300 to 200, cut.size())
    }
}

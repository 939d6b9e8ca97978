/*
 * Exercises Filters lookup and its identity check against a look holding one custom filter, mine,
 * which sets only warmth.
 */
package com.solnetia.camera.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FiltersTest {
    private val mine = FilterSpec("custom_a", "Mine", warmth = 0.5f)
    private val look = LookSettings(custom = listOf(mine))

    @Test
    fun findResolvesCustomLooksAndFallsBackToNone() {
        assertEquals(mine, Filters.find(look, "custom_a"))
        assertEquals("none", Filters.find(LookSettings(), "custom_a").id)
    }

    @Test
    fun identityNeedsNoEffectAndNoGradeOrZeroStrength() {
        // The first built-in at full strength counts as identity; a LUT at full strength, or an
        // effect even at strength 0, does not.
        assertTrue(Filters.isIdentity(Filters.builtIn[0], 1f))
        assertTrue(Filters.isIdentity(mine, 0f))
        assertFalse(Filters.isIdentity(mine, 1f))
        assertFalse(Filters.isIdentity(FilterSpec("x", "X", lut = "k1"), 1f))
        assertFalse(Filters.isIdentity(FilterSpec("x", "X", effect = Fx.VHS), 0f))
    }
}

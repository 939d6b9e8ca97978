/*
 * Tests SettingsStore the way the app uses it: each update lambda rewrites the in-memory value and
 * the JSON blob stored under "settings", and a restart rebuilds the value from that blob. Covers
 * persistence, migration of an older blob, presets, section resets and JSON export and import.
 */
package com.solnetia.camera.data

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    private val ctx get() = RuntimeEnvironment.getApplication()

    /** A restart of the app: the object forgets its preferences, and init reads them again. */
    private fun restart() {
        // Kotlin keeps an object's fields static on its class, so the receiver passed to set is
        // null; clearing prefs makes init open the preferences again.
        SettingsStore::class.java.getDeclaredField("prefs").apply { isAccessible = true }.set(null, null)
        SettingsStore.init(ctx)
    }

    @Before
    fun fresh() = restart()

    @Test
    fun settingsPersistInPreferences() {
        SettingsStore.photo { it.copy(quality = 80) }
        // Reads the stored blob directly, so the check covers what was written, not only the
        // cached value.
        val raw = ctx.getSharedPreferences("lumen", Context.MODE_PRIVATE).getString("settings", null)!!
        assertEquals(80, SettingsStore.json.decodeFromString(LumenSettings.serializer(), raw).photo.quality)
        restart()
        assertEquals(80, SettingsStore.value.photo.quality)
    }

    @Test
    fun oldBlobMigratesToVersion5() {
        // A version 2 blob: migration should map size max to megapixels -1, drop enhance and
        // format to defaults, turn Hidden zoom chips into Steps, add Orientation between Flash and
        // Settings, and raise slow motion from 120 to 360 fps.
        ctx.getSharedPreferences("lumen", Context.MODE_PRIVATE).edit().putString("settings", """{"version":2,
            "photo":{"size":"max","enhance":"Off","format":"UltraHdr"},"view":{"zoomChips":"Hidden"},
            "controls":{"quickToggles":["Flash","Settings"]},"video":{"slowMoFps":120}}""").commit()
        restart()
        val s = SettingsStore.value
        assertEquals(5, s.version)
        assertEquals(PhotoSettings(size = "max", megapixels = -1), s.photo)
        assertEquals(ZoomChips.Steps, s.view.zoomChips)
        assertEquals(listOf(QuickToggle.Flash, QuickToggle.Orientation, QuickToggle.Settings), s.controls.quickToggles)
        assertEquals(360, s.video.slowMoFps)
    }

    @Test
    fun presetRestoresSettingsButKeepsLutsAndCustomLooks() {
        SettingsStore.photo { it.copy(quality = 80) }
        SettingsStore.look { it.copy(filter = "film_gold") }
        SettingsStore.savePreset("Evening", Mode.Night)
        val custom = FilterSpec("custom_a", "Mine", warmth = 0.5f)
        val lut = LutRef("k1", "Grade", 33)
        SettingsStore.photo { it.copy(quality = 60) }
        SettingsStore.look { it.copy(filter = "none", custom = listOf(custom), luts = listOf(lut)) }
        // The preset saved with quality 80, film_gold and Night is the only one; applying it must
        // keep the custom looks and LUTs added afterwards.
        SettingsStore.applyPreset(SettingsStore.value.presets.single())
        val s = SettingsStore.value
        assertEquals(80, s.photo.quality)
        assertEquals("film_gold", s.look.filter)
        assertEquals(listOf(custom), s.look.custom)
        assertEquals(listOf(lut), s.look.luts)
        assertEquals(Mode.Night, s.lastMode)
    }

    @Test
    fun resetRestoresOnlyThatSection() {
        SettingsStore.photo { it.copy(quality = 80) }
        SettingsStore.video { it.copy(fps = 60) }
        SettingsStore.reset("photo")
        assertEquals(PhotoSettings(), SettingsStore.value.photo)
        assertEquals(60, SettingsStore.value.video.fps)
    }

    @Test
    fun exportImportRoundTripAndGarbageIsRefused() {
        SettingsStore.view { it.copy(grid = GridType.Golden) }
        val exported = SettingsStore.exportJson()
        val before = SettingsStore.value
        SettingsStore.reset("all")
        assertTrue(SettingsStore.importJson(exported))
        assertEquals(before, SettingsStore.value)
        // Unparseable input returns false and leaves the value exactly as it was.
        assertFalse(SettingsStore.importJson("{not json"))
        assertEquals(before, SettingsStore.value)
    }
}

package com.solnetia.camera.data

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    @Test
    fun settingsPersistInPreferences() {
        val ctx = RuntimeEnvironment.getApplication()
        SettingsStore.init(ctx)
        SettingsStore.photo { it.copy(quality = 80) }
        val raw = ctx.getSharedPreferences("lumen", Context.MODE_PRIVATE).getString("settings", null)!!
        assertEquals(80, SettingsStore.json.decodeFromString(LumenSettings.serializer(), raw).photo.quality)
    }
}

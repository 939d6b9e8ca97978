package com.solnetia.camera.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeHost
import com.solnetia.camera.ui.settings.SettingsScreenLambda29
import com.solnetia.camera.ui.settings.SettingsScreenLambda33
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CompiledFormTest {
    @Test
    fun compiledFormNodesAndLambdasJoinTheSourceFormTree() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The compiled-form About card and a compiled-form button label held in composable lambdas, as
        // the settings ComposableSingletons hold them, under source-form Column / Button / Text.
        val about = X0.a_2<Unit>(-4735902, SettingsScreenLambda29, false)
        val label = X0.a_2<Unit>(160603876, SettingsScreenLambda33, false)
        activity.setContent {
            var resets by remember { mutableStateOf(0) }
            Column {
                about()
                Button(onClick = { resets++ }, content = label)
                Text("Resets $resets")
            }
        }
        val host = ComposeHost.current(activity)!!
        val tree = host.dump(full = true)
        assertTrue(tree, Regex("Column[^\n]*\n +Box[^\n]*clip[^\n]*background[^\n]*\n +Canvas").containsMatchIn(tree))
        // The logo's draw code runs on the host's draw scope: ring, gradient lens and dot.
        assertTrue(host.draw().filter { it == "circle" }.size == 3)
        val before = host.dump()
        assertTrue(before, before.contains("\"Made by Jordan Ellery\"") && before.contains("\"Resets 0\""))
        host.tap("Reset exposure to auto")
        host.tap("Reset exposure to auto")
        val after = host.dump()
        assertTrue(after, after.contains("\"Resets 2\"") && after.contains("\"Lumen\""))
    }
}

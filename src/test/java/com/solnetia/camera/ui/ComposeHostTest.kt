package com.solnetia.camera.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposeHostTest {
    @Composable
    private fun Counter() {
        var count by remember { mutableStateOf(0) }
        Column {
            BasicText("Count $count")
            Box(Modifier.clickable { count++ }) { BasicText("Add") }
            // Compiled form in the same tree: a body held in a composable lambda, remembering
            // through the composer's slots.
            val label = X0.a_2<Unit>(7, { composer: P0.n_2, _: Int -> Label(count, composer) }, false)
            label(androidx.compose.runtime.currentComposer, 0)
        }
    }

    private fun Label(count: Int, composer: P0.n_2) {
        val c = composer as P0.r_2
        c.V(-1)
        var made = c.K()
        if (made === P0.m_2.a) { made = intArrayOf(0); c.f0(made) }
        c.p(false)
        (made as IntArray)[0]++
        BasicText("Passes ${made[0]} at $count")
    }

    @Test
    fun tapWritesStateAndRecomposes() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { Counter() }
        val host = ComposeHost.current(activity)!!
        assertTrue(host.dump(), host.dump().contains("Text \"Count 0\"") && host.dump().contains("Passes 1 at 0"))
        host.tap("Add")
        host.tap("Add")
        val after = host.dump()
        assertTrue(after, after.contains("Text \"Count 2\"") && after.contains("Passes 3 at 2") && after.contains("Box \"Add\" [click]"))
    }
}

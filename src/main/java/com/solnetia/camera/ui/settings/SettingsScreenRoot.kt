/*
 * Keeps track of which settings page is open, with null meaning home, and shows it inside a titled
 * Scaffolded frame. It opens on the page named by open (e.g. "modes"), or home. Back from a page
 * returns home, and back from home leaves the screen.
 */
package com.solnetia.camera.ui.settings

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.solnetia.camera.camera.CameraEngine

/** Root composable of the settings screen — routes the current page to its content. */
@Composable
fun SettingsScreen(engine: CameraEngine, open: String?, onBack: () -> Unit) {
    var page by rememberSaveable { mutableStateOf(Page.entries.firstOrNull { it.name.equals(open, ignoreCase = true) }) }

    // Both system back and the bar's back button return to home first, and they call onBack only
    // when home is already showing.
    BackHandler {
        if (page != null) page = null else onBack()
    }

    // The lambda uses shown rather than page, so during a transition the outgoing page keeps its
    // own title and content.
    AnimatedContent(targetState = page) { shown ->
        Scaffolded(
            title = shown?.title ?: "Settings",
            onBack = { if (shown != null) page = null else onBack() },
            content = { PageContent(shown, engine, onNavigate = { page = it }) },
        )
    }
}

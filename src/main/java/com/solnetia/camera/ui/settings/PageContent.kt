/*
 * Maps the current settings page to its composable, where null stands for the home page. Only the
 * home page gets onNavigate to open other pages, and only the photo, exposure, video, modes and
 * info pages get the camera engine.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composable
import com.solnetia.camera.camera.CameraEngine

/** Every page's composable, routed on the current page (body of SettingsScreen's content). */
@Composable
internal fun PageContent(page: Page?, engine: CameraEngine, onNavigate: (Page) -> Unit) {
    when (page) {
        null -> Home(onNavigate = onNavigate)
        Page.Appearance -> Appearance()
        Page.Viewfinder -> ViewfinderPage()
        Page.Photo -> PhotoPage(engine)
        Page.Exposure -> ExposurePage(engine)
        Page.Video -> VideoPage(engine)
        Page.Modes -> ModesPage(engine)
        Page.Controls -> ControlsPage()
        Page.Looks -> LooksPage()
        Page.Presets -> PresetsPage()
        Page.Backup -> BackupPage()
        Page.Info -> InfoPage(engine)
        Page.About -> AboutPage()
    }
}

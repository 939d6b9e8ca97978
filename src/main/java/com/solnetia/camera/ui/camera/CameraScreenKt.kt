/*
 * The camera screen's entry points for the compiled-form pieces (CameraScreenBody): the
 * delegated state accessors of CameraScreen and the composables with packed colours and a
 * composer. Each hands on to the source form in CameraScreen.kt.
 */
package com.solnetia.camera.ui.camera

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.solnetia.camera.camera.CamState
import com.solnetia.camera.data.Mode
import com.solnetia.camera.data.QuickToggle
import com.solnetia.camera.data.Review

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "FunctionName")
internal object CameraScreenKt {
    /** st: the engine state. */
    fun camState(st: State<*>): CamState = st.value as CamState

    /** uiRot: the rotation of icons and labels. */
    fun uiRotation(uiRot: State<*>): Float = uiRot.value as Float

    /** drawer: whether the quick-toggle drawer is open. */
    fun drawerOpen(drawer: State<*>): Boolean = drawer.value as Boolean

    fun setDrawerOpen(drawer: MutableState<*>, open: Boolean) {
        (drawer as MutableState<Boolean>).value = open
    }

    /** openToggle: the toggle whose options are shown. */
    fun openToggle(openToggle: State<*>): QuickToggle? = openToggle.value as QuickToggle?

    fun setOpenToggle(openToggle: MutableState<*>, t: QuickToggle?) {
        (openToggle as MutableState<QuickToggle?>).value = t
    }

    /** filtersOpen: whether the filters reel is shown. */
    fun setFiltersOpen(filtersOpen: MutableState<*>, open: Boolean) {
        (filtersOpen as MutableState<Boolean>).value = open
    }

    fun AuroraBackground(composer: Composer, changed: Int) = com.solnetia.camera.ui.camera.AuroraBackground()

    fun TopIcon(
        icon: ImageVector, label: String, active: Boolean, accent: Long, rotation: Float, modifier: Modifier?,
        onClick: () -> Any?, composer: Composer, changed: Int, default: Int,
    ) = com.solnetia.camera.ui.camera.TopIcon(icon, label, active, Color(accent.toULong()), rotation, modifier ?: Modifier) { onClick() }

    fun RecPill(
        durationNs: Long, paused: Boolean, bytes: Long, audioLevel: Float?, mode: Mode, recordColor: Long,
        composer: Composer, changed: Int,
    ) = com.solnetia.camera.ui.camera.RecPill(durationNs, paused, bytes, audioLevel, mode, Color(recordColor.toULong()))

    fun ReviewOverlay(shots: Int, lastUri: Uri?, lastIsVideo: Boolean, review: Review, composer: Composer, changed: Int) =
        com.solnetia.camera.ui.camera.ReviewOverlay(shots, lastUri, lastIsVideo, review)

    fun MessageToast(message: String?, id: Long, composer: Composer, changed: Int) =
        com.solnetia.camera.ui.camera.MessageToast(message, id)
}

/*
 * Draws the right-hand button of the camera bar. While recording, it shows a Photo button that
 * calls engine.snapPhoto(), but only when the mode is Video or Cinematic and photoWhileRecording
 * is on; otherwise it leaves a 54f placeholder. When not recording, it shows a Switch camera
 * button that calls engine.flip(). Both buttons take their rotation from uiRotDelegate and their
 * tint from the skin panel colour. Click lambdas are stored through composerImpl and reused
 * between calls, and the switch icon is built once and then kept in v4.a_2.c.
 */
package com.solnetia.camera.ui.camera

import E.S0_2

import androidx.compose.runtime.State
import P0.r_2

import a.a_2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.solnetia.camera.camera.CameraEngine
import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.Mode

import app.subscribe.t_2

internal class RightSideContent(
    private val recording: Boolean,
    private val mode: Mode,
    private val settings: LumenSettings,
    private val skin: Skin,
    private val engine: CameraEngine,
    private val uiRotDelegate: State<Any?>,
) : Function2<Composer, Int, Unit> {

    // ═══ Per-mode extras: photo while video-recording, flip camera ═══
    override fun invoke(composer: Composer, changed: Int) {
        val composerImpl: r_2 = composer as r_2
        // When the low two bits of changed equal 2 and B() returns true, only P() runs, and no
        // button or placeholder is emitted for this call.
        if ((changed and 3) == 2 && composerImpl.B()) {
            composerImpl.P()
        } else {
            // Composer.Empty is the marker compared against the value from K(); finding it means no click
            // lambda has been stored yet.
            val empty = Composer.Empty
            if (recording) {
                composerImpl.V(1184066833)
                // All three conditions must hold for the photo button. For example, recording in
                // Cinematic with photoWhileRecording off, or recording in any mode other than
                // Video or Cinematic, falls through to the placeholder.
                if ((mode === Mode.Video || mode === Mode.Cinematic)
                    && settings.video.photoWhileRecording
                ) {
                    composerImpl.V(869483020)
                    val icon = a_2.o()
                    // The delegate value is cast, not converted, so it must hold a Float or a
                    // ClassCastException is thrown.
                    val rotation: Float = uiRotDelegate.value as Float
                    val tint: Long = skin.panel.value.toLong()
                    composerImpl.V(869485004)
                    // The stored lambda captures engine. It is rebuilt and stored again through f0
                    // whenever h(engine) reports true; otherwise the earlier lambda from K() is
                    // reused.
                    val engineChanged: Boolean = composerImpl.h(engine)
                    var photoClick: Any? = composerImpl.K()
                    if (engineChanged || photoClick === empty) {
                        photoClick = { engine.snapPhoto() }
                        composerImpl.f0(photoClick)
                    }
                    composerImpl.p(false)
                    SideButton(
                        icon = icon,
                        desc = "Photo",
                        rotation = rotation,
                        tint = tint,
                        onClick = photoClick as () -> Unit,
                        composer = composerImpl,
                        changed = 48,
                    )
                } else {
                    composerImpl.V(869485906)
                    // Keep the slot's size when there is no photo button.
                    v0.c_2.b(composerImpl, androidx.compose.foundation.layout.c_2.j(Modifier, 54f))
                }
                // Each V(...) in this branch is matched by a p(false). These two close the outer
                // recording group and whichever inner group ran, so the counts must stay equal if
                // branches are added.
                composerImpl.p(false)
                composerImpl.p(false)
            } else {
                composerImpl.V(869487762)
                var iconArg: n1.e_2? = v4.a_2.c
                // The icon is built only while v4.a_2.c is still null and is then stored there, so
                // every later call, from any instance, reuses the same vector instead of
                // rebuilding its three paths.
                if (iconArg == null) {
                    // Rounded.Cameraswitch - camera rotate icon
                    val builder = n1.d_2(
                        "Rounded.Cameraswitch",
                        false
                    )
                    val c: Long = t_2.b_3
                    val cameraBody: S0_2 = S0_2(3).apply {
                        l(16.0F, 7.0F)
                        i(-1.0F)
                        k(-1.0F, -1.0F)
                        i(-4.0F)
                        j(9.0F, 7.0F)
                        h(8.0F)
                        d(6.9F, 7.0F, 6.0F, 7.9F, 6.0F, 9.0F)
                        q(6.0F)
                        e(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F)
                        i(8.0F)
                        e(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
                        p(9.0F)
                        d(18.0F, 7.9F, 17.1F, 7.0F, 16.0F, 7.0F)
                        b()
                        l(12.0F, 14.0F)
                        e(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F)
                        e(0.0F, -1.1F, 0.9F, -2.0F, 2.0F, -2.0F)
                        n(2.0F, 0.9F, 2.0F, 2.0F)
                        d(14.0F, 13.1F, 13.1F, 14.0F, 12.0F, 14.0F)
                        b()
                    }
                    // Each of the three path lists is added to the builder in turn with the same
                    // colour derived from t_2.b_3, and builder.b() below produces the finished
                    // icon.
                    n1.d_2.a(builder, cameraBody.k, 0, app.subscribe.W_2(c))
                    val upperArrow: S0_2 = D0.V_2.c(9.45F, 0.28F).apply {
                        d(9.05F, 0.36F, 8.9F, 0.84F, 9.19F, 1.12F)
                        k(3.01F, 3.01F)
                        e(0.32F, 0.31F, 0.85F, 0.09F, 0.85F, -0.35F)
                        p(2.04F)
                        e(4.45F, 0.44F, 8.06F, 3.82F, 8.84F, 8.17F)
                        e(0.08F, 0.46F, 0.5F, 0.78F, 0.97F, 0.78F)
                        e(0.62F, 0.0F, 1.09F, -0.57F, 0.98F, -1.18F)
                        d(22.61F, 2.89F, 15.79F, -1.12F, 9.45F, 0.28F)
                        b()
                    }
                    n1.d_2.a(builder, upperArrow.k, 0, app.subscribe.W_2(c))
                    val lowerArrow: S0_2 = D0.V_2.c(
                        11.8F,
                        19.87F,
                    ).apply {
                        e(-0.32F, -0.32F, -0.85F, -0.09F, -0.85F, 0.35F)
                        q(1.74F)
                        e(-4.45F, -0.44F, -8.06F, -3.82F, -8.84F, -8.17F)
                        e(-0.08F, -0.46F, -0.5F, -0.78F, -0.97F, -0.78F)
                        e(-0.62F, 0.0F, -1.09F, 0.57F, -0.98F, 1.18F)
                        e(1.24F, 6.92F, 8.06F, 10.93F, 14.4F, 9.53F)
                        e(0.39F, -0.09F, 0.55F, -0.56F, 0.26F, -0.85F)
                        j(11.8F, 19.87F)
                        b()
                    }
                    n1.d_2.a(builder, lowerArrow.k, 0, app.subscribe.W_2(c))
                    iconArg = builder.b()
                    v4.a_2.c = iconArg
                }
                val rotation: Float = uiRotDelegate.value as Float
                val tint: Long = skin.panel.value.toLong()
                composerImpl.V(869490087)
                val engineChanged: Boolean = composerImpl.h(engine)
                var flipClick: Any? = composerImpl.K()
                // The flip lambda follows the same rule as the photo one: it is rebuilt only when
                // h(engine) reports true or the slot still holds the marker.
                if (engineChanged || flipClick === empty) {
                    flipClick = { engine.flip() }
                    composerImpl.f0(flipClick)
                }
                composerImpl.p(false)
                SideButton(
                    icon = iconArg,
                    desc = "Switch camera",
                    rotation = rotation,
                    tint = tint,
                    onClick = flipClick as () -> Unit,
                    composer = composerImpl,
                    changed = 48,
                )
                composerImpl.p(false)
            }
        }
    }
}

/*
 * Builds an image named "Rounded.Wallpaper" once from path segments and keeps it in the static
 * a.a_2.r_3, so later calls reuse it. The second argument to q0_2.a is null, the third is a
 * modifier made from 16 and the fourth is i1.t_2.c. The last two arguments are 3504 and 0.
 */
package com.solnetia.camera.ui.settings

import M0.q0_2
import androidx.compose.runtime.Composer
import P0.r_2
import androidx.compose.ui.Modifier
import app.subscribe.W_2

internal object WallpaperIcon : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int): Unit {
        if (changed and 3 != 2 || !(composer as r_2).B()) {
            // Builds the rounded wallpaper icon once and caches it.
            var wallpaperIcon = a.a_2.r_3
            // a.a_2.r_3 is assigned right after the build. This test is therefore true only until
            // one build finishes and stores its result.
            if (wallpaperIcon == null) {
                val builder = n1.d_2("Rounded.Wallpaper", false)
                val fillType = n1.B_2.a
                val fill = W_2(i1.t_2.b_3)
                // Unlike ImportLutLabel, the first group starts from D0.V_2.c(4.0f, 5.0f)
                // rather than from S0_2(3) followed by an l call.
                val path = D0.V_2.c(4.0f, 5.0f)
                path.e(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                path.i(5.0f)
                path.e(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                path.n(-0.45f, -1.0f, -1.0f, -1.0f)
                path.j(4.0f, 2.0f)
                path.e(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.q(6.0f)
                path.e(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                path.n(1.0f, -0.45f, 1.0f, -1.0f)
                path.j(4.0f, 5.0f)
                path.b()
                // Five more groups follow, each opened by an l call and closed by b(). That makes
                // six groups in all, counting the one opened by the D0.V_2.c arguments.
                path.l(9.61f, 13.49f)
                path.k(-2.96f, 3.7f)
                path.e(-0.26f, 0.33f, -0.03f, 0.81f, 0.39f, 0.81f)
                path.j(17.0f, 18.0f)
                path.e(0.41f, 0.0f, 0.65f, -0.47f, 0.4f, -0.8f)
                path.k(-2.0f, -2.67f)
                path.e(-0.2f, -0.27f, -0.6f, -0.27f, -0.8f, 0.0f)
                path.k(-1.63f, 2.18f)
                path.k(-2.58f, -3.22f)
                path.e(-0.2f, -0.25f, -0.58f, -0.25f, -0.78f, 0.0f)
                path.b()
                path.l(17.0f, 8.5f)
                path.e(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f)
                path.m(14.0f, 7.67f, 14.0f, 8.5f)
                path.n(0.67f, 1.5f, 1.5f, 1.5f)
                path.m(17.0f, 9.33f, 17.0f, 8.5f)
                path.b()
                path.l(20.0f, 2.0f)
                path.i(-6.0f)
                path.e(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                path.n(0.45f, 1.0f, 1.0f, 1.0f)
                path.i(5.0f)
                path.e(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                path.q(5.0f)
                path.e(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                path.n(1.0f, -0.45f, 1.0f, -1.0f)
                path.j(22.0f, 4.0f)
                path.e(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.b()
                path.l(20.0f, 19.0f)
                path.e(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                path.i(-5.0f)
                path.e(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                path.n(0.45f, 1.0f, 1.0f, 1.0f)
                path.i(6.0f)
                path.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.q(-6.0f)
                path.e(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                path.n(-1.0f, 0.45f, -1.0f, 1.0f)
                path.q(5.0f)
                path.b()
                path.l(3.0f, 13.0f)
                path.e(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                path.q(6.0f)
                path.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.i(6.0f)
                path.e(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                path.n(-0.45f, -1.0f, -1.0f, -1.0f)
                path.j(5.0f, 20.0f)
                path.e(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                path.q(-5.0f)
                path.e(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                path.b()
                // path.k is read after the sixth b() call, so every group reaches the builder
                // together with the fill made from i1.t_2.b_3.
                n1.d_2.a(builder, path.k, 0, fill)
                wallpaperIcon = builder.b()
                a.a_2.r_3 = wallpaperIcon
            }
            // Passes 3504 and 0 where the icon-only lambdas pass 48 and 12. Those lambdas also
            // leave the third and fourth arguments at null and 0L, while this call supplies a
            // modifier and i1.t_2.c.
            q0_2.a(wallpaperIcon, null, androidx.compose.foundation.layout.c_2.j(Modifier, 16), i1.t_2.c, composer, 3504, 0)
        } else {
            (composer as r_2).P()
        }
    }
}

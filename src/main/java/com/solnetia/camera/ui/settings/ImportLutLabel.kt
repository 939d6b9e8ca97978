/*
 * Passes an image built from path segments to q0_2.a with a null second argument, calls v0.c_2.b
 * with a modifier made from 6, then passes "Import .cube LUT" to N2_2.b. The image is kept in the
 * static v4.a_2.f. Only a call that reads null there runs the segment calls; later calls reuse the
 * stored value.
 */
package com.solnetia.camera.ui.settings

import E.S0_2
import M0.N2_2
import M0.q0_2
import androidx.compose.runtime.Composer
import P0.r_2
import androidx.compose.ui.Modifier
import app.subscribe.W_2
import androidx.compose.foundation.layout.RowScope

internal object ImportLutLabel : (RowScope, Composer, Int) -> Unit {
    override fun invoke(it: RowScope, composer: Composer, changed: Int): Unit {
        // The 17 mask keeps bits 0 and 4. With changed at 16 or 18 the result is 16, so B()
        // decides whether P() runs. With changed at 0, 1 or 17 the content runs without calling
        // B().
        if (changed and 17 != 16 || !(composer as r_2).B()) {
            // Builds the rounded file-open icon once and caches it.
            var fileOpenIcon = v4.a_2.f
            // The field is assigned at the end of this block and stays non-null after that, so the
            // segment list below is replayed only when this read returns null.
            if (fileOpenIcon == null) {
                val builder = n1.d_2("Rounded.FileOpen", false)
                val fillType = n1.B_2.a
                val fill = W_2(i1.t_2.b_3)
                val path = S0_2(3)
                path.l(13.17f, 2.0f)
                path.h(6.0f)
                path.d(4.9f, 2.0f, 4.0f, 2.9f, 4.0f, 4.0f)
                path.q(16.0f)
                path.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.i(9.0f)
                path.q(-6.0f)
                path.e(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f)
                path.i(3.0f)
                path.p(8.83f)
                path.e(0.0f, -0.53f, -0.21f, -1.04f, -0.59f, -1.41f)
                path.k(-4.83f, -4.83f)
                path.d(14.21f, 2.21f, 13.7f, 2.0f, 13.17f, 2.0f)
                path.b()
                path.l(13.0f, 8.0f)
                path.p(3.5f)
                path.j(18.5f, 9.0f)
                path.h(14.0f)
                path.d(13.45f, 9.0f, 13.0f, 8.55f, 13.0f, 8.0f)
                path.b()
                path.l(22.66f, 17.0f)
                path.e(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                path.i(-1.24f)
                path.k(2.24f, 2.24f)
                path.e(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f)
                path.k(0.0f, 0.0f)
                path.e(-0.39f, 0.39f, -1.02f, 0.39f, -1.41f, 0.0f)
                path.j(19.0f, 19.41f)
                path.k(0.0f, 1.24f)
                path.e(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                path.e(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                path.p(17.0f)
                path.e(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                path.i(3.66f)
                path.d(22.21f, 16.0f, 22.66f, 16.45f, 22.66f, 17.0f)
                path.b()
                // path.k is read only after the third b() call, so all three groups, each running
                // from an l call to a b() call, reach the builder along with fill.
                n1.d_2.a(builder, path.k, 0, fill)
                fileOpenIcon = builder.b()
                v4.a_2.f = fileOpenIcon
            }
            // The second argument is null here, while the icon-only lambdas pass strings such as
            // "Back"; the text label follows after v0.c_2.b.
            q0_2.a(fileOpenIcon, null, null, 0L, composer, 48, 12)
            v0.c_2.b(composer, androidx.compose.foundation.layout.c_2.m(Modifier, 6))
            N2_2.b("Import .cube LUT", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        } else {
            (composer as r_2).P()
        }
    }
}

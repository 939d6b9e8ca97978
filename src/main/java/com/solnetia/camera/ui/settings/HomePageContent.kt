/*
 * Builds a settings home column with padding 10 and sets up its layout node step by step with c0
 * calls. It then emits one ComponentsKt.NavRow per Page entry in declaration order, using each
 * page's title, sub and icon. Each row's click lambda is stored through f0 and reused until the
 * open callback or the page changes. The lambda only forwards the page to open, so the caller
 * decides what navigation means.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composer
import P0.q0_2
import P0.r_2
import androidx.compose.ui.Modifier
import com.solnetia.camera.ui.common.ComponentsKt

/** Settings home: a padded column with one navigation row per [Page], each opening that page. */
internal class HomePageContent(
    private val open: (Page) -> Unit,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        // When (changed and 3) equals 2 and B() returns true, the body calls P() and returns
        // without emitting the column or its rows.
        if ((changed and 3) == 2 && (composer as r_2).B()) {
            composer.P()
            return
        }

        val padded = androidx.compose.foundation.layout.a_2.k(Modifier, 10)
        val measurePolicy = v0.u_2.a(v0.k_2.c, b1.b_2.o0, composer, 0)
        val col = composer as r_2
        val keyHash = col.P
        val locals: q0_2 = col.m()
        val modifier = b1.a_2.d(composer, padded)
        val nodeFactory = y1.j_2.b
        col.Z()
        // O chooses between l(nodeFactory) and i0(). In both cases, the measure policy, locals and
        // modifier are then applied through P0.e_2.c0.
        if (col.O) {
            col.l(nodeFactory)
        } else {
            col.i0()
        }
        P0.e_2.c0(composer, measurePolicy, y1.j_2.f)
        P0.e_2.c0(composer, locals, y1.j_2.e)
        val setKeyHash = y1.j_2.g
        // The key hash is written again only when O is true or K() differs from the value of P
        // captured before the node calls.
        if (col.O || col.K() != keyHash) {
            b.n_2.p(keyHash, col, keyHash, setKeyHash)
        }
        P0.e_2.c0(composer, modifier, y1.j_2.d)
        col.V(-210820892)
        for (page in Page.entries) {
            val title = page.title
            val sub = page.sub
            val icon = page.icon
            col.V(513860339)
            // The infix or evaluates both operands, so f(page) is called even when f(open) already
            // returned true.
            val pageChanged = col.f(open) or col.f(page)
            var it = col.K()
            if (pageChanged || it === Composer.Empty) {
                it = { openPage(open, page) }
                col.f0(it)
            }
            col.p(false)
            ComponentsKt.NavRow(title, sub, icon, it as () -> Unit, composer, 0, 0)
        }
        col.p(false)
        col.p(true)
    }

    private companion object {
        /** Opens [page] through the screen's navigation callback. */
        @JvmStatic
        fun openPage(open: (Page) -> Unit, page: Page) {
            open(page)
        }
    }
}

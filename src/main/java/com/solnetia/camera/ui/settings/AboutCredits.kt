/*
 * Builds two nested nodes on composerImpl. The outer node takes columnPolicy and columnModifier;
 * the inner one takes boxPolicy and the gradient badge modifier and holds an S1.e_2.c draw call.
 * Four texts are passed to N2_2.b after the inner node closes. Both nodes are opened in the same
 * order: read P and m(), derive the materialized modifier, call Z(), then call l or i0 depending
 * on O. After that, the policy, locals, key hash and modifier go through P0.e_2.c0 or b.n_2.p with
 * the y1.j_2 setters. Each node is closed by p(true), the inner one after the canvas and the outer
 * one after the last text.
 */
package com.solnetia.camera.ui.settings

import M0.N2_2
import M0.W_2
import M0.X2_2
import M0.Y2_2
import M0.Y_2
import androidx.compose.runtime.Composer
import P0.r_2
import androidx.compose.ui.Modifier
import app.subscribe.E_2
import androidx.compose.ui.text.font.FontWeight

internal object AboutCredits : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int): Unit {
        if (changed and 3 != 2 || !(composer as r_2).B()) {
            val modifier = Modifier
            // Column node holding the logo and the credits.
            val columnModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 24)
            val alignment = b1.b_2.p0
            // The 8 passed to v0.k_2.h and the alignment b1.b_2.p0 go into columnPolicy, which is
            // applied through setMeasurePolicy only after the node has been opened.
            val columnPolicy = v0.u_2.a(v0.k_2.h(8), alignment, composer, 54)
            val composerImpl = composer as r_2
            // columnKeyHash is read before Z() so it can be compared with K() later. If O is true
            // or K() differs from it, the hash is passed to b.n_2.p.
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnMaterialized = b1.a_2.d(composer, columnModifier)
            val nodeFactory = y1.j_2.b
            val applier = composerImpl.a
            composerImpl.Z()
            // When O is true, l receives nodeFactory; otherwise i0 runs. The box repeats this
            // branch with the same nodeFactory and setter values.
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.i0()
            }
            val setMeasurePolicy = y1.j_2.f
            P0.e_2.c0(composer, columnPolicy, setMeasurePolicy)
            val setLocals = y1.j_2.e
            P0.e_2.c0(composer, columnLocals, setLocals)
            val setKeyHash = y1.j_2.g
            if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                b.n_2.p(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = y1.j_2.d
            P0.e_2.c0(composer, columnMaterialized, setModifier)

            // Logo badge: a rounded gradient box with the drawn logo inside.
            val badgeModifier = R0.e_2.n(androidx.compose.foundation.layout.c_2.j(modifier, 88), C0.e_2.a(26))
            val gradientStart = app.subscribe.N_2.d(4279114542L)
            val gradientEnd = app.subscribe.N_2.d(4278596159L)
            val gradientColors = listOf(i1.t_2(gradientStart), i1.t_2(gradientEnd))
            // gradientColors holds the two N_2.d results in order, start then end. The E_2 built
            // from them is applied on top of badgeModifier, which was made from 88 and 26.
            val badgeBackground = androidx.compose.foundation.a_2.a(badgeModifier, E_2(gradientColors, null, 0L, 9187343241974906880L, 0))
            // boxPolicy is built from b1.b_2.g0 and false. The box reuses the nodeFactory and
            // setters fetched for the column instead of reading them again.
            val boxPolicy = v0.p_2.e(b1.b_2.g0, false)
            val boxKeyHash = composerImpl.P
            val boxLocals = composerImpl.m()
            val boxMaterialized = b1.a_2.d(composer, badgeBackground)
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.i0()
            }
            P0.e_2.c0(composer, boxPolicy, setMeasurePolicy)
            P0.e_2.c0(composer, boxLocals, setLocals)
            if (composerImpl.O || composerImpl.K() != boxKeyHash) {
                b.n_2.p(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            P0.e_2.c0(composer, boxMaterialized, setModifier)
            val canvasModifier = androidx.compose.foundation.layout.c_2.j(modifier, 56)
            // V opens a group under a fixed int key. If K() returns Composer.Empty, nothing is stored
            // yet, so a new drawLogo lambda is created and passed to f0. Otherwise the value from
            // K() is cast and used as is.
            composerImpl.V(-432412485)
            var onDraw = composerImpl.K()
            if (onDraw == Composer.Empty) {
                onDraw = { canvas: k1.e_2 -> drawLogo(canvas) }
                composerImpl.f0(onDraw)
            }
            @Suppress("UNCHECKED_CAST")
            val drawBlock = onDraw as (k1.e_2) -> Unit
            // p(false) closes the V group before S1.e_2.c. The p(true) right after closes the box,
            // so the texts that follow are placed in the column's span.
            composerImpl.p(false)
            S1.e_2.c(canvasModifier, drawBlock, composer, 54)
            composerImpl.p(true)

            val typographyLocal = Y2_2.a
            // The X2_2 read from Y2_2.a supplies field e for the first text and h for the third.
            // The W_2 read from Y_2.a supplies s for the second and fourth texts and a for the
            // third.
            val titleStyle = (composerImpl.k(typographyLocal) as X2_2).e
            // Passes 196614 and 65502 together with FontWeight.Bold and titleStyle, where the plain
            // label slots pass 6 and 131070 and leave those arguments null.
            N2_2.b("Lumen", null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196614, 0, 65502)
            val colorSchemeLocal = Y_2.a
            N2_2.b("Version 1.9 · Cobalt Pier Apps", null, (composerImpl.k(colorSchemeLocal) as W_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
            val creditStyle = (composerImpl.k(typographyLocal) as X2_2).h
            N2_2.b("Made by Jordan Ellery", null, (composerImpl.k(colorSchemeLocal) as W_2).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, creditStyle, composer, 6, 0, 65530)
            v0.c_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, 6))
            // S1.j_2(3) is the only non-null tenth argument among these texts, and 130554 is
            // passed along with it.
            N2_2.b("Every feature is free. No ads, no accounts and no internet permission — your photos never leave your phone.", null, (composerImpl.k(colorSchemeLocal) as W_2).s, 0L, null, null, null, 0L, null, S1.j_2(3), 0L, 0, false, 0, 0, null, null, composer, 6, 0, 130554)
            // Closes the column. Without it, the node opened before the badge would be left
            // without a matching p(true).
            composerImpl.p(true)
        } else {
            (composer as r_2).P()
        }
    }

    // Draws a ring, a gradient lens and a small dot, all sized from the canvas.
    private fun drawLogo(canvas: k1.e_2) {
        // Every size comes from canvas.g(). For example, if h1.f_2.c of it is 100, the first P
        // call gets 34 and a k1.i value built from 7, the gradient gets 16, and the last P call
        // gets 7.
        val color = i1.t_2.c
        // The first two calls share one point, taken at 0.45 of h1.f_2.d and 0.55 of h1.f_2.b;
        // with both at 100 that is 45 and 55.
        k1.e_2.P(canvas, color, h1.f_2.c(canvas.g()) * 0.34f,
            Q1.b_2.c(h1.f_2.d(canvas.g()) * 0.45f, h1.f_2.b(canvas.g()) * 0.55f),
            k1.i(h1.f_2.c(canvas.g()) * 0.07f, 0.0f, 0, 0, 30), 104)
        // lensStart and lensEnd go into Q3.k_2.D in that order, together with the shared point and
        // the 0.16 factor. The same 0.16 value is passed to U again right after.
        val lensStart = app.subscribe.N_2.d(4286574816L)
        val lensEnd = app.subscribe.N_2.d(4283421160L)
        k1.e_2.U(canvas,
            Q3.k_2.D(listOf(i1.t_2(lensStart), i1.t_2(lensEnd)),
                Q1.b_2.c(h1.f_2.d(canvas.g()) * 0.45f, h1.f_2.b(canvas.g()) * 0.55f),
                h1.f_2.c(canvas.g()) * 0.16f), h1.f_2.c(canvas.g()) * 0.16f,
            Q1.b_2.c(h1.f_2.d(canvas.g()) * 0.45f, h1.f_2.b(canvas.g()) * 0.55f), 0.0f, null, 120)
        // Uses the same color as the first call, placed at 0.82 and 0.18, giving 82 and 18 when
        // both measures are 100.
        k1.e_2.P(canvas, color, h1.f_2.c(canvas.g()) * 0.07f,
            Q1.b_2.c(h1.f_2.d(canvas.g()) * 0.82f, h1.f_2.b(canvas.g()) * 0.18f), null, 120)
    }
}

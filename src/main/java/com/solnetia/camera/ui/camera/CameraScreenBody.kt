/*
 * Draws the body of the camera screen from the values captured in its constructor, running once
 * per pass with the composer passed in. It builds a root box with the skin background, then an
 * optional aurora layer and an optional full-bleed viewfinder, and then a column. The column holds
 * the top bar, the viewfinder area and the bottom bar, and the bottom bar holds the animated
 * mode/toggle row above the shutter row. It finishes with the screen flash, review and message
 * overlays. Screen state is read through the delegate fields by way of the CameraScreenKt
 * accessors, and the click handlers write back through the same accessors or call CameraEngine.
 * Each handler is kept in a composer slot so that it is rebuilt only when the value it captures
 * changes.
 */
package com.solnetia.camera.ui.camera

import E.S0_2
import M0.N2_2
import androidx.compose.runtime.Composer
import P0.r_2
import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.FillElement
import b1.b_2
import androidx.compose.ui.Alignment
import com.solnetia.camera.Dest
import com.solnetia.camera.camera.CameraEngine
import com.solnetia.camera.camera.RecState
import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.data.Mode
import com.solnetia.camera.data.QuickToggle
import com.solnetia.camera.data.ShutterStyle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.solnetia.camera.camera.CamState
import com.solnetia.camera.ui.glass.GlassBackdrop
import com.solnetia.camera.ui.glass.glassSource
import com.solnetia.camera.ui.glass.seaGlass
import app.subscribe.t_2
import v0.u_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.animation.ContentTransform
import androidx.compose.ui.text.font.FontWeight

/**
 * Holds every value the body needs as a constructor field, so that one pass can draw the whole
 * screen without any other lookup; the delegate fields are read on each pass rather than copied,
 * so the current drawer, toggle and recording state is always used.
 */
internal class CameraScreenBody(
    private val skin: Skin,
    private val auroraBackdrop: GlassBackdrop,
    private val viewfinder: Function4<Any?, Any?, Any?, Any?, Any?>,
    private val settings: LumenSettings,
    private val glassOn: Boolean,
    private val glassBase: Long,
    private val barBackdrop: GlassBackdrop,
    private val recording: Boolean,
    private val flashToggle: Pair<*, *>?,
    private val stDelegate: State<Any?>,
    private val engine: CameraEngine,
    private val mode: Mode,
    private val recordColor: Long,
    private val accent: Long,
    private val uiRotDelegate: State<Any?>,
    private val drawerDelegate: MutableState<Any?>,
    private val filtersOpenDelegate: MutableState<Any?>,
    private val openToggleDelegate: MutableState<Any?>,
    private val badges: List<String>,
    private val nav: Function1<Any?, Any?>,
    private val vfRatio: Float,
    private val toggles: List<Pair<*, *>>,
    private val strip: List<Mode>,
    private val modesSheetDelegate: MutableState<Any?>,
    private val video: Boolean
) : Function2<Any?, Any?, Any?> {

    /**
     * Casts composer to Composer and changed to Number, then forwards to the typed overload; a changed
     * value that is not a Number throws ClassCastException here, before anything is drawn.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        invoke(composer as Composer, (changed as Number).toInt())
        return f4.o_2.a
    }

    fun invoke(composer: Composer, changed: Int) {
        // Skip the whole screen when nothing changed and the composer allows skipping
        if ((changed and 3) == 2) {
            // The test looks only at the two low bits of changed: 6 and 3 gives 2, so skipping is
            // considered, while 7 and 3 gives 3, so the body always runs; skipping still needs
            // impl.B() to be true.
            val impl = composer as r_2
            if (impl.B()) {
                impl.P()
                return
            }
        }
        val modifier = Modifier
        val fill: FillElement = androidx.compose.foundation.layout.c_2.b
        // The background colour comes from the skin and fills the root through fill, so it shows
        // wherever no later layer is drawn.
        val bgColor = skin.bg.value.toLong()
        val argb: Shape = app.subscribe.N_2.a
        val bgModifier = a_2.b(fill, bgColor, argb)
        val boxAlignment = b_2.k
        val rootPolicy = v0.p_2.e(boxAlignment, false)
        val impl = composer as r_2
        val rootKey = impl.P
        val rootLocals = impl.m()
        val rootModifier = b1.a_2.d(impl, bgModifier)
        val createNode = y1.j_2.b
        // The same setup repeats for every node below: Z, then l(createNode) when O is true or
        // i0() otherwise, then the policy, locals and modifier applied through c0 with their
        // setters; the key hash is written only when O is true or K() differs from the key read
        // first.
        impl.Z()
        if (impl.O) {
            impl.l(createNode)
        } else {
            impl.i0()
        }
        val setPolicy = y1.j_2.f
        P0.e_2.c0(impl, rootPolicy, setPolicy)
        val setLocals = y1.j_2.e
        P0.e_2.c0(impl, rootLocals, setLocals)
        val setKeyHash = y1.j_2.g
        // impl.O is tested first, so when it is true, K() is not read at all.
        if (impl.O || impl.K() != rootKey) {
            b.n_2.p(rootKey, impl, rootKey, setKeyHash)
        }
        val setModifier = y1.j_2.d
        P0.e_2.c0(impl, rootModifier, setModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a

        // Animated aurora behind everything
        impl.V(-1534265151)
        if (skin.aurora) {
            // The aurora box gets its modifier from glassSource over auroraBackdrop and the
            // current skin background, so AuroraBackground inside it is drawn from that glass
            // source and not straight onto the root.
            val auroraSource = packedGlassSource(fill, auroraBackdrop, skin.bg.value.toLong(), impl, 6, 0)
            val auroraPolicy = v0.p_2.e(boxAlignment, false)
            val auroraKey = impl.P
            val auroraLocals = impl.m()
            val auroraMod = b1.a_2.d(impl, auroraSource)
            impl.Z()
            if (impl.O) {
                impl.l(createNode)
            } else {
                impl.i0()
            }
            P0.e_2.c0(impl, auroraPolicy, setPolicy)
            P0.e_2.c0(impl, auroraLocals, setLocals)
            if (impl.O || impl.K() != auroraKey) {
                b.n_2.p(auroraKey, impl, auroraKey, setKeyHash)
            }
            P0.e_2.c0(impl, auroraMod, setModifier)
            CameraScreenKt.AuroraBackground(impl, 0)
            impl.p(true)
        }
        // The V(-1534265151) group gets this p(false) on every pass, while the p(true) above runs
        // only when the aurora branch was taken.
        impl.p(false)
        impl.V(-1534261589)
        if (skin.glass) {
            // With a glass skin, the viewfinder is drawn at root level behind the column; the same
            // viewfinder is also handed to the viewfinder area content further down, together with
            // skin.
            viewfinder.invoke(boxScope, fill, impl, 438)
        }
        impl.p(false)

        // This policy lays out the column's three children in order: top bar, viewfinder area,
        // bottom bar.
        val columnPolicy: MeasurePolicy = u_2.a(v0.k_2.c, b_2.o0, impl, 0)
        val columnKey = impl.P
        val columnLocals = impl.m()
        val columnModifier = b1.a_2.d(impl, fill)
        impl.Z()
        if (impl.O) {
            impl.l(createNode)
        } else {
            impl.i0()
        }
        P0.e_2.c0(impl, columnPolicy, setPolicy)
        P0.e_2.c0(impl, columnLocals, setLocals)
        if (impl.O || impl.K() != columnKey) {
            b.n_2.p(columnKey, impl, columnKey, setKeyHash)
        }
        P0.e_2.c0(impl, columnModifier, setModifier)

        // Top bar: glass pill or a plain bar with an optional scrim
        impl.V(-885913531)
        val topBarModifier: Modifier
        // glassOn alone picks the pill or the plain bar; inside the plain bar, skin.getGlass()
        // separately decides whether a gradient scrim is added, so a glass skin with glassOn false
        // still gets the gradient.
        if (glassOn) {
            topBarModifier = androidx.compose.foundation.layout.a_2.m(
                packedSeaGlass(
                    androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.a_2.l(
                            v0.c_2.j(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)), 10f, 4f
                        ), 48f
                    ),
                    C0.e_2.a(24f), glassBase, t_2.c, barBackdrop, impl, 3072, 0
                ), 6f, 0.0f, 2
            )
        } else {
            val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            val scrim: Modifier
            if (skin.glass) {
                // The scrim runs from t_2.b_3 at 0.55f alpha to t_2.j; the bottom bar uses the
                // same two colours in reverse order with 0.6f.
                val colors = arrayOf(t_2(t_2.b(0.55f, t_2.b_3)), t_2(t_2.j))
                scrim = a_2.a(modifier, Q3.k_2.I(listOf(*colors)))
            } else {
                scrim = modifier
            }
            topBarModifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.layout.c_2.e(v0.c_2.j(fullWidth.then(scrim)), 52f), 14f, 0.0f, 2
            )
        }
        impl.p(false)
        val topBarPolicy = v0.p_2.e(boxAlignment, false)
        val topBarKey = impl.P
        val topBarLocals = impl.m()
        val topBarMod = b1.a_2.d(impl, topBarModifier)
        impl.Z()
        if (impl.O) {
            impl.l(createNode)
        } else {
            impl.i0()
        }
        P0.e_2.c0(impl, topBarPolicy, setPolicy)
        P0.e_2.c0(impl, topBarLocals, setLocals)
        if (impl.O || impl.K() != topBarKey) {
            b.n_2.p(topBarKey, impl, topBarKey, setKeyHash)
        }
        P0.e_2.c0(impl, topBarMod, setModifier)
        val centerVertically: Alignment.Vertical = b_2.m0
        val center = b_2.g0
        val emptySlot = Composer.Empty
        if (recording) {
            impl.V(-208914098)
            // When recording is true but the state has no recording entry, nothing is drawn in the
            // top bar at all, neither the pill nor the usual icons.
            val recState = CameraScreenKt.camState(stDelegate).recording
            if (recState != null) {
                // The stats come from engine.getRecStats() through P0.e_2.w, and each field is
                // read through statsOf on every use, so the pill always shows the latest duration,
                // bytes and audio level.
                val stats = P0.e_2.w(engine.recStats, impl)
                val pillModifier = boxScope.a(modifier, center)
                val pillPolicy = v0.p_2.e(boxAlignment, false)
                val pillKey = impl.P
                val pillLocals = impl.m()
                val pillMod = b1.a_2.d(impl, pillModifier)
                impl.Z()
                if (impl.O) {
                    impl.l(createNode)
                } else {
                    impl.i0()
                }
                P0.e_2.c0(impl, pillPolicy, setPolicy)
                P0.e_2.c0(impl, pillLocals, setLocals)
                if (impl.O || impl.K() != pillKey) {
                    b.n_2.p(pillKey, impl, pillKey, setKeyHash)
                }
                P0.e_2.c0(impl, pillMod, setModifier)
                // The audio level is passed only when stats report audio; otherwise null goes in,
                // for example for a recording with audio off.
                CameraScreenKt.RecPill(
                    statsOf(stats).durationNs, recState.paused,
                    statsOf(stats).bytes,
                    if (statsOf(stats).audio) statsOf(stats).audioLevel else null,
                    mode, recordColor, impl, 0
                )
                impl.p(true)
            }
            // The V(-208914098) group gets p(false) whether or not the pill node was created.
            impl.p(false)
        } else {
            impl.V(-208552359)
            impl.V(547461603)
            if (flashToggle != null) {
                // The first and second values of flashToggle are cast to QuickToggle and ToggleSpec; if
                // either holds another type, this line or the next throws ClassCastException.
                val toggle = flashToggle.first as QuickToggle
                val spec = flashToggle.second as ToggleSpec
                val icon = spec.icon
                val label = spec.label
                val active = spec.active
                // Each top-bar icon and badge reads the UI rotation delegate itself, so they all
                // turn together when it changes.
                val rotation = CameraScreenKt.uiRotation(uiRotDelegate)
                val flashModifier = boxScope.a(modifier, b_2.Z)
                impl.V(869319263)
                val toggleChanged = impl.f(toggle)
                var onToggleClick = impl.K()
                // The click lambda is read from the slot and rebuilt only when f(toggle) reports a
                // change or the slot still holds emptySlot; otherwise the cached lambda, which
                // captured the earlier toggle, is reused.
                if (toggleChanged || onToggleClick === emptySlot) {
                    onToggleClick = {
                        selectToggle(toggle, drawerDelegate, filtersOpenDelegate, openToggleDelegate)
                    }
                    impl.f0(onToggleClick)
                }
                val toggleClick = onToggleClick as Function0<Any?>
                impl.p(false)
                CameraScreenKt.TopIcon(icon, label, active, accent, rotation, flashModifier, toggleClick, impl, 0, 0)
            }
            impl.p(false)
            // The target angle is 180f while the drawer is open and 0f while it is closed; the
            // returned state is read through chevronAngle, so the icon turns as the value moves
            // between the two.
            val chevron = p0.g_2.b(
                if (CameraScreenKt.drawerOpen(drawerDelegate)) 180.0f else 0.0f, null, "chev", impl, 3072, 22
            )
            val chevronModifier = a_2.b(
                R0.e_2.n(androidx.compose.foundation.layout.c_2.k(boxScope.a(modifier, center), 52f, 30f), C0.e_2.a),
                if (CameraScreenKt.drawerOpen(drawerDelegate)) skin.chip.value.toLong() else t_2.j, argb
            )
            impl.V(547481427)
            var onChevronClick = impl.K()
            // This lambda captures only delegates, so it is built once, on the first pass, and
            // then always reused.
            if (onChevronClick === emptySlot) {
                onChevronClick = { toggleDrawer(drawerDelegate, openToggleDelegate, filtersOpenDelegate) }
                impl.f0(onChevronClick)
            }
            val chevronClick = onChevronClick as Function0<Any?>
            impl.p(false)
            val clickableChevron = a_2.f(chevronModifier, false, null, chevronClick, 7)
            val chevronPolicy = v0.p_2.e(center, false)
            val chevronKey = impl.P
            val chevronLocals = impl.m()
            val chevronMod = b1.a_2.d(impl, clickableChevron)
            impl.Z()
            if (impl.O) {
                impl.l(createNode)
            } else {
                impl.i0()
            }
            P0.e_2.c0(impl, chevronPolicy, setPolicy)
            P0.e_2.c0(impl, chevronLocals, setLocals)
            if (impl.O || impl.K() != chevronKey) {
                b.n_2.p(chevronKey, impl, chevronKey, setKeyHash)
            }
            P0.e_2.c0(impl, chevronMod, setModifier)
            // Build the icon vector once and cache it
            var expandLess = y.c_2.d
            // The vector is stored in the static field y.c_2.d, so the first pass that reaches
            // here builds it and every later pass, in any instance, reuses that one vector.
            if (expandLess == null) {
                val builder = n1.d_2("Rounded.ExpandLess", false)
                val fillType = n1.B_2.a
                val fillColor = app.subscribe.W_2(t_2.b_3)
                val path: S0_2 = D0.V_2.d(11.29f, 8.71f, 6.7f, 13.3f)
                path.e(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
                path.e(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
                path.j(12.0f, 10.83f)
                path.k(3.88f, 3.88f)
                path.e(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
                path.e(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                path.j(12.7f, 8.71f)
                path.e(-0.38f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                path.b()
                n1.d_2.a(builder, path.k, 0, fillColor)
                expandLess = builder.b()
                y.c_2.d = expandLess
            }
            val white = t_2.c
            // The icon is drawn with the "Controls" content description and tinted t_2.c, and it
            // is rotated by the animated chevron angle.
            M0.q0_2.a(expandLess, "Controls", g4.x_2.I(modifier, chevronAngle(chevron)), white, impl, 3120, 0)
            impl.p(true)

            // Status badges on the right of the top bar
            val badgeRowModifier = boxScope.a(modifier, b_2.h0)
            // The same 6f gap sets the spacing between badges, the corner size of each badge
            // background and each badge's horizontal padding.
            val badgeGap = 6f
            val badgeRowPolicy = v0.m0_2.b(v0.k_2.h(badgeGap), centerVertically, impl, 54)
            val badgeRowKey = impl.P
            val badgeRowLocals = impl.m()
            val badgeRowMod = b1.a_2.d(impl, badgeRowModifier)
            impl.Z()
            if (impl.O) {
                impl.l(createNode)
            } else {
                impl.i0()
            }
            P0.e_2.c0(impl, badgeRowPolicy, setPolicy)
            P0.e_2.c0(impl, badgeRowLocals, setLocals)
            if (impl.O || impl.K() != badgeRowKey) {
                b.n_2.p(badgeRowKey, impl, badgeRowKey, setKeyHash)
            }
            P0.e_2.c0(impl, badgeRowMod, setModifier)
            impl.V(869349151)
            // Each badge is a text on an accent background, rotated with the UI; an empty badges
            // list leaves the row node in place with no children.
            for (badge in badges) {
                val textColor = t_2.b_3
                val fontSize = Q1.b_2.E(12)
                val weight = FontWeight.Bold
                val letterSpacing = Q1.b_2.D(0.5)
                N2_2.b(
                    badge,
                    androidx.compose.foundation.layout.a_2.l(
                        a_2.b(
                            R0.e_2.n(
                                g4.x_2.I(modifier, CameraScreenKt.uiRotation(uiRotDelegate)),
                                C0.e_2.a(badgeGap)
                            ), accent, argb
                        ), badgeGap, 2f
                    ),
                    textColor, fontSize, null, weight, null, letterSpacing, null, null, 0L, 0, false, 0, 0, null, null,
                    impl, 12782976, 0, 130896
                )
            }
            impl.p(false)
            val settingsIcon = H.i.v()
            val iconRotation = CameraScreenKt.uiRotation(uiRotDelegate)
            impl.V(869364270)
            val navChanged = impl.f(nav)
            var onSettingsClick = impl.K()
            // The settings handler is rebuilt whenever f(nav) reports a change, so a new nav
            // callback is never missed.
            if (navChanged || onSettingsClick === emptySlot) {
                onSettingsClick = { openSettings(nav) }
                impl.f0(onSettingsClick)
            }
            val settingsClick = onSettingsClick as Function0<Any?>
            impl.p(false)
            CameraScreenKt.TopIcon(settingsIcon, "Settings", false, accent, iconRotation, null, settingsClick, impl, 432, 32)
            impl.p(true)
            impl.p(false)
        }
        impl.p(true)

        // Viewfinder area
        v0.c_2.a(
            androidx.compose.foundation.layout.c_2.c(v0.x_2.a(modifier), 1.0f), center, false,
            X0.b_2.c(453398798, viewfinderLayout(vfRatio, skin, viewfinder), impl), impl, 3120
        )

        // Bottom bar: glass pill or a plain bar with an optional scrim
        impl.V(-885809803)
        val bottomBarModifier: Modifier
        // In the glass pill, the inset of 10f pads both sides of the pill and is also passed as
        // the second padding value outside it, together with 14f.
        if (glassOn) {
            val navPadded = v0.c_2.i(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f))
            val inset = 10f
            bottomBarModifier = androidx.compose.foundation.layout.a_2.o(
                packedSeaGlass(
                    androidx.compose.foundation.layout.a_2.n(navPadded, inset, 6f, inset, 8f),
                    C0.e_2.a(34f), glassBase, t_2.c, barBackdrop, impl, 3072, 0
                ), 0.0f, inset, 0.0f, 14f, 5
            )
        } else {
            val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            val scrim: Modifier
            if (skin.glass) {
                val colors = arrayOf(t_2(t_2.j), t_2(t_2.b(0.6f, t_2.b_3)))
                scrim = a_2.a(modifier, Q3.k_2.I(listOf(*colors)))
            } else {
                scrim = modifier
            }
            bottomBarModifier = androidx.compose.foundation.layout.a_2.o(v0.c_2.i(fullWidth.then(scrim)), 0.0f, 10f, 0.0f, 14f, 5)
        }
        impl.p(false)
        val centerHorizontally = b_2.p0
        // The bottom bar stacks its children in order: the mode/toggle row, a 10f spacer, then the
        // shutter row, each centred horizontally.
        val bottomPolicy = u_2.a(v0.k_2.c, centerHorizontally, impl, 48)
        val bottomKey = impl.P
        val bottomLocals = impl.m()
        val bottomMod = b1.a_2.d(impl, bottomBarModifier)
        impl.Z()
        if (impl.O) {
            impl.l(createNode)
        } else {
            impl.i0()
        }
        P0.e_2.c0(impl, bottomPolicy, setPolicy)
        P0.e_2.c0(impl, bottomLocals, setLocals)
        if (impl.O || impl.K() != bottomKey) {
            b.n_2.p(bottomKey, impl, bottomKey, setKeyHash)
        }
        P0.e_2.c0(impl, bottomMod, setModifier)

        // Mode / toggle row, hidden while recording unless the drawer is open
        val rowModifier = Q1.b_2.d(
            androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.e(modifier, 48f), 1.0f),
            if (recording && !CameraScreenKt.drawerOpen(drawerDelegate)) 0.0f else 1.0f
        )
        val rowPolicy = v0.p_2.e(center, false)
        val rowKey = impl.P
        val rowLocals = impl.m()
        val rowMod = b1.a_2.d(impl, rowModifier)
        impl.Z()
        if (impl.O) {
            impl.l(createNode)
        } else {
            impl.i0()
        }
        P0.e_2.c0(impl, rowPolicy, setPolicy)
        P0.e_2.c0(impl, rowLocals, setLocals)
        if (impl.O || impl.K() != rowKey) {
            b.n_2.p(rowKey, impl, rowKey, setKeyHash)
        }
        P0.e_2.c0(impl, rowMod, setModifier)
        // The drawer flag, the open toggle and recording are combined into one target state, so a
        // change in any of the three swaps the row's content with the "row" transition.
        val rowState = Triple(
            CameraScreenKt.drawerOpen(drawerDelegate),
            CameraScreenKt.openToggle(openToggleDelegate),
            recording
        )
        impl.V(869418158)
        var rowTransition = impl.K()
        if (rowTransition === emptySlot) {
            // The transition spec has no captures, so it is built once and then reused from the
            // slot.
            rowTransition = { scope: Any? -> animatedContentTransform(scope as AnimatedContentTransitionScope<*>) }
            impl.f0(rowTransition)
        }
        val transitionSpec = rowTransition as Function1<Any?, Any?>
        impl.p(false)
        S1.e_2.a(
            rowState, null, transitionSpec, null, "row", null,
            X0.b_2.c(
                994677329,
                controlsContent(
                    toggles, settings, accent, skin, strip, mode, engine, stDelegate,
                    openToggleDelegate, uiRotDelegate, drawerDelegate, filtersOpenDelegate, modesSheetDelegate
                ), impl
            ), impl, 1597824
        )
        impl.p(true)
        v0.c_2.b(impl, androidx.compose.foundation.layout.c_2.e(modifier, 10f))

        // Shutter row; the side controls swap places for left-handed use
        val left = X0.b_2.c(
            439871501,
            leftSlot(recording, skin, engine, settings, stDelegate, nav, uiRotDelegate), impl
        )
        val right = X0.b_2.c(
            -1119674038,
            RightSideContent(recording, mode, settings, skin, engine, uiRotDelegate), impl
        )
        val controlsModifier = androidx.compose.foundation.layout.a_2.m(
            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 30f, 0.0f, 2
        )
        val controlsPolicy = v0.m0_2.b(v0.k_2.g, centerVertically, impl, 54)
        val controlsKey = impl.P
        val controlsLocals = impl.m()
        val controlsMod = b1.a_2.d(impl, controlsModifier)
        impl.Z()
        if (impl.O) {
            impl.l(createNode)
        } else {
            impl.i0()
        }
        P0.e_2.c0(impl, controlsPolicy, setPolicy)
        P0.e_2.c0(impl, controlsLocals, setLocals)
        if (impl.O || impl.K() != controlsKey) {
            b.n_2.p(controlsKey, impl, controlsKey, setKeyHash)
        }
        P0.e_2.c0(impl, controlsMod, setModifier)
        // Right-handed order is left, shutter, right; left-handed order is right, shutter, left.
        // Each branch uses its own V key.
        if (settings.view.leftHanded) {
            impl.V(869500669)
            right.invoke(impl, 6)
        } else {
            impl.V(869501084)
            left.invoke(impl, 6)
        }
        impl.p(false)
        val shutterStyle: ShutterStyle = settings.view.shutterStyle
        // busy comes from the current screen state and is passed to ShutterButton together with
        // video and recording.
        val busy = CameraScreenKt.camState(stDelegate).busy
        impl.V(869506525)
        // All three engine handlers are rebuilt when h(engine) reports a change, so a new engine
        // instance never receives stale taps.
        val engineChanged = impl.h(engine)
        var onShutter = impl.K()
        if (engineChanged || onShutter === emptySlot) {
            onShutter = { takePhoto(engine, openToggleDelegate) }
            impl.f0(onShutter)
        }
        val shutterClick = onShutter as Function0<Any?>
        impl.p(false)
        impl.V(869509036)
        val engineChangedStart = impl.h(engine)
        var onHoldStart = impl.K()
        if (engineChangedStart || onHoldStart === emptySlot) {
            onHoldStart = { startHold(engine) }
            impl.f0(onHoldStart)
        }
        val holdStartClick = onHoldStart as Function0<Any?>
        impl.p(false)
        impl.V(869510954)
        val engineChangedEnd = impl.h(engine)
        var onHoldEnd = impl.K()
        if (engineChangedEnd || onHoldEnd === emptySlot) {
            onHoldEnd = { endHold(engine) }
            impl.f0(onHoldEnd)
        }
        val holdEndClick = onHoldEnd as Function0<Any?>
        impl.p(false)
        ControlsKt.ShutterButton(
            shutterStyle, video, recording, busy, accent, recordColor,
            shutterClick, holdStartClick, holdEndClick, null, impl, 0, 512
        )
        if (settings.view.leftHanded) {
            impl.V(869513724)
            left.invoke(impl, 6)
        } else {
            impl.V(869514109)
            right.invoke(impl, 6)
        }
        impl.p(false)
        impl.p(true)
        impl.p(true)
        impl.p(true)

        // Full-screen white flash used as a front-camera light
        impl.V(-1534023386)
        // The flag is read from the screen state on every pass, and the layer is placed after the
        // column inside the root, so it is drawn over the bars and the viewfinder.
        if (CameraScreenKt.camState(stDelegate).screenFlash) {
            v0.p_2.a(a_2.b(androidx.compose.foundation.layout.c_2.b, app.subscribe.N_2.d(4294964965L), argb), impl, 6)
        }
        impl.p(false)
        // The review overlay gets the shot list, the last URI and whether that URI is a video from
        // the state, plus the review setting from the view settings.
        CameraScreenKt.ReviewOverlay(
            CameraScreenKt.camState(stDelegate).shots,
            CameraScreenKt.camState(stDelegate).lastUri,
            CameraScreenKt.camState(stDelegate).lastIsVideo,
            settings.view.review, impl, 0
        )
        // Both the message and its id are passed, so the toast can tell two equal messages in a
        // row apart by the id.
        CameraScreenKt.MessageToast(
            CameraScreenKt.camState(stDelegate).message,
            CameraScreenKt.camState(stDelegate).messageId, impl, 0
        )
        impl.p(true)
    }

    /**
     * Casts the delegate's current value to RecState; any other value throws ClassCastException.
     */
    private fun statsOf(stats: State<Any?>): RecState = stats.value as RecState

    companion object {
        /**
         * Pushes a new Dest.Settings() through the nav callback on each tap, so two taps push it
         * twice.
         */
        private fun openSettings(navigate: Function1<Any?, Any?>): f4.o_2 {
            navigate.invoke(Dest.Settings())
            return f4.o_2.a
        }

        // Opens the drawer on the tapped toggle, or closes that toggle if it was already open
        private fun selectToggle(toggle: QuickToggle, drawer: MutableState<Any?>, filtersOpen: MutableState<Any?>, openToggle: MutableState<Any?>): f4.o_2 {
            // The drawer is always opened and filters always closed first, so tapping a toggle
            // from a closed drawer both opens it and selects the toggle.
            CameraScreenKt.setDrawerOpen(drawer, true)
            CameraScreenKt.setFiltersOpen(filtersOpen, false)
            // The comparison is by identity: with toggle A open, tapping A sets null, while
            // tapping B sets B.
            CameraScreenKt.setOpenToggle(
                openToggle,
                if (CameraScreenKt.openToggle(openToggle) === toggle) null else toggle
            )
            return f4.o_2.a
        }

        /**
         * Reads the animated value as a Number and converts it to Float for the rotation; a
         * non-Number value throws ClassCastException.
         */
        private fun chevronAngle(state: State<Any?>): Float = (state.value as Number).toFloat()

        /**
         * The open toggle is cleared before engine.shutter(), so any open toggle panel closes as
         * the photo is taken.
         */
        private fun takePhoto(engine: CameraEngine, openToggle: MutableState<Any?>): f4.o_2 {
            CameraScreenKt.setOpenToggle(openToggle, null)
            engine.shutter()
            return f4.o_2.a
        }

        private fun animatedContentTransform(scope: AnimatedContentTransitionScope<*>): ContentTransform {
            // The entering content fades in and slides from a third of its height, with 160 passed
            // as the first timing argument; the exiting content fades out with 120.
            val enter = o0.B_2.b(p0.d_2.r(160, 0, null, 6), 2)
                .a(o0.B_2.g(1, { height: Any? -> divideByThree((height as Number).toInt()) }))
            val exit = o0.B_2.c(p0.d_2.r(120, 0, null, 6), 2)
            return ContentTransform(enter, exit)
        }

        /**
         * Integer division: a height of 90 gives 30 and a height of 100 gives 33; this is the
         * start offset of the entering row.
         */
        private fun divideByThree(i: Int): Int = i / 3

        /**
         * Forwarded on hold release; the engine decides what the end of a hold means.
         */
        private fun endHold(engine: CameraEngine): f4.o_2 {
            engine.holdEnd()
            return f4.o_2.a
        }

        /**
         * Forwarded when a hold begins on the shutter, always paired with endHold through the
         * ShutterButton callbacks.
         */
        private fun startHold(engine: CameraEngine): f4.o_2 {
            engine.holdStart()
            return f4.o_2.a
        }

        private fun toggleDrawer(drawer: MutableState<Any?>, openToggle: MutableState<Any?>, filtersOpen: MutableState<Any?>): f4.o_2 {
            // The drawer flag is flipped, while the open toggle and filters are cleared in both
            // directions, so reopening the drawer never restores an earlier toggle.
            CameraScreenKt.setDrawerOpen(drawer, !CameraScreenKt.drawerOpen(drawer))
            CameraScreenKt.setOpenToggle(openToggle, null)
            CameraScreenKt.setFiltersOpen(filtersOpen, false)
            return f4.o_2.a
        }
    }
}

// The body's content lambdas, each handing on to the source-form piece it stands for.

/** Viewfinder area: [ViewfinderLayout] fitting [viewfinder] to [vfRatio]. */
private fun viewfinderLayout(vfRatio: Float, skin: Skin, viewfinder: Function4<Any?, Any?, Any?, Any?, Any?>) =
    { s: Any?, _: Any?, _: Any? -> (s as BoxWithConstraintsScope).ViewfinderLayout(vfRatio, skin) { m -> viewfinder.invoke(this, m, null, 0) } }

/** Mode / toggle row: [ControlsContent] for the row's target state. */
private fun controlsContent(
    toggles: List<Pair<*, *>>, settings: LumenSettings, accent: Long, skin: Skin, strip: List<Mode>, mode: Mode,
    engine: CameraEngine, st: State<Any?>, openToggle: MutableState<Any?>, uiRot: State<Any?>, drawer: MutableState<Any?>, filtersOpen: MutableState<Any?>, modesSheet: MutableState<Any?>,
) = { sc: Any?, target: Any?, _: Any?, _: Any? ->
    (sc as AnimatedContentScope).ControlsContent(
        toggles.map { it.first as QuickToggle to it.second as ToggleSpec }, settings, Color(accent.toULong()), skin, strip, mode, engine,
        st as State<CamState>, openToggle as MutableState<QuickToggle?>, uiRot as State<Float>, drawer as MutableState<Boolean>,
        filtersOpen as MutableState<Boolean>, modesSheet as MutableState<Boolean>, target as Triple<Boolean, QuickToggle?, Boolean>,
    )
}

/** Left of the shutter: [LeftSlot]. */
private fun leftSlot(recording: Boolean, skin: Skin, engine: CameraEngine, settings: LumenSettings, st: State<Any?>, nav: Function1<Any?, Any?>, uiRot: State<Any?>) =
    { _: Any?, _: Any? -> LeftSlot(recording, skin, engine, settings, st as State<CamState>, { d -> nav(d) }, uiRot as State<Float>) }

/** SeaGlass's glass source, with the background as a packed colour. */
@Suppress("UNUSED_PARAMETER")
private fun packedGlassSource(m: Modifier, backdrop: GlassBackdrop, bg: Long, composer: Composer, changed: Int, default: Int): Modifier =
    m.glassSource(backdrop, Color(bg.toULong()))

/** SeaGlass's glass panel, with the base and content colours packed. */
@Suppress("UNUSED_PARAMETER")
private fun packedSeaGlass(m: Modifier, shape: Shape, base: Long, on: Long, backdrop: GlassBackdrop, composer: Composer, changed: Int, default: Int): Modifier =
    m.seaGlass(shape, Color(base.toULong()), Color(on.toULong()), backdrop)

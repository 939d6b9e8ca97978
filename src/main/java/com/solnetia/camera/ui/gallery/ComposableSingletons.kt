/*
 * Holds twelve prebuilt lambdas for the gallery screen. Each one is created once in the init block
 * by passing an anonymous function, its own integer key and false to X0.a_2, and is then handed
 * out unchanged by the getters at the end. Two-argument lambdas take a composer and an integer of
 * changed bits. Three-argument ones never read their first argument and take the composer and bits
 * from the second and third. Every body tests the bits first and may return f4.o_2.a early;
 * otherwise it makes one q0_2.a call with an icon and a label, or one N2_2.b call with fixed text.
 * Only the share lambda touches shared state: it reads and fills the static slot T.j_2.q.
 */
package com.solnetia.camera.ui.gallery

import D0.V_2
import M0.N2_2
import M0.q0_2
import androidx.compose.runtime.Composer
import P0.r_2
import app.subscribe.W_2
import app.subscribe.t_2
import n1.B_2
import n1.d_2
import n1.e_2

object ComposableSingletons {
    object GalleryScreenKt {
        /**
         * Each field is assigned exactly once in init below. Function2 is the two-argument form
         * invoked as (composer, changed), and the matching getter returns this same instance on
         * every call.
         */
        private val lambda_12: Function2<Any?, Any?, Any?>

        private val lambda_2: Function2<Any?, Any?, Any?>

        private val lambda_3: Function2<Any?, Any?, Any?>

        /**
         * One of three Function3 fields, with lambda_9 and lambda_10; their invoke reads the composer
         * from o2 and the bits from o3.
         */
        private val lambda_4: Function3<Any?, Any?, Any?, Any?>

        private val lambda_1: Function2<Any?, Any?, Any?>

        private val lambda_5: Function2<Any?, Any?, Any?>

        private val lambda_6: Function2<Any?, Any?, Any?>

        private val lambda_7: Function2<Any?, Any?, Any?>

        private val lambda_8: Function2<Any?, Any?, Any?>

        private val lambda_9: Function3<Any?, Any?, Any?, Any?>

        private val lambda_10: Function3<Any?, Any?, Any?, Any?>

        private val lambda_11: Function2<Any?, Any?, Any?>

        init {
            // Every lambda in this block has the same shape: cast the arguments, run the
            // early-return check, then make a single emitting call. A new lambda should keep that
            // order so the check always runs before anything is emitted.
            lambda_1 = X0.a_2(-347706265, object : Function2<Any?, Any?, Any?> {
                override fun invoke(o1: Any?, o2: Any?): Any? {
                    val composer = o1 as Composer
                    val changed = (o2 as Number).toInt()
                    // Skip when the composer reports nothing changed.
                    if ((changed and 3) == 2) {
                        // This is reached only when the low two bits equal 2. For example, changed
                        // = 6 gives 6 and 3 = 2 and comes here, while changed = 7 gives 3 and goes
                        // straight to the call below. The cast requires the composer to be an r_2,
                        // or it throws ClassCastException.
                        val composerImpl = composer as r_2
                        // P() is called and nothing is emitted only when B() returns true; when
                        // B() is false, control falls through and the call below still runs.
                        if (composerImpl.B()) {
                            composerImpl.P()
                            return f4.o_2.a
                        }
                    }
                    // Passes the vector from B4.i.i() with the label "Back", 0L and the integers
                    // 48 and 12. lambda_3 uses the same vector and label but passes t_2.c with
                    // 3120 and 4, so the trailing integers vary together with the fourth argument.
                    q0_2.a(B4.i.i(), "Back", null, 0L, composer, 48, 12)
                    return f4.o_2.a
                }
            }, false)
            lambda_2 = X0.a_2(1523140816, object : Function2<Any?, Any?, Any?> {
                override fun invoke(o1: Any?, o2: Any?): Any? {
                    val composer = o1 as Composer
                    val changed = (o2 as Number).toInt()
                    if ((changed and 3) == 2) {
                        val composerImpl = composer as r_2
                        if (composerImpl.B()) {
                            composerImpl.P()
                            return f4.o_2.a
                        }
                    }
                    // Same arguments as lambda_1 apart from the vector, a.a_2.o(), and the label
                    // "Camera".
                    q0_2.a(a.a_2.o(), "Camera", null, 0L, composer, 48, 12)
                    return f4.o_2.a
                }
            }, false)
            lambda_3 = X0.a_2(-164549145, object : Function2<Any?, Any?, Any?> {
                override fun invoke(o1: Any?, o2: Any?): Any? {
                    val composer = o1 as Composer
                    val changed = (o2 as Number).toInt()
                    if ((changed and 3) == 2) {
                        val composerImpl = composer as r_2
                        if (composerImpl.B()) {
                            composerImpl.P()
                            return f4.o_2.a
                        }
                    }
                    // Same vector and label as lambda_1, but with t_2.c and the trailing pair 3120
                    // and 4 that the later icon lambdas also use.
                    q0_2.a(B4.i.i(), "Back", null, t_2.c, composer, 3120, 4)
                    return f4.o_2.a
                }
            }, false)
            lambda_4 = X0.a_2(-1758868665, object : Function3<Any?, Any?, Any?, Any?> {
                override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
                    val composer = o2 as Composer
                    val changed = (o3 as Number).toInt()
                    // The three-argument form masks with 0x11, testing bits 0 and 4 together.
                    // changed = 16 gives 16 and takes the early-return check, while 17 gives 17
                    // and 0 gives 0, and both emit directly.
                    if ((changed and 0x11) == 16) {
                        val composerImpl = composer as r_2
                        if (composerImpl.B()) {
                            composerImpl.P()
                            return f4.o_2.a
                        }
                    }
                    @Suppress("UNUSED_VARIABLE")
                    val colorConstant = t_2.l
                    // Emits "All" with t_2.c as the third argument and the trailing values 390, 0
                    // and 131066. The Delete and Cancel texts instead pass 0L with 6, 0 and
                    // 131070.
                    N2_2.b("All", null, t_2.c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0,
                        131066)
                    return f4.o_2.a
                }
            }, false)
            lambda_5 = X0.a_2(-1293982050, object : Function2<Any?, Any?, Any?> {
                override fun invoke(o1: Any?, o2: Any?): Any? {
                    val composer = o1 as Composer
                    val changed = (o2 as Number).toInt()
                    if ((changed and 3) == 2) {
                        val composerImpl = composer as r_2
                        if (composerImpl.B()) {
                            composerImpl.P()
                            return f4.o_2.a
                        }
                    }
                    // Build the rounded share icon once and cache it.
                    var shareIcon: e_2? = T.j_2.q
                    if (shareIcon == null) {
                        // The builder receives exactly one path, filled with W_2(t_2.b_3), before
                        // b() is called on it.
                        val builder = d_2("Rounded.Share", false)
                        @Suppress("UNUSED_VARIABLE")
                        val fillType = B_2.a
                        val fill = W_2(t_2.b_3)
                        // The path starts at (18, 16.08), and each following call adds one fixed
                        // segment. Together the literals form the outline, so editing any single
                        // number changes the drawn shape.
                        val path = V_2.c(18.0f, 16.08f)
                        path.e(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f)
                        path.j(8.91f, 12.7f)
                        path.e(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f)
                        path.n(-0.04f, -0.47f, -0.09f, -0.7f)
                        path.k(7.05f, -4.11f)
                        path.e(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f)
                        path.e(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
                        path.n(-1.34f, -3.0f, -3.0f, -3.0f)
                        path.n(-3.0f, 1.34f, -3.0f, 3.0f)
                        path.e(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f)
                        path.j(8.04f, 9.81f)
                        path.d(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f)
                        path.e(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                        path.n(1.34f, 3.0f, 3.0f, 3.0f)
                        path.e(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f)
                        path.k(7.12f, 4.16f)
                        path.e(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
                        path.e(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f)
                        path.n(2.92f, -1.31f, 2.92f, -2.92f)
                        path.n(-1.31f, -2.92f, -2.92f, -2.92f)
                        // Runs after the last segment, so the path is complete before it is added
                        // to the builder on the next line.
                        path.b()
                        d_2.a(builder, path.k, 0, fill)
                        // The finished value comes from builder.b() only after the path has been
                        // added; it is written to T.j_2.q next so the following invocation skips
                        // this whole block.
                        shareIcon = builder.b()
                        T.j_2.q = shareIcon
                    }
                    // By this point shareIcon is never null: it is either the cached value or the
                    // one just built and stored.
                    q0_2.a(shareIcon, "Share", null, t_2.c, composer, 3120, 4)
                    return f4.o_2.a
                }
            }, false)
            lambda_6 = X0.a_2(1929891449, object : Function2<Any?, Any?, Any?> {
                override fun invoke(o1: Any?, o2: Any?): Any? {
                    val composer = o1 as Composer
                    val changed = (o2 as Number).toInt()
                    if ((changed and 3) == 2) {
                        val composerImpl = composer as r_2
                        if (composerImpl.B()) {
                            composerImpl.P()
                            return f4.o_2.a
                        }
                    }
                    // Same trailing arguments as the other toolbar icons, with v4.a_2.l() and the
                    // label "Edit".
                    q0_2.a(v4.a_2.l(), "Edit", null, t_2.c, composer, 3120, 4)
                    return f4.o_2.a
                }
            }, false)
            lambda_7 = X0.a_2(-939209002, object : Function2<Any?, Any?, Any?> {
                override fun invoke(o1: Any?, o2: Any?): Any? {
                    val composer = o1 as Composer
                    val changed = (o2 as Number).toInt()
                    if ((changed and 3) == 2) {
                        val composerImpl = composer as r_2
                        if (composerImpl.B()) {
                            composerImpl.P()
                            return f4.o_2.a
                        }
                    }
                    // Uses B4.i.r() with the label "Info" and otherwise matches the Edit and
                    // Delete icons.
                    q0_2.a(B4.i.r(), "Info", null, t_2.c, composer, 3120, 4)
                    return f4.o_2.a
                }
            }, false)
            lambda_8 = X0.a_2(-1243066537, object : Function2<Any?, Any?, Any?> {
                override fun invoke(o1: Any?, o2: Any?): Any? {
                    val composer = o1 as Composer
                    val changed = (o2 as Number).toInt()
                    if ((changed and 3) == 2) {
                        val composerImpl = composer as r_2
                        if (composerImpl.B()) {
                            composerImpl.P()
                            return f4.o_2.a
                        }
                    }
                    // The icon comes from T.j_2.o(), the same holder class whose field q caches
                    // the share icon.
                    q0_2.a(T.j_2.o(), "Delete", null, t_2.c, composer, 3120, 4)
                    return f4.o_2.a
                }
            }, false)
            lambda_9 = X0.a_2(-1138576913, object : Function3<Any?, Any?, Any?, Any?> {
                override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
                    val composer = o2 as Composer
                    val changed = (o3 as Number).toInt()
                    if ((changed and 0x11) == 16) {
                        val composerImpl = composer as r_2
                        if (composerImpl.B()) {
                            composerImpl.P()
                            return f4.o_2.a
                        }
                    }
                    // The trailing 6, 0 and 131070 and the 0L third argument match lambda_10 and
                    // lambda_11, which differ only in their text.
                    N2_2.b("Delete", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                        131070)
                    return f4.o_2.a
                }
            }, false)
            lambda_10 = X0.a_2(-463416787, object : Function3<Any?, Any?, Any?, Any?> {
                override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
                    val composer = o2 as Composer
                    val changed = (o3 as Number).toInt()
                    if ((changed and 0x11) == 16) {
                        val composerImpl = composer as r_2
                        if (composerImpl.B()) {
                            composerImpl.P()
                            return f4.o_2.a
                        }
                    }
                    // Identical to lambda_9 except for the text "Cancel".
                    N2_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                        131070)
                    return f4.o_2.a
                }
            }, false)
            // Although its text belongs with the Delete and Cancel texts, this one is
            // two-argument, so it uses the 3 mask rather than 0x11.
            lambda_11 = X0.a_2(-184986009, object : Function2<Any?, Any?, Any?> {
                override fun invoke(o1: Any?, o2: Any?): Any? {
                    val composer = o1 as Composer
                    val changed = (o2 as Number).toInt()
                    if ((changed and 3) == 2) {
                        val composerImpl = composer as r_2
                        if (composerImpl.B()) {
                            composerImpl.P()
                            return f4.o_2.a
                        }
                    }
                    // Emits the fixed sentence with the same trailing values as the Delete and
                    // Cancel texts.
                    N2_2.b("It will be removed from your phone.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 6, 0, 131070)
                    return f4.o_2.a
                }
            }, false)
            lambda_12 = X0.a_2(437722252, object : Function2<Any?, Any?, Any?> {
                override fun invoke(o1: Any?, o2: Any?): Any? {
                    val composer = o1 as Composer
                    val changed = (o2 as Number).toInt()
                    if ((changed and 3) == 2) {
                        val composerImpl = composer as r_2
                        if (composerImpl.B()) {
                            composerImpl.P()
                            return f4.o_2.a
                        }
                    }
                    // Uses H.i.n() with the label "Close"; this is the field declared first even
                    // though it is assigned last.
                    q0_2.a(H.i.n(), "Close", null, t_2.c, composer, 3120, 4)
                    return f4.o_2.a
                }
            }, false)
        }

        /**
         * Each getter returns its field directly. Kotlin runs the object's init block before the
         * first member access, so no getter can observe an unassigned field.
         */
        fun `getLambda_1$app_release`(): Function2<Any?, Any?, Any?> {
            return lambda_1
        }

        /**
         * Returns the three-argument Cancel lambda; callers must invoke it with three arguments,
         * the composer second and the bits third.
         */
        fun `getLambda_10$app_release`(): Function3<Any?, Any?, Any?, Any?> {
            return lambda_10
        }

        /**
         * Returns the two-argument lambda holding the removal sentence.
         */
        fun `getLambda_11$app_release`(): Function2<Any?, Any?, Any?> {
            return lambda_11
        }

        fun `getLambda_12$app_release`(): Function2<Any?, Any?, Any?> {
            return lambda_12
        }

        fun `getLambda_2$app_release`(): Function2<Any?, Any?, Any?> {
            return lambda_2
        }

        fun `getLambda_3$app_release`(): Function2<Any?, Any?, Any?> {
            return lambda_3
        }

        /**
         * Returns the three-argument "All" lambda.
         */
        fun `getLambda_4$app_release`(): Function3<Any?, Any?, Any?, Any?> {
            return lambda_4
        }

        /**
         * Returns the share lambda; every invocation after the first that fills T.j_2.q reuses the
         * cached icon.
         */
        fun `getLambda_5$app_release`(): Function2<Any?, Any?, Any?> {
            return lambda_5
        }

        fun `getLambda_6$app_release`(): Function2<Any?, Any?, Any?> {
            return lambda_6
        }

        fun `getLambda_7$app_release`(): Function2<Any?, Any?, Any?> {
            return lambda_7
        }

        fun `getLambda_8$app_release`(): Function2<Any?, Any?, Any?> {
            return lambda_8
        }

        /**
         * Returns the three-argument Delete text lambda.
         */
        fun `getLambda_9$app_release`(): Function3<Any?, Any?, Any?, Any?> {
            return lambda_9
        }
    }
}

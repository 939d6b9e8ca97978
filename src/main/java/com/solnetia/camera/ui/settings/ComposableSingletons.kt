/*
 * Holds one field per SettingsScreenLambda object, each set to X0.a_2 called with a fixed int,
 * that object and false. Kotlin initializes all these fields together on first access to the
 * object, so each X0.a_2 call happens once per class load and the fields never change afterward.
 * Each field's type must match the invoke signature of the object it wraps. Two-parameter objects
 * go into (n_2, Int) -> Unit fields, and three-parameter objects go into (o0_2, n_2, Int) -> Unit
 * fields.
 */
package com.solnetia.camera.ui.settings

import P0.n_2
import v0.o0_2

object `ComposableSingletons$SettingsScreenKt` {
    /**
     * Field numbers do not follow object numbers. lambda_1 wraps SettingsScreenLambda1, but
     * lambda_2 wraps SettingsScreenLambda12 and lambda_10 wraps SettingsScreenLambda2, so look a
     * slot up by the object it wraps, not by its index.
     */
    internal val lambda_1: (n_2, Int) -> Unit = X0.a_2(-1394468449, SettingsScreenLambda1, false)

    internal val lambda_2: (n_2, Int) -> Unit = X0.a_2(566112595, SettingsScreenLambda12, false)

    internal val lambda_3: (n_2, Int) -> Unit = X0.a_2(1528602123, SettingsScreenLambda23, false)

    internal val lambda_4: (n_2, Int) -> Unit = X0.a_2(-951981343, SettingsScreenLambda31, false)

    internal val lambda_5: (n_2, Int) -> Unit = X0.a_2(-29172771, SettingsScreenLambda32, false)

    internal val lambda_6: (o0_2, n_2, Int) -> Unit = X0.a_2(160603876, SettingsScreenLambda33, false)

    internal val lambda_7: (n_2, Int) -> Unit = X0.a_2(1159732421, SettingsScreenLambda34, false)

    internal val lambda_8: (n_2, Int) -> Unit = X0.a_2(-449136466, SettingsScreenLambda35, false)

    internal val lambda_9: (n_2, Int) -> Unit = X0.a_2(-2106244723, SettingsScreenLambda36, false)

    internal val lambda_10: (o0_2, n_2, Int) -> Unit = X0.a_2(250517704, SettingsScreenLambda2, false)

    internal val lambda_11: (n_2, Int) -> Unit = X0.a_2(-535908472, SettingsScreenLambda3, false)

    internal val lambda_12: (n_2, Int) -> Unit = X0.a_2(295746943, SettingsScreenLambda4, false)

    internal val lambda_13: (n_2, Int) -> Unit = X0.a_2(-1939297856, SettingsScreenLambda5, false)

    internal val lambda_14: (n_2, Int) -> Unit = X0.a_2(1449894507, SettingsScreenLambda6, false)

    /**
     * lambda_15, lambda_17 and lambda_24 wrap three objects with identical "Delete" bodies, yet
     * each keeps its own field and its own int key.
     */
    internal val lambda_15: (n_2, Int) -> Unit = X0.a_2(627298722, SettingsScreenLambda7, false)

    internal val lambda_16: (o0_2, n_2, Int) -> Unit = X0.a_2(-1993086070, SettingsScreenLambda8, false)

    internal val lambda_17: (n_2, Int) -> Unit = X0.a_2(1202922007, SettingsScreenLambda9, false)

    internal val lambda_18: (o0_2, n_2, Int) -> Unit = X0.a_2(-1979553269, SettingsScreenLambda10, false)

    internal val lambda_19: (o0_2, n_2, Int) -> Unit = X0.a_2(1597194341, SettingsScreenLambda11, false)

    internal val lambda_20: (o0_2, n_2, Int) -> Unit = X0.a_2(1162688743, SettingsScreenLambda13, false)

    internal val lambda_21: (n_2, Int) -> Unit = X0.a_2(747549356, SettingsScreenLambda14, false)

    internal val lambda_22: (n_2, Int) -> Unit = X0.a_2(648411517, SettingsScreenLambda15, false)

    internal val lambda_23: (o0_2, n_2, Int) -> Unit = X0.a_2(626650120, SettingsScreenLambda16, false)

    internal val lambda_24: (n_2, Int) -> Unit = X0.a_2(-318814552, SettingsScreenLambda17, false)

    internal val lambda_25: (o0_2, n_2, Int) -> Unit = X0.a_2(-786874925, SettingsScreenLambda18, false)

    internal val lambda_26: (o0_2, n_2, Int) -> Unit = X0.a_2(1540922084, SettingsScreenLambda19, false)

    internal val lambda_27: (o0_2, n_2, Int) -> Unit = X0.a_2(917640482, SettingsScreenLambda20, false)

    internal val lambda_28: (n_2, Int) -> Unit = X0.a_2(679635517, SettingsScreenLambda21, false)

    internal val lambda_29: (n_2, Int) -> Unit = X0.a_2(-1827916413, SettingsScreenLambda22, false)

    internal val lambda_30: (o0_2, n_2, Int) -> Unit = X0.a_2(54660435, SettingsScreenLambda24, false)

    internal val lambda_31: (o0_2, n_2, Int) -> Unit = X0.a_2(-1567186678, SettingsScreenLambda25, false)

    internal val lambda_32: (o0_2, n_2, Int) -> Unit = X0.a_2(-12495887, SettingsScreenLambda26, false)

    internal val lambda_33: (o0_2, n_2, Int) -> Unit = X0.a_2(-277143377, SettingsScreenLambda27, false)

    internal val lambda_34: (n_2, Int) -> Unit = X0.a_2(-2064129014, SettingsScreenLambda28, false)

    internal val lambda_35: (n_2, Int) -> Unit = X0.a_2(-4735902, SettingsScreenLambda29, false)

    /**
     * lambda_36 is the last field. A new SettingsScreenLambda object needs a field here with an
     * int not used by any other field and a type matching its invoke.
     */
    internal val lambda_36: (n_2, Int) -> Unit = X0.a_2(-1649766882, SettingsScreenLambda30, false)
}

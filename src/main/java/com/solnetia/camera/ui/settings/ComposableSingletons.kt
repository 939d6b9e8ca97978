/*
 * Holds one field per settings content object, each set to X0.a_2 called with a fixed int,
 * that object and false. Kotlin initializes all these fields together on first access to the
 * object, so each X0.a_2 call happens once per class load and the fields never change afterward.
 * Each field's type must match the invoke signature of the object it wraps. Two-parameter objects
 * go into (Composer, Int) -> Unit fields, and three-parameter objects go into (RowScope, Composer, Int) -> Unit
 * fields.
 */
package com.solnetia.camera.ui.settings

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope

object `ComposableSingletons$SettingsScreenKt` {
    /** Field numbers follow no order of the content, so look a slot up by the object it wraps. */
    internal val lambda_1: (Composer, Int) -> Unit = X0.a_2(-1394468449, BackIcon, false)

    internal val lambda_2: (Composer, Int) -> Unit = X0.a_2(566112595, NoIcon, false)

    internal val lambda_3: (Composer, Int) -> Unit = X0.a_2(1528602123, WallpaperIcon, false)

    internal val lambda_4: (Composer, Int) -> Unit = X0.a_2(-951981343, TextLabel, false)

    internal val lambda_5: (Composer, Int) -> Unit = X0.a_2(-29172771, DcimFolderLabel, false)

    internal val lambda_6: (RowScope, Composer, Int) -> Unit = X0.a_2(160603876, ResetExposureLabel, false)

    internal val lambda_7: (Composer, Int) -> Unit = X0.a_2(1159732421, MoveLeftIcon, false)

    internal val lambda_8: (Composer, Int) -> Unit = X0.a_2(-449136466, MoveRightIcon, false)

    internal val lambda_9: (Composer, Int) -> Unit = X0.a_2(-2106244723, RemoveFromBarIcon, false)

    internal val lambda_10: (RowScope, Composer, Int) -> Unit = X0.a_2(250517704, ResetModeBarLabel, false)

    internal val lambda_11: (Composer, Int) -> Unit = X0.a_2(-535908472, MoveUpIcon, false)

    internal val lambda_12: (Composer, Int) -> Unit = X0.a_2(295746943, MoveDownIcon, false)

    internal val lambda_13: (Composer, Int) -> Unit = X0.a_2(-1939297856, RemoveIcon, false)

    internal val lambda_14: (Composer, Int) -> Unit = X0.a_2(1449894507, EditFilterIcon, false)

    /**
     * lambda_15, lambda_17 and lambda_24 wrap three objects with identical "Delete" bodies, yet
     * each keeps its own field and its own int key.
     */
    internal val lambda_15: (Composer, Int) -> Unit = X0.a_2(627298722, DeleteFilterIcon, false)

    internal val lambda_16: (RowScope, Composer, Int) -> Unit = X0.a_2(-1993086070, NewFilterLabel, false)

    internal val lambda_17: (Composer, Int) -> Unit = X0.a_2(1202922007, DeleteLutIcon, false)

    internal val lambda_18: (RowScope, Composer, Int) -> Unit = X0.a_2(-1979553269, ImportLutLabel, false)

    internal val lambda_19: (RowScope, Composer, Int) -> Unit = X0.a_2(1597194341, SaveFilterLabel, false)

    internal val lambda_20: (RowScope, Composer, Int) -> Unit = X0.a_2(1162688743, CancelFilterLabel, false)

    internal val lambda_21: (Composer, Int) -> Unit = X0.a_2(747549356, FilterEditorTitle, false)

    internal val lambda_22: (Composer, Int) -> Unit = X0.a_2(648411517, NameLabel, false)

    internal val lambda_23: (RowScope, Composer, Int) -> Unit = X0.a_2(626650120, UsePresetLabel, false)

    internal val lambda_24: (Composer, Int) -> Unit = X0.a_2(-318814552, DeletePresetIcon, false)

    internal val lambda_25: (RowScope, Composer, Int) -> Unit = X0.a_2(-786874925, SaveSetupLabel, false)

    internal val lambda_26: (RowScope, Composer, Int) -> Unit = X0.a_2(1540922084, SavePresetLabel, false)

    internal val lambda_27: (RowScope, Composer, Int) -> Unit = X0.a_2(917640482, CancelPresetLabel, false)

    internal val lambda_28: (Composer, Int) -> Unit = X0.a_2(679635517, NamePresetTitle, false)

    internal val lambda_29: (Composer, Int) -> Unit = X0.a_2(-1827916413, PresetNamePlaceholder, false)

    internal val lambda_30: (RowScope, Composer, Int) -> Unit = X0.a_2(54660435, ExportSettingsLabel, false)

    internal val lambda_31: (RowScope, Composer, Int) -> Unit = X0.a_2(-1567186678, ImportSettingsLabel, false)

    internal val lambda_32: (RowScope, Composer, Int) -> Unit = X0.a_2(-12495887, ResetLabel, false)

    internal val lambda_33: (RowScope, Composer, Int) -> Unit = X0.a_2(-277143377, CancelResetLabel, false)

    internal val lambda_34: (Composer, Int) -> Unit = X0.a_2(-2064129014, ResetTitle, false)

    internal val lambda_35: (Composer, Int) -> Unit = X0.a_2(-4735902, AboutCredits, false)

    /**
     * lambda_36 is the last field. A new content object needs a field here with an
     * int not used by any other field and a type matching its invoke.
     */
    internal val lambda_36: (Composer, Int) -> Unit = X0.a_2(-1649766882, FontLicenseHint, false)
}

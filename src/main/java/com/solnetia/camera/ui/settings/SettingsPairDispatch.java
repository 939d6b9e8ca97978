/*
 * Forwards one argument to one of two handlers chosen by selector, and the meaning of both stored
 * objects depends on that choice. Selector 0 treats context as Function1, isPureCode as MutableState and the
 * argument as a Float amount for onSliderChanged. Any other selector treats them as Context, ActivityResultLauncher
 * and a Boolean for onGeotagToggle.
 */
package com.solnetia.camera.ui.settings;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import androidx.activity.result.ActivityResultLauncher;

public final class SettingsPairDispatch implements Function1 {
    public final int selector; public final Object context; public final Object isPureCode;

    /**
     * The selector sits between the two objects in this argument list.
     */
    public SettingsPairDispatch(final Object context, final int selector, final Object isPureCode) {
        this.selector = selector;
        this.context = context;
        this.isPureCode = isPureCode;
    }

    @Override
    public final Object invoke(final Object boolVal) {
        switch (this.selector) {
            case 0: { final float newAmount = (float)boolVal; return SettingsScreenKt$FilterEditor$3.onSliderChanged((Function1)context, (MutableState)isPureCode, newAmount); }
            default: { final boolean enabled = (boolean)boolVal; return SettingsScreenKt$PhotoPage$4.onGeotagToggle((Context)context, (ActivityResultLauncher)isPureCode, enabled); }
        }
    }
}

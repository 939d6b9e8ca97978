/*
 * Maps a single argument to one of thirty label, description or change calls for the controls and
 * exposure pages, chosen by the case index. Unlike the setter mappers, the instance holds no value
 * of its own. The argument passed to invoke is the only input, cast per index to Boolean, Float,
 * Integer, Long or one of the settings enums. Label cases return what the formatting call returns,
 * and the on and update cases return what the change call returns.
 */
package com.solnetia.camera.ui.settings;

import com.solnetia.camera.data.DoubleTap;
import com.solnetia.camera.data.Haptics;
import com.solnetia.camera.data.LaunchMode;
import com.solnetia.camera.data.OrientationLock;
import com.solnetia.camera.data.SwipeVertical;
import com.solnetia.camera.data.WbMode;
import kotlin.jvm.functions.Function1;

public final class ControlValueMapper implements Function1 {

    public final int caseIndex;

    public ControlValueMapper(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * A null argument passes the casts and is handed on as null. An argument of the wrong boxed
     * type throws ClassCastException, so index 21 needs a Long, not an Integer.
     */
    @Override 
    public final Object invoke(Object arg1) {
        switch (this.caseIndex) {
            case 0: return SettingsScreenKt$ControlsPage$1.onTapToShootChanged((Boolean) arg1);
            case 1: return SettingsScreenKt$ControlsPage$2.onSoundShutterChanged((Boolean) arg1);
            // Indexes 2 and 3 both read a Float, the first for the threshold label text and the
            // second for the change. Likewise, 27 and 28 pair the Kelvin label with its update.
            case 2: return SettingsScreenKt$ControlsPage$2.soundThresholdPercentLabel((Float) arg1);
            case 3: return SettingsScreenKt$ControlsPage$2.onSoundThresholdChanged((Float) arg1);
            case 4: return SettingsScreenKt$ControlsPage$3.orientationLabel((OrientationLock) arg1);
            case 5: return SettingsScreenKt$ControlsPage$3.orientationDescription((OrientationLock) arg1);
            case 6: return SettingsScreenKt$ControlsPage$3.onOrientationChanged((OrientationLock) arg1);
            case 7: return SettingsScreenKt$ControlsPage$4.onSwipeFiltersChanged((Boolean) arg1);
            case 8: return SettingsScreenKt$ControlsPage$4.swipeVerticalLabel((SwipeVertical) arg1);
            case 9: return SettingsScreenKt$ControlsPage$4.onSwipeVerticalChanged((SwipeVertical) arg1);
            case 10: return SettingsScreenKt$ControlsPage$4.doubleTapLabel((DoubleTap) arg1);
            case 11: return SettingsScreenKt$ControlsPage$4.onDoubleTapChanged((DoubleTap) arg1);
            case 12: return SettingsScreenKt$ControlsPage$5.hapticsLabel((Haptics) arg1);
            case 13: return SettingsScreenKt$ControlsPage$5.onHapticsChanged((Haptics) arg1);
            case 14: return SettingsScreenKt$ControlsPage$5.onShutterSoundChanged((Boolean) arg1);
            case 15: return SettingsScreenKt$ControlsPage$6.launchModeLabel((LaunchMode) arg1);
            case 16: return SettingsScreenKt$ControlsPage$6.onLaunchModeChange((LaunchMode) arg1);
            case 17: return SettingsScreenKt$ControlsPage$6.onPreserveFilterChange((Boolean) arg1);
            case 18: return SettingsScreenKt$ControlsPage$6.onPreserveExposureChange((Boolean) arg1);
            // ISO values arrive boxed as Integer, while shutter values at indexes 21 and 22 arrive
            // as Long.
            case 19: return SettingsScreenKt$ExposurePage$1.isoLabel((Integer) arg1);
            case 20: return SettingsScreenKt$ExposurePage$1.onIsoChange((Integer) arg1);
            case 21: return SettingsScreenKt$ExposurePage$2.shutterLabel((Long) arg1);
            case 22: return SettingsScreenKt$ExposurePage$2.onShutterChange((Long) arg1);
            case 23: return SettingsScreenKt$ExposurePage$3.onEvChange((Float) arg1);
            case 24: return SettingsScreenKt$ExposurePage$3.onPreserveExposureChange((Boolean) arg1);
            case 25: return SettingsScreenKt$ExposurePage$4.wbModeLabel((WbMode) arg1);
            case 26: return SettingsScreenKt$ExposurePage$4.updateWbMode((WbMode) arg1);
            case 27: return SettingsScreenKt$ExposurePage$4.kelvinLabel((Float) arg1);
            case 28: return SettingsScreenKt$ExposurePage$4.updateKelvin((Float) arg1);
            // Any index outside 0 to 28, such as 29, formats the Float with formatSignedValue.
            default: return SettingsScreenKt$ExposurePage$4.formatSignedValue((Float) arg1);
        }
    }
}

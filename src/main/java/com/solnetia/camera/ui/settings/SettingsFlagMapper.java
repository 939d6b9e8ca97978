/*
 * Routes a single captured boolean into one of thirty setter calls across several settings types.
 * A caller builds an instance with a case index and a flag, then passes the current settings
 * object to invoke. invoke casts that object to the type the chosen case expects and returns the
 * result of the matching with-call. Both fields are final, so an instance always applies the same
 * flag through the same call. The case index decides both the target call and the argument type it
 * requires.
 */
package com.solnetia.camera.ui.settings;

import com.solnetia.camera.data.ControlSettings;
import com.solnetia.camera.data.LookSettings;
import com.solnetia.camera.data.LumenSettings;
import com.solnetia.camera.data.PhotoSettings;
import com.solnetia.camera.data.ProValues;
import com.solnetia.camera.data.VideoSettings;
import com.solnetia.camera.data.ViewSettings;
import kotlin.jvm.functions.Function1;

/**
 * Implements Function1 through the one-argument invoke. Indexes 0 to 4 take ViewSettings, 5 to 11
 * ControlSettings, 12 ProValues, 13, 14 and 16 to 22 PhotoSettings, 15 LookSettings, 23 and 24
 * LumenSettings, and 25 upward VideoSettings.
 */
public final class SettingsFlagMapper implements Function1 {

    public final int caseIndex;
    public final boolean enabled;

    public SettingsFlagMapper(int caseIndex, boolean enabled) {
        this.caseIndex = caseIndex;
        this.enabled = enabled;
    }

    @Override 
    public final Object invoke(Object copy) {
        boolean flag = this.enabled;
        // Any index above 28, and any negative index, falls to the default branch, which calls
        // VideoPage$5.withGeotag. For example, caseIndex 40 behaves exactly like 29.
        switch (this.caseIndex) {
            // The cast throws ClassCastException when the argument is not the type this index
            // expects, so the caller must pair each index with the matching settings object.
            case 0: return SettingsScreenKt$Appearance$2.withTintedControls(flag, (ViewSettings) copy);
            case 1: return SettingsScreenKt$Appearance$6.withUpperModes(flag, (ViewSettings) copy);
            case 2: return SettingsScreenKt$Appearance$6.withAccentRecord(flag, (ViewSettings) copy);
            case 3: return SettingsScreenKt$Appearance$6.withLeftHanded(flag, (ViewSettings) copy);
            case 4: return SettingsScreenKt$Appearance$6.withRoundThumb(flag, (ViewSettings) copy);
            case 5: return SettingsScreenKt$ControlsPage$1.withTapToShoot(flag, (ControlSettings) copy);
            case 6: return SettingsScreenKt$ControlsPage$2.withSoundShutter(flag, (ControlSettings) copy);
            case 7: return SettingsScreenKt$ControlsPage$4.withSwipeFilters(flag, (ControlSettings) copy);
            case 8: return SettingsScreenKt$ControlsPage$5.withShutterSound(flag, (ControlSettings) copy);
            case 9: return SettingsScreenKt$ControlsPage$6.withPreserveExposure(flag, (ControlSettings) copy);
            case 10: return SettingsScreenKt$ControlsPage$6.withPreserveFilter(flag, (ControlSettings) copy);
            // Index 11 reaches withPreserveExposure through ExposurePage$3, while index 9 reaches
            // a method of the same name through ControlsPage$6. Both take ControlSettings.
            case 11: return SettingsScreenKt$ExposurePage$3.withPreserveExposure(flag, (ControlSettings) copy);
            case 12: return SettingsScreenKt$ExposurePage$5.withOis(flag, (ProValues) copy);
            case 13: return SettingsScreenKt$ExposurePage$5.withLensCorrection(flag, (PhotoSettings) copy);
            case 14: return SettingsScreenKt$ExposurePage$5.withFacePriority(flag, (PhotoSettings) copy);
            case 15: return SettingsScreenKt$LooksPage$1.withApplyToVideo(flag, (LookSettings) copy);
            case 16: return SettingsScreenKt$ModesPage$2.withPreferAppNight(flag, (PhotoSettings) copy);
            case 17: return SettingsScreenKt$ModesPage$4.withMacroZoom(flag, (PhotoSettings) copy);
            case 18: return SettingsScreenKt$PhotoPage$2.withLog(flag, (PhotoSettings) copy);
            case 19: return SettingsScreenKt$PhotoPage$3.withMirrorFront(flag, (PhotoSettings) copy);
            case 20: return SettingsScreenKt$PhotoPage$4.withGeotag(flag, (PhotoSettings) copy);
            case 21: return SettingsScreenKt$PhotoPage$5.withWatermark(flag, (PhotoSettings) copy);
            case 22: return SettingsScreenKt$PhotoPage$6.withSaveOriginalToo(flag, (PhotoSettings) copy);
            case 23: return SettingsScreenKt$SeaGlassSection$1.withGlass(flag, (LumenSettings) copy);
            case 24: return SettingsScreenKt$SeaGlassSection$1$2.withGlassTint(flag, (LumenSettings) copy);
            case 25: return SettingsScreenKt$VideoPage$2.withFlatProfile(flag, (VideoSettings) copy);
            case 26: return SettingsScreenKt$VideoPage$2.withViewAssist(flag, (VideoSettings) copy);
            case 27: return SettingsScreenKt$VideoPage$3.withHorizonLock(flag, (VideoSettings) copy);
            case 28: return SettingsScreenKt$VideoPage$4.withAudio(flag, (VideoSettings) copy);
            default: return SettingsScreenKt$VideoPage$5.withGeotag(flag, (VideoSettings) copy);
        }
    }
}

/*
 * Dispatches one argument, with no captured state, to a label, formatting or update call on the
 * exposure, filter editor, info, looks, modes or photo pages. Each index fixes the argument type
 * through its cast: Float, Boolean, Integer, Proc, Antibanding, PhotoFormat, VideoRes,
 * ControlSettings or Map.Entry. An index paired with the wrong value throws ClassCastException in
 * invoke.
 */
package com.solnetia.camera.ui.settings;

import com.solnetia.camera.data.Antibanding;
import com.solnetia.camera.data.ControlSettings;
import com.solnetia.camera.data.PhotoFormat;
import com.solnetia.camera.data.Proc;
import com.solnetia.camera.data.VideoRes;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class ValueOptionMapper implements Function1 {

    public final int caseIndex;

    public ValueOptionMapper(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override 
    public final Object invoke(Object value) {
        switch (this.caseIndex) {
            case 0: return SettingsScreenKt$ExposurePage$4.updateTint((Float) value);
            case 1: return SettingsScreenKt$ExposurePage$5.updateAntibanding((Antibanding) value);
            // The Proc indexes do not alternate in a fixed pattern. Index 2 labels noise reduction
            // and 5 updates it, while 3 updates sharpening and 4 labels it.
            case 2: return SettingsScreenKt$ExposurePage$5.noiseReductionLabel((Proc) value);
            case 3: return SettingsScreenKt$ExposurePage$5.updateSharpening((Proc) value);
            case 4: return SettingsScreenKt$ExposurePage$5.sharpeningLabel((Proc) value);
            case 5: return SettingsScreenKt$ExposurePage$5.updateNoiseReduction((Proc) value);
            case 6: return SettingsScreenKt$ExposurePage$5.updateOis((Boolean) value);
            case 7: return SettingsScreenKt$ExposurePage$5.updateLensCorrection((Boolean) value);
            case 8: return SettingsScreenKt$ExposurePage$5.updateFacePriority((Boolean) value);
            case 9: return SettingsScreenKt$ExposurePage$5.antibandingLabel((Antibanding) value);
            case 10: return SettingsScreenKt$ExposurePage$5.antibandingDescription((Antibanding) value);
            case 11: return SettingsScreenKt$FilterEditor$3.formatValue((Float) value);
            case 12: return SettingsScreenKt$InfoPage$2.formatLabel((PhotoFormat) value);
            // The entry is cast to the raw Map.Entry type, so its key and value types are not
            // checked here.
            case 13: return SettingsScreenKt$InfoPage$2.hdrResLabel((Map.Entry) value);
            // Indexes 14 and 16 both take an Integer but pass it to different calls, intText and
            // extensionName.
            case 14: return SettingsScreenKt$InfoPage$2.intText((Integer) value);
            case 15: return SettingsScreenKt$InfoPage$2.shortResLabel((VideoRes) value);
            case 16: return SettingsScreenKt$InfoPage$2.extensionName((Integer) value);
            case 17: return SettingsScreenKt$LooksPage$1.percentLabel((Float) value);
            case 18: return SettingsScreenKt$LooksPage$1.setStrength((Float) value);
            case 19: return SettingsScreenKt$LooksPage$1.setApplyToVideo((Boolean) value);
            // Unlike its neighbours, index 20 takes a whole ControlSettings rather than a single
            // field value.
            case 20: return SettingsScreenKt$ModesPage$1.withDefaultPinnedModes((ControlSettings) value);
            case 21: return SettingsScreenKt$ModesPage$2.formatNightFrames((Float) value);
            case 22: return SettingsScreenKt$ModesPage$2.setNightFrames((Float) value);
            case 23: return SettingsScreenKt$ModesPage$2.setPreferAppNight((Boolean) value);
            case 24: return SettingsScreenKt$ModesPage$2.formatAstroFrames((Float) value);
            case 25: return SettingsScreenKt$ModesPage$2.setAstroFrames((Float) value);
            case 26: return SettingsScreenKt$ModesPage$3.formatLongFrames((Float) value);
            case 27: return SettingsScreenKt$ModesPage$3.setLongFrames((Float) value);
            case 28: return SettingsScreenKt$ModesPage$4.setMacroZoom((Boolean) value);
            // Every index outside 0 to 28, for example 29, calls megapixelHint with an Integer.
            default: return SettingsScreenKt$PhotoPage$1.megapixelHint((Integer) value);
        }
    }
}

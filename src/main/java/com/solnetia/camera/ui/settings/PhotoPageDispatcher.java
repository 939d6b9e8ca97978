/*
 * Routes a one-argument call from the photo settings page to one of thirty SettingsScreen
 * functions picked by $kind, casting the argument to the type that function takes and returning
 * its result. The kinds supply label, description and change handlers for format, quality, aspect,
 * capture priority, log curve, burst, enhancement, flash, mirroring, timer and watermark, plus a
 * folder handler. $kind is final, so one instance always runs the same body.
 */
package com.solnetia.camera.ui.settings;

import com.solnetia.camera.data.Aspect;
import com.solnetia.camera.data.CapturePriority;
import com.solnetia.camera.data.Enhance;
import com.solnetia.camera.data.Flash;
import com.solnetia.camera.data.LogCurve;
import com.solnetia.camera.data.PhotoFormat;
import com.solnetia.camera.data.WatermarkPos;
import kotlin.jvm.functions.Function1;

// One-argument lambdas of the photo settings page, selected by $kind.
public final class PhotoPageDispatcher implements Function1 {
    public final int $kind;

    /**
     * $kind values 0 through 28 each pick a case; any other value, including a negative one, goes
     * to the folder handler.
     */
    public PhotoPageDispatcher(int n) {
        this.$kind = n;
    }

    @Override
    public final Object invoke(Object object) {
        // Each case stores its result here and breaks, so the single return below hands back
        // whatever the chosen function produced.
        Object result;
        switch (this.$kind) {
            case 0: {
                result = SettingsScreenKt$PhotoPage$1.onMegapixelsChange((Integer)object);
                break;
            }
            // Kinds 1 to 3 pair a label, a description and a selection handler for PhotoFormat;
            // the same trio repeats for capture priority (7 to 9), log curve (12 to 14) and
            // enhancement (16 to 18).
            case 1: {
                result = SettingsScreenKt$PhotoPage$1.formatLabel((PhotoFormat)object);
                break;
            }
            case 2: {
                result = SettingsScreenKt$PhotoPage$1.formatDescription((PhotoFormat)object);
                break;
            }
            case 3: {
                result = SettingsScreenKt$PhotoPage$1.onFormatSelected((PhotoFormat)object);
                break;
            }
            // Kinds 4 and 5 both take a Float: 4 passes it to formatPercent and 5 to
            // onQualityChange.
            case 4: {
                result = SettingsScreenKt$PhotoPage$1.formatPercent((Float)object);
                break;
            }
            case 5: {
                result = SettingsScreenKt$PhotoPage$1.onQualityChange((Float)object);
                break;
            }
            // Aspect's label is at 6 but its selection handler is at 10, so the numbering does not
            // group each setting together.
            case 6: {
                result = SettingsScreenKt$PhotoPage$1.aspectLabel((Aspect)object);
                break;
            }
            case 7: {
                result = SettingsScreenKt$PhotoPage$1.priorityLabel((CapturePriority)object);
                break;
            }
            case 8: {
                result = SettingsScreenKt$PhotoPage$1.priorityDescription((CapturePriority)object);
                break;
            }
            case 9: {
                result = SettingsScreenKt$PhotoPage$1.onPrioritySelected((CapturePriority)object);
                break;
            }
            case 10: {
                result = SettingsScreenKt$PhotoPage$1.onAspectSelected((Aspect)object);
                break;
            }
            // Kinds 11 to 14 go to SettingsScreenKt$PhotoPage$2, starting with a Boolean toggle
            // ahead of the log curve trio.
            case 11: {
                result = SettingsScreenKt$PhotoPage$2.onLogToggle((Boolean)object);
                break;
            }
            case 12: {
                result = SettingsScreenKt$PhotoPage$2.logCurveLabel((LogCurve)object);
                break;
            }
            case 13: {
                result = SettingsScreenKt$PhotoPage$2.logCurveDescription((LogCurve)object);
                break;
            }
            case 14: {
                result = SettingsScreenKt$PhotoPage$2.onLogCurveSelected((LogCurve)object);
                break;
            }
            // Kinds 15 to 24 go to SettingsScreenKt$PhotoPage$3; burst's change handler is 15 and
            // its label is 24, and both take a Float.
            case 15: {
                result = SettingsScreenKt$PhotoPage$3.onBurstChange((Float)object);
                break;
            }
            case 16: {
                result = SettingsScreenKt$PhotoPage$3.enhanceLabel((Enhance)object);
                break;
            }
            case 17: {
                result = SettingsScreenKt$PhotoPage$3.enhanceDescription((Enhance)object);
                break;
            }
            case 18: {
                result = SettingsScreenKt$PhotoPage$3.onEnhanceChange((Enhance)object);
                break;
            }
            case 19: {
                result = SettingsScreenKt$PhotoPage$3.flashLabel((Flash)object);
                break;
            }
            case 20: {
                result = SettingsScreenKt$PhotoPage$3.onFlashChange((Flash)object);
                break;
            }
            case 21: {
                result = SettingsScreenKt$PhotoPage$3.onMirrorChange((Boolean)object);
                break;
            }
            // Timer label and timer change both take an Integer argument.
            case 22: {
                result = SettingsScreenKt$PhotoPage$3.timerLabel((Integer)object);
                break;
            }
            case 23: {
                result = SettingsScreenKt$PhotoPage$3.onTimerChange((Integer)object);
                break;
            }
            case 24: {
                result = SettingsScreenKt$PhotoPage$3.burstLabel((Float)object);
                break;
            }
            // Kinds 25 to 28 cover the watermark in SettingsScreenKt$PhotoPage$5: a Boolean
            // toggle, a String text change, then a label and a change handler for WatermarkPos.
            case 25: {
                result = SettingsScreenKt$PhotoPage$5.onWatermarkToggle((Boolean)object);
                break;
            }
            case 26: {
                result = SettingsScreenKt$PhotoPage$5.onWatermarkTextChange((String)object);
                break;
            }
            case 27: {
                result = SettingsScreenKt$PhotoPage$5.watermarkPosLabel((WatermarkPos)object);
                break;
            }
            case 28: {
                result = SettingsScreenKt$PhotoPage$5.onWatermarkPosChange((WatermarkPos)object);
                break;
            }
            // Catch-all for every unlisted kind, which treats the argument as a String for
            // onFolderChanged.
            default: {
                result = SettingsScreenKt$PhotoPage$6.onFolderChanged((String)object);
            }
        }
        return result;
    }
}

/*
 * Routes a one-argument call to one of thirty SettingsScreen functions chosen by $kind, casting
 * the argument and returning the chosen function's result. Kind 0 goes to
 * SettingsScreenKt$PhotoPage$6, and kinds 1 and 2 go to the SeaGlassSection classes. The rest
 * cover bitrate, resolution, frame rate, HDR, flat and log profiles, stabilization, horizon lock,
 * audio and photo-while-recording. $kind is final, so one instance always runs the same body.
 */
package com.solnetia.camera.ui.settings;

import com.solnetia.camera.data.AudioSrc;
import com.solnetia.camera.data.Bitrate;
import com.solnetia.camera.data.LogCurve;
import com.solnetia.camera.data.Stabilization;
import com.solnetia.camera.data.VideoHdr;
import com.solnetia.camera.data.VideoRes;
import kotlin.jvm.functions.Function1;

// One-argument lambdas of the video and related settings pages, selected by $kind.
public final class VideoPageDispatcher implements Function1 {
    public final int $kind;

    public VideoPageDispatcher(int n) {
        this.$kind = n;
    }

    @Override
    public final Object invoke(Object object) {
        // Each case assigns here and breaks, so the single return below yields the chosen
        // function's result.
        Object result;
        // Kinds 0 to 28 each have a case; any other value falls to default.
        switch (this.$kind) {
            // Kinds 0 to 2 all take a Boolean but reach three different classes.
            case 0: {
                result = SettingsScreenKt$PhotoPage$6.onSaveOriginalChanged((Boolean)object);
                break;
            }
            case 1: {
                result = SettingsScreenKt$SeaGlassSection$1.updateGlass((Boolean)object);
                break;
            }
            case 2: {
                result = SettingsScreenKt$SeaGlassSection$1$2.updateGlassTint((Boolean)object);
                break;
            }
            // Kinds 3 to 5 form a label, description and setter trio for Bitrate; HDR (10 to 12),
            // log curve (14 to 16), stabilization (18 to 20), horizon range (22 to 24) and audio
            // source (26 to 28) follow the same shape.
            case 3: {
                result = SettingsScreenKt$VideoPage$1.bitrateLabel((Bitrate)object);
                break;
            }
            case 4: {
                result = SettingsScreenKt$VideoPage$1.bitrateDescription((Bitrate)object);
                break;
            }
            case 5: {
                result = SettingsScreenKt$VideoPage$1.setBitrate((Bitrate)object);
                break;
            }
            // Resolution and frame rate each have only a label and a setter, with no description
            // call.
            case 6: {
                result = SettingsScreenKt$VideoPage$1.resolutionLabel((VideoRes)object);
                break;
            }
            case 7: {
                result = SettingsScreenKt$VideoPage$1.setResolution((VideoRes)object);
                break;
            }
            case 8: {
                result = SettingsScreenKt$VideoPage$1.fpsLabel((Integer)object);
                break;
            }
            case 9: {
                result = SettingsScreenKt$VideoPage$1.setFps((Integer)object);
                break;
            }
            case 10: {
                result = SettingsScreenKt$VideoPage$1.hdrLabel((VideoHdr)object);
                break;
            }
            case 11: {
                result = SettingsScreenKt$VideoPage$1.hdrDescription((VideoHdr)object);
                break;
            }
            case 12: {
                result = SettingsScreenKt$VideoPage$1.setHdr((VideoHdr)object);
                break;
            }
            // Kinds 13 and 17 are Boolean switches in SettingsScreenKt$VideoPage$2, on either side
            // of the log curve trio.
            case 13: {
                result = SettingsScreenKt$VideoPage$2.setFlatProfile((Boolean)object);
                break;
            }
            case 14: {
                result = SettingsScreenKt$VideoPage$2.curveLabel((LogCurve)object);
                break;
            }
            case 15: {
                result = SettingsScreenKt$VideoPage$2.curveDescription((LogCurve)object);
                break;
            }
            case 16: {
                result = SettingsScreenKt$VideoPage$2.setLogCurve((LogCurve)object);
                break;
            }
            case 17: {
                result = SettingsScreenKt$VideoPage$2.setViewAssist((Boolean)object);
                break;
            }
            case 18: {
                result = SettingsScreenKt$VideoPage$3.stabilizationLabel((Stabilization)object);
                break;
            }
            case 19: {
                result = SettingsScreenKt$VideoPage$3.stabilizationDescription((Stabilization)object);
                break;
            }
            case 20: {
                result = SettingsScreenKt$VideoPage$3.onStabilizationSelected((Stabilization)object);
                break;
            }
            // Horizon lock's Boolean toggle at 21 comes before its range trio, and kinds 22 to 24
            // cast to Integer rather than to an enum.
            case 21: {
                result = SettingsScreenKt$VideoPage$3.onHorizonLockChanged((Boolean)object);
                break;
            }
            case 22: {
                result = SettingsScreenKt$VideoPage$3.horizonRangeLabel((Integer)object);
                break;
            }
            case 23: {
                result = SettingsScreenKt$VideoPage$3.horizonRangeDescription((Integer)object);
                break;
            }
            case 24: {
                result = SettingsScreenKt$VideoPage$3.onHorizonRangeSelected((Integer)object);
                break;
            }
            // Kind 25 is a Boolean audio switch, and the audio source trio after it casts to
            // AudioSrc.
            case 25: {
                result = SettingsScreenKt$VideoPage$4.onAudioToggled((Boolean)object);
                break;
            }
            case 26: {
                result = SettingsScreenKt$VideoPage$4.audioSourceLabel((AudioSrc)object);
                break;
            }
            case 27: {
                result = SettingsScreenKt$VideoPage$4.audioSourceDescription((AudioSrc)object);
                break;
            }
            case 28: {
                result = SettingsScreenKt$VideoPage$4.onAudioSourceSelected((AudioSrc)object);
                break;
            }
            // Every unlisted kind, including a negative one, ends here and treats the argument as
            // a Boolean.
            default: {
                result = SettingsScreenKt$VideoPage$5.onPhotoWhileRecordingChanged((Boolean)object);
            }
        }
        return result;
    }
}

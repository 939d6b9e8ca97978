/*
 * Pairs a value captured at construction with a settings object received by invoke and passes both
 * to the helper chosen by id, returning that helper's result. The captured value is an option such
 * as a ThemeMode or Flash. The argument's type depends on the id: ids 0 to 2 take a ThemeConfig,
 * ids 3 to 7 a ViewSettings, ids 10 to 16 a ControlSettings, ids 18 to 24 a PhotoSettings and ids
 * 26 to 29 a VideoSettings. The few remaining ids take other types, noted at their cases.
 */
package com.solnetia.camera.ui.settings;

import com.solnetia.camera.data.Antibanding;
import com.solnetia.camera.data.Aspect;
import com.solnetia.camera.data.AudioSrc;
import com.solnetia.camera.data.Bitrate;
import com.solnetia.camera.data.CameraSkin;
import com.solnetia.camera.data.CapturePriority;
import com.solnetia.camera.data.ControlSettings;
import com.solnetia.camera.data.DoubleTap;
import com.solnetia.camera.data.Enhance;
import com.solnetia.camera.data.Flash;
import com.solnetia.camera.data.FontChoice;
import com.solnetia.camera.data.Haptics;
import com.solnetia.camera.data.HoldShutter;
import com.solnetia.camera.data.LaunchMode;
import com.solnetia.camera.data.LumenSettings;
import com.solnetia.camera.data.ModeStyle;
import com.solnetia.camera.data.OrientationLock;
import com.solnetia.camera.data.PhotoFormat;
import com.solnetia.camera.data.PhotoSettings;
import com.solnetia.camera.data.ProValues;
import com.solnetia.camera.data.ShutterAnim;
import com.solnetia.camera.data.ShutterStyle;
import com.solnetia.camera.data.Stabilization;
import com.solnetia.camera.data.SwipeVertical;
import com.solnetia.camera.data.VideoHdr;
import com.solnetia.camera.data.VideoSettings;
import com.solnetia.camera.data.ViewSettings;
import com.solnetia.camera.data.VolumeAction;
import com.solnetia.camera.data.WatermarkPos;
import com.solnetia.camera.data.WbMode;
import com.solnetia.camera.data.ZoomChips;
import com.solnetia.camera.ui.glass.GlassStrength;
import com.solnetia.camera.ui.theme.Brand;
import com.solnetia.camera.ui.theme.ColorPreset;
import com.solnetia.camera.ui.theme.PaletteStyle;
import com.solnetia.camera.ui.theme.ThemeConfig;
import com.solnetia.camera.ui.theme.ThemeMode;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

public final class AppearanceValueLambda implements Function1 {
    // Selects which body invoke() runs.
    public final int id;
    /**
     * Held as Object and cast per id, so its runtime type must match the chosen id; a mismatch
     * surfaces only when invoke runs, not at construction.
     */
    public final Object value;

    public AppearanceValueLambda(int id, Object value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        Object captured = this.value;
        // Each branch casts captured before obj, so when both are the wrong type the captured
        // value's cast is the one that fails.
        switch (id) {
            case 0:
                ThemeMode mode = (ThemeMode) captured;
                // For example, id 0 built with a ThemeMode m and invoked with a ThemeConfig c
                // calls withMode(m, c).
                return SettingsScreenKt$Appearance$1$1.withMode(mode, (ThemeConfig) obj);
            case 1:
                ColorPreset preset = (ColorPreset) captured;
                return SettingsScreenKt$Appearance$2$1.withPreset(preset, (ThemeConfig) obj);
            case 2:
                PaletteStyle style = (PaletteStyle) captured;
                return SettingsScreenKt$Appearance$3.withPaletteStyle(style, (ThemeConfig) obj);
            case 3:
                CameraSkin skin = (CameraSkin) captured;
                return SettingsScreenKt$Appearance$4.withSkin(skin, (ViewSettings) obj);
            case 4:
                ShutterAnim anim = (ShutterAnim) captured;
                return SettingsScreenKt$Appearance$5.withShutterAnim(anim, (ViewSettings) obj);
            case 5:
                ShutterStyle shutterStyle = (ShutterStyle) captured;
                return SettingsScreenKt$Appearance$5.withShutterStyle(shutterStyle, (ViewSettings) obj);
            case 6:
                ModeStyle modeStyle = (ModeStyle) captured;
                return SettingsScreenKt$Appearance$6.withModeStyle(modeStyle, (ViewSettings) obj);
            case 7:
                ZoomChips chips = (ZoomChips) captured;
                return SettingsScreenKt$Appearance$6.withZoomChips(chips, (ViewSettings) obj);
            // Ids 8 and 25 are the only ones that take a LumenSettings rather than a narrower
            // settings record.
            case 8:
                FontChoice font = (FontChoice) captured;
                return SettingsScreenKt$Appearance$7$1.withFont(font, (LumenSettings) obj);
            // Id 9 differs from the rest: obj is an DrawScope rather than a settings record, and it goes
            // with a captured Brand to drawBrandGradient.
            case 9:
                Brand brand = (Brand) captured;
                return SettingsScreenKt$CameraPreviewCard$1.drawBrandGradient(brand, (DrawScope) obj);
            case 10:
                HoldShutter hold = (HoldShutter) captured;
                return SettingsScreenKt$ControlsPage$1.withHoldShutter(hold, (ControlSettings) obj);
            case 11:
                VolumeAction action = (VolumeAction) captured;
                return SettingsScreenKt$ControlsPage$1.withVolumeAction(action, (ControlSettings) obj);
            case 12:
                OrientationLock orientation = (OrientationLock) captured;
                return SettingsScreenKt$ControlsPage$3.withOrientation(orientation, (ControlSettings) obj);
            case 13:
                DoubleTap doubleTap = (DoubleTap) captured;
                return SettingsScreenKt$ControlsPage$4.withDoubleTap(doubleTap, (ControlSettings) obj);
            case 14:
                SwipeVertical swipe = (SwipeVertical) captured;
                return SettingsScreenKt$ControlsPage$4.withSwipeVertical(swipe, (ControlSettings) obj);
            case 15:
                Haptics haptics = (Haptics) captured;
                return SettingsScreenKt$ControlsPage$5.withHaptics(haptics, (ControlSettings) obj);
            case 16:
                LaunchMode launchMode = (LaunchMode) captured;
                return SettingsScreenKt$ControlsPage$6.withLaunchMode(launchMode, (ControlSettings) obj);
            // Id 17 alone takes a ProValues argument.
            case 17:
                WbMode wbMode = (WbMode) captured;
                return SettingsScreenKt$ExposurePage$4.withWbMode(wbMode, (ProValues) obj);
            // Its handler sits under SettingsScreenKt$ExposurePage$5, yet it takes a
            // PhotoSettings, as do ids 19 to 24.
            case 18:
                Antibanding antibanding = (Antibanding) captured;
                return SettingsScreenKt$ExposurePage$5.withAntibanding(antibanding, (PhotoSettings) obj);
            case 19:
                Aspect aspect = (Aspect) captured;
                return SettingsScreenKt$PhotoPage$1.withAspect(aspect, (PhotoSettings) obj);
            case 20:
                CapturePriority priority = (CapturePriority) captured;
                return SettingsScreenKt$PhotoPage$1.withPriority(priority, (PhotoSettings) obj);
            case 21:
                PhotoFormat format = (PhotoFormat) captured;
                return SettingsScreenKt$PhotoPage$1.withFormat(format, (PhotoSettings) obj);
            case 22:
                Enhance enhance = (Enhance) captured;
                return SettingsScreenKt$PhotoPage$3.withEnhance(enhance, (PhotoSettings) obj);
            // For example, id 23 built with a Flash f and invoked with a PhotoSettings p calls
            // withFlash(f, p).
            case 23:
                Flash flash = (Flash) captured;
                return SettingsScreenKt$PhotoPage$3.withFlash(flash, (PhotoSettings) obj);
            case 24:
                WatermarkPos watermarkPos = (WatermarkPos) captured;
                return SettingsScreenKt$PhotoPage$5.withWatermarkPos(watermarkPos, (PhotoSettings) obj);
            case 25:
                GlassStrength strength = (GlassStrength) captured;
                return SettingsScreenKt$SeaGlassSection$1$2$1$1.withGlassStrength(strength, (LumenSettings) obj);
            case 26:
                VideoHdr hdr = (VideoHdr) captured;
                return SettingsScreenKt$VideoPage$1.withHdr(hdr, (VideoSettings) obj);
            case 27:
                Bitrate bitrate = (Bitrate) captured;
                return SettingsScreenKt$VideoPage$1.withBitrate(bitrate, (VideoSettings) obj);
            case 28:
                Stabilization stabilization = (Stabilization) captured;
                return SettingsScreenKt$VideoPage$3.withStabilization(stabilization, (VideoSettings) obj);
            // Id 29 and any id outside 0 to 28 land here, needing a captured AudioSrc and a
            // VideoSettings argument.
            default:
                AudioSrc audioSource = (AudioSrc) captured;
                return SettingsScreenKt$VideoPage$4.withAudioSource(audioSource, (VideoSettings) obj);
        }
    }
}

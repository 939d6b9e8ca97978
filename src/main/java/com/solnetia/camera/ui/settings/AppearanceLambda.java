/*
 * Serves as a single-argument callback for the appearance and controls settings, with the
 * constructor's id choosing among thirty handlers. Most ids come in pairs over one option type,
 * one going to a label helper and one to a select or change helper; ids 12 and 13 do this for
 * ShutterStyle. Other ids forward a Boolean, Integer or Float straight to a handler. invoke
 * returns whatever the chosen handler returns, with no further processing.
 */
package com.solnetia.camera.ui.settings;

import com.solnetia.camera.data.CameraSkin;
import com.solnetia.camera.data.HoldShutter;
import com.solnetia.camera.data.ModeStyle;
import com.solnetia.camera.data.ShutterAnim;
import com.solnetia.camera.data.ShutterStyle;
import com.solnetia.camera.data.VolumeAction;
import com.solnetia.camera.data.ZoomChips;
import com.solnetia.camera.ui.theme.PaletteStyle;
import com.solnetia.camera.ui.theme.ThemeConfig;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

public final class AppearanceLambda implements Function1 {
    // Selects which body invoke() runs.
    public final int id;

    public AppearanceLambda(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            // Id 0 is the only case that takes an DrawScope, and nothing else is captured, so
            // drawGlowBackground sees only that argument.
            case 0:
                return ComposableSingletons$SettingsScreenKt$29.drawGlowBackground((DrawScope) obj);
            case 1:
                Boolean b = (Boolean) obj;
                return SettingsScreenKt$Appearance$2.selectTintedControls(b);
            // Ids 2 and 3 take the same ThemeConfig and differ only in the handler,
            // withClassicSource or withSystemSource. Swapping the two ids swaps which handler the
            // config goes through.
            case 2:
                ThemeConfig config = (ThemeConfig) obj;
                return SettingsScreenKt$Appearance$2$1.withClassicSource(config);
            case 3:
                ThemeConfig config2 = (ThemeConfig) obj;
                return SettingsScreenKt$Appearance$2$1.withSystemSource(config2);
            // Id 4 expects an Integer; a Long of the same value fails the cast.
            case 4:
                Integer num = (Integer) obj;
                return SettingsScreenKt$Appearance$2$3.selectSeed(num);
            case 5:
                PaletteStyle style = (PaletteStyle) obj;
                return SettingsScreenKt$Appearance$3.paletteStyleLabel(style);
            case 6:
                PaletteStyle style2 = (PaletteStyle) obj;
                return SettingsScreenKt$Appearance$3.selectStyle(style2);
            case 7:
                Float f = (Float) obj;
                return SettingsScreenKt$Appearance$3.onFirstSlider(f);
            case 8:
                Float f2 = (Float) obj;
                return SettingsScreenKt$Appearance$3.onSecondSlider(f2);
            // CameraSkin has three consumers, ids 9 to 11, rather than the usual pair; id 10 goes
            // to skinDescription.
            case 9:
                CameraSkin skin = (CameraSkin) obj;
                return SettingsScreenKt$Appearance$4.skinLabel(skin);
            case 10:
                CameraSkin skin2 = (CameraSkin) obj;
                return SettingsScreenKt$Appearance$4.skinDescription(skin2);
            case 11:
                CameraSkin skin3 = (CameraSkin) obj;
                return SettingsScreenKt$Appearance$4.selectSkin(skin3);
            case 12:
                ShutterStyle style3 = (ShutterStyle) obj;
                return SettingsScreenKt$Appearance$5.shutterStyleLabel(style3);
            case 13:
                ShutterStyle style4 = (ShutterStyle) obj;
                return SettingsScreenKt$Appearance$5.selectShutterStyle(style4);
            // Ids 14 and 15 directly follow the ShutterStyle pair. Renumbering any case changes
            // which handler an existing id reaches.
            case 14:
                ShutterAnim anim = (ShutterAnim) obj;
                return SettingsScreenKt$Appearance$5.shutterAnimLabel(anim);
            case 15:
                ShutterAnim anim2 = (ShutterAnim) obj;
                return SettingsScreenKt$Appearance$5.selectShutterAnim(anim2);
            // Ids 16 to 25 all route to SettingsScreenKt$Appearance$6 but mix Boolean, Float,
            // ZoomChips and ModeStyle arguments. The expected type must be checked case by case.
            case 16:
                Boolean b2 = (Boolean) obj;
                return SettingsScreenKt$Appearance$6.selectLeftHanded(b2);
            case 17:
                Boolean b3 = (Boolean) obj;
                return SettingsScreenKt$Appearance$6.selectRoundThumb(b3);
            case 18:
                Float f3 = (Float) obj;
                return SettingsScreenKt$Appearance$6.onFirstSlider(f3);
            case 19:
                Float f4 = (Float) obj;
                return SettingsScreenKt$Appearance$6.onSecondSlider(f4);
            case 20:
                ZoomChips chips = (ZoomChips) obj;
                return SettingsScreenKt$Appearance$6.zoomChipsLabel(chips);
            case 21:
                ZoomChips chips2 = (ZoomChips) obj;
                return SettingsScreenKt$Appearance$6.selectZoomChips(chips2);
            case 22:
                Boolean b4 = (Boolean) obj;
                return SettingsScreenKt$Appearance$6.selectAccentRecord(b4);
            case 23:
                ModeStyle style5 = (ModeStyle) obj;
                return SettingsScreenKt$Appearance$6.modeStyleLabel(style5);
            case 24:
                ModeStyle style6 = (ModeStyle) obj;
                return SettingsScreenKt$Appearance$6.selectModeStyle(style6);
            case 25:
                Boolean b5 = (Boolean) obj;
                return SettingsScreenKt$Appearance$6.selectUpperModes(b5);
            // Ids 26 to 29 move on to SettingsScreenKt$ControlsPage$1, pairing label and change
            // callbacks for VolumeAction and HoldShutter.
            case 26:
                VolumeAction action = (VolumeAction) obj;
                return SettingsScreenKt$ControlsPage$1.volumeActionLabel(action);
            case 27:
                VolumeAction action2 = (VolumeAction) obj;
                return SettingsScreenKt$ControlsPage$1.onVolumeActionChanged(action2);
            case 28:
                HoldShutter hold = (HoldShutter) obj;
                return SettingsScreenKt$ControlsPage$1.holdShutterLabel(hold);
            // Reached by id 29 and by any id outside 0 to 28, each of which must then pass a
            // HoldShutter.
            default:
                HoldShutter hold2 = (HoldShutter) obj;
                return SettingsScreenKt$ControlsPage$1.onHoldShutterChanged(hold2);
        }
    }
}

/*
 * Dispatches one value to a SettingsScreenKt handler picked by the id given at construction. The
 * handlers are two viewfinder switches, a label for an AnimatedContentTransitionScope option, and summaries or labels built
 * from photo settings, integers, a map or a list.
 */
package com.solnetia.camera.ui.settings;

import com.solnetia.camera.data.PhotoSettings;

import java.util.List;
import java.util.Map;

import androidx.compose.animation.AnimatedContentTransitionScope;

import kotlin.jvm.functions.Function1;

public final class ScreenValueLambda implements Function1 {
    // Selects which body invoke() runs.
    public final int id;

    public ScreenValueLambda(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                Boolean b = (Boolean) obj;
                return SettingsScreenKt$ViewfinderPage$5.onFirstSwitch(b);
            case 1:
                Boolean b2 = (Boolean) obj;
                return SettingsScreenKt$ViewfinderPage$5.onSecondSwitch(b2);
            case 2:
                AnimatedContentTransitionScope option = (AnimatedContentTransitionScope) obj;
                return SettingsScreenKt.labelOf(option);
            case 3:
                PhotoSettings photoSettings = (PhotoSettings) obj;
                return SettingsScreenKt.photoSummary(photoSettings);
            // Ids 4 to 6 cast obj to Integer inline, and each sends the same kind of value to a
            // different label helper.
            case 4:
                return SettingsScreenKt.firstValueLabel((Integer) obj);
            case 5:
                return SettingsScreenKt.secondValueLabel((Integer) obj);
            case 6:
                return SettingsScreenKt.thirdValueLabel((Integer) obj);
            case 7:
                Map map = (Map) obj;
                return SettingsScreenKt.mapSummary(map);
            case 8:
                List list = (List) obj;
                return SettingsScreenKt.listSummary(list);
            // Ids 10 and above, and negative ids, reach listLabel. Id 8 also takes a List, so the
            // same list goes to listSummary or listLabel depending only on the id.
            default:
                List list2 = (List) obj;
                return SettingsScreenKt.listLabel(list2);
        }
    }
}

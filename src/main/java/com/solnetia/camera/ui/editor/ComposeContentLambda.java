/*
 * Stores up to three captured values and a change mask, then forwards them with a composer to one
 * of five functions across the editor, settings and widget code. Each constructor fixes the kind
 * and places its arguments in first, second and third, so that the casts in invoke match what that
 * constructor stored.
 */
package com.solnetia.camera.ui.editor;

import androidx.glance.GlanceModifier;

import androidx.compose.runtime.Composer;

import com.solnetia.camera.data.FilterSpec;
import com.solnetia.camera.ui.settings.SettingsScreenKt;
import com.solnetia.camera.widget.WidgetsKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final int kind;
    public final Object second;
    public final Object third;
    public final Object first;
    public final int changed;

    /**
     * Sets kind 2. The callback goes in first, the FilterSpec in second and the action in third,
     * matching the argument order of recomposeFilterRow.
     */
    public ComposeContentLambda(FilterSpec filterSpec, Function0 action, Function1 callback, int changed) {
        this.kind = 2;
        this.second = filterSpec;
        this.third = action;
        this.first = callback;
        this.changed = changed;
    }

    /**
     * The caller chooses the kind. Kind 1 needs a List in second and a Function1 in third, and any kind
     * above 3 needs a String in second and a GlanceModifier in third.
     */
    public ComposeContentLambda(String str, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = str;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Sets kind 3, with the content in second and the action in third.
     */
    public ComposeContentLambda(String str, Function0 action, Function2 content, int changed) {
        this.kind = 3;
        this.first = str;
        this.third = action;
        this.second = content;
        this.changed = changed;
    }

    /**
     * Sets kind 0, the drawToolChip case, with the icon in second.
     */
    public ComposeContentLambda(n1.e_2 icon, String str, Function0 action, int changed) {
        this.kind = 0;
        this.second = icon;
        this.first = str;
        this.third = action;
        this.changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        switch (this.kind) {
            case 0:
                return EditorScreenKt.drawToolChip((n1.e_2) this.second, (String) this.first, (Function0) this.third, this.changed, composer, flags);
            case 1:
                return SettingsScreenKt.recomposeOptionPicker((String) this.first, (List) this.second, (Function1) this.third, this.changed, composer, flags);
            case 2:
                return SettingsScreenKt.recomposeFilterRow((FilterSpec) this.second, (Function0) this.third, (Function1) this.first, this.changed, composer, flags);
            case 3:
                return SettingsScreenKt.recomposeSettingsRow((String) this.first, (Function0) this.third, (Function2) this.second, this.changed, composer, flags);
            default:
                return WidgetsKt.recomposeWidgetRow((String) this.first, (String) this.second, (GlanceModifier) this.third, this.changed, composer, flags);
        }
    }
}

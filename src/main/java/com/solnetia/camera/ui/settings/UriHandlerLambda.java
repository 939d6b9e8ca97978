/*
 * Takes a Uri and hands it, together with the captured Context and MutableState, to importLut, exportLook
 * or shareLook according to id.
 */
package com.solnetia.camera.ui.settings;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.net.Uri;

import kotlin.jvm.functions.Function1;

public final class UriHandlerLambda implements Function1 {
    // Selects which body invoke() runs.
    public final int id;
    public final Context context;
    public final MutableState state;

    public UriHandlerLambda(Context context, MutableState state, int id) {
        this.id = id;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        Context context = this.context;
        MutableState state = this.state;
        // The cast happens before the switch, so a non-Uri argument fails for every id.
        Uri uri = (Uri) obj;
        switch (id) {
            case 0:
                return SettingsScreenKt.importLut(context, state, uri);
            case 1:
                return SettingsScreenKt.exportLook(context, state, uri);
            // Id 2 and any id other than 0 or 1 go to shareLook.
            default:
                return SettingsScreenKt.shareLook(context, state, uri);
        }
    }
}

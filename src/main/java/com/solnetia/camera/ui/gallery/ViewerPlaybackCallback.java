/*
 * Bundles a MediaPlayer, a context, a Uri and four state holders so that setUpPlayer can run once
 * a J_2 effect scope arrives. The player and the state holders are the same objects held by the
 * code that built this callback, and the callback adds nothing beyond the cast.
 */
package com.solnetia.camera.ui.gallery;

import P0.J_2;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import kotlin.jvm.functions.Function1;

public final class ViewerPlaybackCallback implements Function1 {
    public final MediaPlayer player;
    public final Context context;
    public final Uri uri;
    public final MutableIntState readyState;
    public final MutableState playingState;
    public final MutableState positionState;
    public final MutableState durationState;

    public ViewerPlaybackCallback(MediaPlayer player, Context context, Uri uri, MutableIntState readyState, MutableState playingState, MutableState positionState, MutableState durationState) {
        this.player = player;
        this.context = context;
        this.uri = uri;
        this.readyState = readyState;
        this.playingState = playingState;
        this.positionState = positionState;
        this.durationState = durationState;
    }

    @Override // Function1
    public final Object invoke(Object value) {
        // The argument must be a J_2; any other type throws ClassCastException before setUpPlayer
        // runs.
        J_2 effectScope = (J_2) value;
        return GalleryScreenKt.setUpPlayer(this.player, this.context, this.uri, this.readyState, this.playingState, this.positionState, this.durationState, effectScope);
    }
}

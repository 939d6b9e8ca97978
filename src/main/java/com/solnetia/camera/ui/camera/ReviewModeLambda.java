/*
 * Holds the arguments for one of three CameraScreenKt calls and makes that call when invoke()
 * receives its two arguments. Variants 0 and 1 carry a Mode and LumenSettings and go to
 * showEngineBadge or showEngineBadgeAlt. Variant 2 carries a Uri and a Review and goes to
 * showReviewOverlay. The first argument is cast to Composer and the second is unboxed from Integer
 * in every branch.
 */
package com.solnetia.camera.ui.camera;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import com.solnetia.camera.data.LumenSettings;
import com.solnetia.camera.data.Mode;
import com.solnetia.camera.data.Review;
import kotlin.jvm.functions.Function2;

public final class ReviewModeLambda implements Function2 {
    // Selects which call invoke() makes.
    public final int variant;
    public final int index;
    /**
     * Typed Comparable because it must hold either a Mode or a Uri; both implement Comparable, as
     * Java enums and android.net.Uri do.
     */
    public final Comparable subject;
    public final boolean enabled;
    /**
     * Holds LumenSettings for variants 0 and 1 and a Review for variant 2; the matching branch
     * casts it back.
     */
    public final Object details;
    public final int flags;

    /**
     * Callers must pass variant 0 or 1. Any other value reaches the default branch, which casts
     * the stored Mode to Uri and throws ClassCastException.
     */
    public ReviewModeLambda(Mode mode, int index, LumenSettings lumenSettings, boolean enabled, int flags, int variant) {
        this.variant = variant;
        this.subject = mode;
        this.index = index;
        this.details = lumenSettings;
        this.enabled = enabled;
        this.flags = flags;
    }

    /**
     * Fixes variant at 2, so the Uri and Review stored here always reach showReviewOverlay.
     */
    public ReviewModeLambda(int index, Uri uri, boolean enabled, Review review, int flags) {
        this.variant = 2;
        this.index = index;
        this.subject = uri;
        this.enabled = enabled;
        this.details = review;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Integer) changedArg).intValue();
                    Mode mode = (Mode) this.subject;
                    int i = this.flags;
                    return CameraScreenKt.showEngineBadge(mode, this.index, (LumenSettings) this.details, this.enabled, i, composer, intValue);
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Integer) changedArg).intValue();
                    Mode mode = (Mode) this.subject;
                    int i = this.flags;
                    return CameraScreenKt.showEngineBadgeAlt(mode, this.index, (LumenSettings) this.details, this.enabled, i, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Integer) changedArg).intValue();
                    int index = this.index;
                    // Unlike the Mode branches, this call passes index first and the Uri second,
                    // in this constructor's order.
                    return CameraScreenKt.showReviewOverlay(index, (Uri) this.subject, this.enabled, (Review) this.details, this.flags, composer, intValue);
                }
        }
    }
}

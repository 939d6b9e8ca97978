/*
 * Routes a single incoming value from a settings control to the handler that a fixed id selects.
 * The handlers cover video and viewfinder switches, integer and float value changes, and paired
 * label and selection callbacks for enum options. An object built with a given id stays bound to
 * one handler and one expected argument type for its whole life. invoke casts its argument to that
 * type and returns the handler's result unchanged. Nothing besides the id is captured, so each
 * handler receives only the new value.
 */
package com.solnetia.camera.ui.settings;

import com.solnetia.camera.data.GridType;
import com.solnetia.camera.data.HistogramType;
import com.solnetia.camera.data.Review;
import com.solnetia.camera.data.VideoRes;

import kotlin.jvm.functions.Function1;

public final class SettingValueLambda implements Function1 {
    // Selects which body invoke() runs.
    public final int id;

    /**
     * No range check happens here; an id outside 0 to 28 is only noticed when it falls into the
     * default branch at call time.
     */
    public SettingValueLambda(int id) {
        this.id = id;
    }

    /**
     * Each branch casts obj to the boxed or enum type its handler takes, so the caller must pass a
     * Boolean, Integer, Float or enum of the matching kind, or a ClassCastException results.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                Boolean b = (Boolean) obj;
                return SettingsScreenKt$VideoPage$5.onFirstSwitch(b);
            case 1:
                Boolean b2 = (Boolean) obj;
                return SettingsScreenKt$VideoPage$5.onSecondSwitch(b2);
            case 2:
                Boolean b3 = (Boolean) obj;
                return SettingsScreenKt$VideoPage$5.onThirdSwitch(b3);
            case 3:
                Boolean b4 = (Boolean) obj;
                return SettingsScreenKt$VideoPage$5.onFourthSwitch(b4);
            case 4:
                Boolean b5 = (Boolean) obj;
                return SettingsScreenKt$VideoPage$5.onFifthSwitch(b5);
            case 5:
                Integer num = (Integer) obj;
                return SettingsScreenKt$VideoPage$6.onFirstValue(num);
            case 6:
                Integer num2 = (Integer) obj;
                return SettingsScreenKt$VideoPage$6.onSecondValue(num2);
            case 7:
                Boolean b6 = (Boolean) obj;
                return SettingsScreenKt$VideoPage$6.onSwitch(b6);
            // Ids 8 and 9 both take a VideoRes, one going to resolutionLabel and the other to
            // selectResolution; ids 15 and 16, 18 and 19, and 27 and 28 pair the same way for
            // GridType, HistogramType and Review.
            case 8:
                VideoRes res = (VideoRes) obj;
                return SettingsScreenKt$VideoPage$7.resolutionLabel(res);
            case 9:
                VideoRes res2 = (VideoRes) obj;
                return SettingsScreenKt$VideoPage$7.selectResolution(res2);
            case 10:
                Integer num3 = (Integer) obj;
                return SettingsScreenKt$VideoPage$7.onFirstValue(num3);
            case 11:
                Integer num4 = (Integer) obj;
                return SettingsScreenKt$VideoPage$7.onSecondValue(num4);
            case 12:
                Integer num5 = (Integer) obj;
                return SettingsScreenKt$VideoPage$8.onFirstValue(num5);
            case 13:
                Integer num6 = (Integer) obj;
                return SettingsScreenKt$VideoPage$8.onSecondValue(num6);
            case 14:
                Integer num7 = (Integer) obj;
                return SettingsScreenKt$VideoPage$8.onThirdValue(num7);
            case 15:
                GridType grid = (GridType) obj;
                return SettingsScreenKt$ViewfinderPage$1.gridLabel(grid);
            case 16:
                GridType grid2 = (GridType) obj;
                return SettingsScreenKt$ViewfinderPage$1.selectGrid(grid2);
            case 17:
                Boolean b7 = (Boolean) obj;
                return SettingsScreenKt$ViewfinderPage$1.onSwitch(b7);
            case 18:
                HistogramType histogram = (HistogramType) obj;
                return SettingsScreenKt$ViewfinderPage$2.histogramLabel(histogram);
            case 19:
                HistogramType histogram2 = (HistogramType) obj;
                return SettingsScreenKt$ViewfinderPage$2.selectHistogram(histogram2);
            case 20:
                Boolean b8 = (Boolean) obj;
                return SettingsScreenKt$ViewfinderPage$2.onFirstSwitch(b8);
            // Float values reach the slider handlers for ids 21, 22, 25 and 26; an Integer or
            // Double here fails the cast even if it is numerically equal.
            case 21:
                Float f = (Float) obj;
                return SettingsScreenKt$ViewfinderPage$2.onFirstSlider(f);
            case 22:
                Float f2 = (Float) obj;
                return SettingsScreenKt$ViewfinderPage$2.onSecondSlider(f2);
            case 23:
                Boolean b9 = (Boolean) obj;
                return SettingsScreenKt$ViewfinderPage$2.onSecondSwitch(b9);
            case 24:
                Boolean b10 = (Boolean) obj;
                return SettingsScreenKt$ViewfinderPage$3.onSwitch(b10);
            case 25:
                Float f3 = (Float) obj;
                return SettingsScreenKt$ViewfinderPage$3.onFirstSlider(f3);
            case 26:
                Float f4 = (Float) obj;
                return SettingsScreenKt$ViewfinderPage$3.onSecondSlider(f4);
            case 27:
                Review review = (Review) obj;
                return SettingsScreenKt$ViewfinderPage$4.reviewLabel(review);
            case 28:
                Review review2 = (Review) obj;
                return SettingsScreenKt$ViewfinderPage$4.selectReview(review2);
            // Ids 29 and above, and any negative id, end here and must supply a Boolean.
            default:
                Boolean b11 = (Boolean) obj;
                return SettingsScreenKt$ViewfinderPage$4.onSwitch(b11);
        }
    }
}

/*
 * Fixed color constants, built once at class load: each is a raw number passed through P_2.d, or
 * through P_2.c for the three given as ints, and each is exposed by its own getter. The static
 * block also turns sixteen raw numbers into a list of t_2 swatches, one per number. None of these
 * values change after initialization.
 */
package com.solnetia.camera.ui.liquid;

import kotlin.collections.CollectionsKt;

import i1.P_2;
import i1.t_2;

import java.util.ArrayList;
import java.util.List;

public final class LiquidColors {

    /**
     * Created before the color fields are set; the constructor reads none of them, so this order
     * causes no problem.
     */
    public static final LiquidColors INSTANCE = new LiquidColors();

    /**
     * Built from the same number as the twelfth tint swatch.
     */
    private static final long Accent = P_2.d(4282219519L);
    private static final long AccentPressed = P_2.d(4281033702L);
    private static final long ActiveTile = P_2.d(4280640511L);
    private static final long Destructive = P_2.d(4294919482L);
    private static final long Positive = P_2.d(4281389400L);
    private static final long Warning = P_2.d(4294946848L);

    /**
     * OnWallpaper, GlassRimHi, CardLight and the first tint swatch all come from the same number,
     * 4294967295L.
     */
    private static final long OnWallpaper = P_2.d(4294967295L);
    private static final long OnWallpaperDim = P_2.d(3657433087L);
    /**
     * LabelShadow and the two divider colors go through P_2.c with an int argument rather than
     * through P_2.d with a long.
     */
    private static final long LabelShadow = P_2.c(1711276032);

    /**
     * The Light and Dark variants are separate constants; nothing here picks between them, so the
     * caller chooses which one to use.
     */
    private static final long GlassDark = P_2.d(4280033060L);
    private static final long GlassLight = P_2.d(4294441210L);
    private static final long GlassRimHi = P_2.d(4294967295L);

    private static final long PageLight = P_2.d(4294243831L);
    private static final long PageDark = P_2.d(4279111699L);
    private static final long CardLight = P_2.d(4294967295L);
    private static final long CardDark = P_2.d(4279967267L);
    private static final long TextLight = P_2.d(4279309078L);
    private static final long TextDark = P_2.d(4294112245L);
    private static final long SubLight = P_2.d(4287270808L);
    private static final long SubDark = P_2.d(4287731874L);
    private static final long DividerLight = P_2.c(335544320);
    private static final long DividerDark = P_2.c(536870911);
    private static final long TrackLight = P_2.d(4293125608L);
    private static final long TrackDark = P_2.d(4281546557L);

    /**
     * Assigned only in the static block below; every getTintSwatches call returns this same list
     * instance.
     */
    private static final List<t_2> TintSwatches;

    public static final int $stable;

    private LiquidColors() {}

    /**
     * Each getter returns its stored constant; the _0d7_KjU suffix is part of the name that
     * callers must use.
     */
    public final long getAccent_0d7_KjU() { return Accent; }
    public final long getAccentPressed_0d7_KjU() { return AccentPressed; }
    public final long getActiveTile_0d7_KjU() { return ActiveTile; }
    public final long getCardDark_0d7_KjU() { return CardDark; }
    public final long getCardLight_0d7_KjU() { return CardLight; }
    public final long getDestructive_0d7_KjU() { return Destructive; }
    public final long getDividerDark_0d7_KjU() { return DividerDark; }
    public final long getDividerLight_0d7_KjU() { return DividerLight; }
    public final long getGlassDark_0d7_KjU() { return GlassDark; }
    public final long getGlassLight_0d7_KjU() { return GlassLight; }
    public final long getGlassRimHi_0d7_KjU() { return GlassRimHi; }
    public final long getLabelShadow_0d7_KjU() { return LabelShadow; }
    public final long getOnWallpaper_0d7_KjU() { return OnWallpaper; }
    public final long getOnWallpaperDim_0d7_KjU() { return OnWallpaperDim; }
    public final long getPageDark_0d7_KjU() { return PageDark; }
    public final long getPageLight_0d7_KjU() { return PageLight; }
    public final long getPositive_0d7_KjU() { return Positive; }
    public final long getSubDark_0d7_KjU() { return SubDark; }
    public final long getSubLight_0d7_KjU() { return SubLight; }
    public final long getTextDark_0d7_KjU() { return TextDark; }
    public final long getTextLight_0d7_KjU() { return TextLight; }
    public final List<t_2> getTintSwatches() { return TintSwatches; }
    public final long getTrackDark_0d7_KjU() { return TrackDark; }
    public final long getTrackLight_0d7_KjU() { return TrackLight; }
    public final long getWarning_0d7_KjU() { return Warning; }

    static {
        // Sixteen raw swatch numbers; the result of CollectionsKt.listOf is held as a raw Iterable, which is why
        // the loop needs a cast.
        Iterable swatchValues = CollectionsKt.listOf(new Long[]{4294967295L, 4287533462L, 4280953904L, 4278190080L, 4293939260L,
                4294089262L, 4294299450L, 4284270695L, 4284270784L, 4284133323L, 4284790510L, 4282219519L, 4284766166L,
                4288961752L, 4293415022L, 4289235554L});

        // The value from CollectionsKt.collectionSizeOrDefault(swatchValues, 10) only sets the initial capacity; add grows the
        // list as needed, so all sixteen entries fit either way.
        ArrayList<t_2> swatches = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(swatchValues, 10));

        for (Number value : (Iterable<Number>) swatchValues) {
            // Each number is converted exactly as the named colors are, then wrapped in a t_2.
            long color = P_2.d(value.longValue());
            swatches.add(new t_2(color));
        }

        TintSwatches = swatches;
        $stable = 8;
    }
}

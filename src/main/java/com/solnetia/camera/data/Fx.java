/*
 * Defines the sixteen effect ids, 0 through 15, and builds once, when the class loads, an
 * insertion-ordered map from each id to the name shown to users; the single INSTANCE exposes that
 * map through getNames.
 */
package com.solnetia.camera.data;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;

/**
 * Effect ids and their display names.
 */
public final class Fx {
    /**
     * Ids run without gaps from NONE at 0 to CHROMA at 15.
     */
    public static final int NONE = 0;
    public static final int VHS = 1;
    public static final int GLITCH = 2;
    public static final int PIXEL = 3;
    public static final int SKETCH = 4;
    public static final int TILT_SHIFT = 5;
    public static final int DUOTONE = 6;
    public static final int NEON = 7;
    public static final int UNDERWATER = 8;
    public static final int THERMAL = 9;
    public static final int HALFTONE = 10;
    public static final int MIRROR = 11;
    public static final int COMIC = 12;
    public static final int INFRARED = 13;
    public static final int GLOW = 14;
    public static final int CHROMA = 15;

    public static final Fx INSTANCE = new Fx();

    /** Effect id → display name, in id order. */
    private static final LinkedHashMap<Integer, String> names;

    static {
        LinkedHashMap<Integer, String> map = new LinkedHashMap<>(MapsKt.mapCapacity(16));
        // Pairs are listed in id order, and because the map is a LinkedHashMap its iteration
        // follows that listing; display names can differ from constant names, e.g. id 14 (GLOW)
        // maps to "Dreamy glow" and 15 (CHROMA) to "Prism".
        MapsKt.putAll(map, new Pair[] {new Pair(NONE, "None"), new Pair(VHS, "VHS"), new Pair(GLITCH, "Glitch"), new Pair(PIXEL, "Pixel"), new Pair(SKETCH, "Sketch"), new Pair(TILT_SHIFT, "Tilt-shift"), new Pair(DUOTONE, "Duotone"), new Pair(NEON, "Neon"), new Pair(UNDERWATER, "Underwater"), new Pair(THERMAL, "Thermal"), new Pair(HALFTONE, "Halftone"), new Pair(MIRROR, "Mirror"), new Pair(COMIC, "Comic"), new Pair(INFRARED, "Infrared"), new Pair(GLOW, "Dreamy glow"), new Pair(CHROMA, "Prism")});
        names = map;
    }

    private Fx() {}

    /**
     * Returns the one shared map rather than a copy, so a change made through it is seen by every
     * caller.
     */
    public final LinkedHashMap<Integer, String> getNames() {
        return names;
    }
}

/*
 * Defines the sixteen effect ids, 0 through 15, and builds once, when the class loads, an
 * insertion-ordered map from each id to the name shown to users; the single INSTANCE exposes that
 * map through getNames.
 */
package com.solnetia.camera.data;

import f4.g_2;

import g4.x_2;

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
        LinkedHashMap<Integer, String> map = new LinkedHashMap<>(x_2.C(16));
        // Pairs are listed in id order, and because the map is a LinkedHashMap its iteration
        // follows that listing; display names can differ from constant names, e.g. id 14 (GLOW)
        // maps to "Dreamy glow" and 15 (CHROMA) to "Prism".
        x_2.G(map, new g_2[] {new g_2(NONE, "None"), new g_2(VHS, "VHS"), new g_2(GLITCH, "Glitch"), new g_2(PIXEL, "Pixel"), new g_2(SKETCH, "Sketch"), new g_2(TILT_SHIFT, "Tilt-shift"), new g_2(DUOTONE, "Duotone"), new g_2(NEON, "Neon"), new g_2(UNDERWATER, "Underwater"), new g_2(THERMAL, "Thermal"), new g_2(HALFTONE, "Halftone"), new g_2(MIRROR, "Mirror"), new g_2(COMIC, "Comic"), new g_2(INFRARED, "Infrared"), new g_2(GLOW, "Dreamy glow"), new g_2(CHROMA, "Prism")});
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

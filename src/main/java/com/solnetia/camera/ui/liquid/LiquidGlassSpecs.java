/*
 * Six preset GlassSpec values, one per surface kind, each built once at class load from ten
 * constructor arguments and returned by its getter.
 */
package com.solnetia.camera.ui.liquid;

public final class LiquidGlassSpecs {

    public static final LiquidGlassSpecs INSTANCE = new LiquidGlassSpecs();

    private static final GlassSpec Dock;
    private static final GlassSpec Pill;
    private static final GlassSpec Tile;
    private static final GlassSpec Sheet;
    private static final GlassSpec Folder;
    private static final GlassSpec Button;

    public static final int $stable = 0;

    private LiquidGlassSpecs() {}

    public final GlassSpec getDock() { return Dock; }
    public final GlassSpec getPill() { return Pill; }
    public final GlassSpec getTile() { return Tile; }
    public final GlassSpec getSheet() { return Sheet; }
    public final GlassSpec getFolder() { return Folder; }
    public final GlassSpec getButton() { return Button; }

    static {
        // In every preset the second and ninth arguments are ints, and the last is null.
        Dock = new GlassSpec(0.2F, 20, 0.6F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 248, null);
        Pill = new GlassSpec(0.26F, 16, 0.45F, 0.3F, 0.0F, 0.0F, 0.0F, 0.0F, 240, null);
        Tile = new GlassSpec(0.24F, 26, 0.5F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 248, null);
        // Sheet is the only preset that sets the fifth and seventh arguments; it also has the
        // largest first argument, 0.78, and the smallest ninth, 168.
        Sheet = new GlassSpec(0.78F, 34, 0.3F, 0.0F, 0.1F, 0.0F, 0.1F, 0.0F, 168, null);
        Folder = new GlassSpec(0.3F, 30, 0.45F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 248, null);
        // Pill and Button are the only presets with a nonzero fourth argument.
        Button = new GlassSpec(0.3F, 18, 0.5F, 0.35F, 0.0F, 0.0F, 0.0F, 0.0F, 240, null);
    }
}

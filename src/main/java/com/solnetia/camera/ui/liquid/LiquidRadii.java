/*
 * Fixed corner radius values plus a fraction and a percent, all set once in the static block and
 * read through getters.
 */
package com.solnetia.camera.ui.liquid;

public final class LiquidRadii {

    public static final LiquidRadii INSTANCE = new LiquidRadii();

    private static final float Dock;
    private static final float Sheet;
    private static final float Card;
    private static final float Tile;
    private static final float Folder;
    private static final float FolderTileFraction;
    private static final float Widget;
    private static final float Popup;
    private static final float Field;

    public static final int $stable = 0;

    /**
     * Holds 27, the same figure as FolderTileFraction's 0.27 in percent form; the two are
     * independent, so changing one leaves the other as it is.
     */
    public static final int IconPercent = 27;

    private LiquidRadii() {}

    public final float getCard_D9Ej5fM() { return Card; }
    public final float getDock_D9Ej5fM() { return Dock; }
    public final float getField_D9Ej5fM() { return Field; }
    public final float getFolder_D9Ej5fM() { return Folder; }
    public final float getFolderTileFraction() { return FolderTileFraction; }
    public final float getPopup_D9Ej5fM() { return Popup; }
    public final float getSheet_D9Ej5fM() { return Sheet; }
    public final float getTile_D9Ej5fM() { return Tile; }
    public final float getWidget_D9Ej5fM() { return Widget; }

    static {
        Dock = 34;
        Sheet = 32;
        Card = 22;
        Tile = 30;
        // Copies Tile's value at this point, so Folder is 30; Tile must be assigned first, or the
        // class will not compile.
        Folder = Tile;
        FolderTileFraction = 0.27F;
        Widget = 26;
        // Likewise copies Widget, so Popup is 26.
        Popup = Widget;
        Field = 999;
    }
}

/*
 * Fixed layout spacing and size values, each assigned once in the static block and read through a
 * getter with the _D9Ej5fM suffix. Three entries reuse another entry's value instead of holding
 * their own number.
 */
package com.solnetia.camera.ui.liquid;

public final class LiquidSpace {

    /**
     * Created before the spacing fields are set; the empty constructor reads none of them.
     */
    public static final LiquidSpace INSTANCE = new LiquidSpace();

    private static final float GridSide;
    private static final float GridTop;
    private static final float IconSize;
    private static final float DockIconSize;
    private static final float LabelGap;
    private static final float RowPitch;

    private static final float DockSide;
    private static final float DockPadV;
    private static final float DockBottom;

    private static final float SearchPillGap;
    private static final float SheetInset;
    private static final float CardPad;
    private static final float RowHeight;

    private static final float TopButtonH;
    private static final float EditButton;

    private static final float TileGap;
    private static final float TileSmall;
    private static final float TileWide;

    public static final int $stable = 0;

    private LiquidSpace() {}

    public final float getCardPad_D9Ej5fM() { return CardPad; }
    public final float getDockBottom_D9Ej5fM() { return DockBottom; }
    public final float getDockIconSize_D9Ej5fM() { return DockIconSize; }
    public final float getDockPadV_D9Ej5fM() { return DockPadV; }
    public final float getDockSide_D9Ej5fM() { return DockSide; }
    public final float getEditButton_D9Ej5fM() { return EditButton; }
    public final float getGridSide_D9Ej5fM() { return GridSide; }
    public final float getGridTop_D9Ej5fM() { return GridTop; }
    public final float getIconSize_D9Ej5fM() { return IconSize; }
    public final float getLabelGap_D9Ej5fM() { return LabelGap; }
    public final float getRowHeight_D9Ej5fM() { return RowHeight; }
    public final float getRowPitch_D9Ej5fM() { return RowPitch; }
    public final float getSearchPillGap_D9Ej5fM() { return SearchPillGap; }
    public final float getSheetInset_D9Ej5fM() { return SheetInset; }
    public final float getTileGap_D9Ej5fM() { return TileGap; }
    public final float getTileSmall_D9Ej5fM() { return TileSmall; }
    public final float getTileWide_D9Ej5fM() { return TileWide; }
    public final float getTopButtonH_D9Ej5fM() { return TopButtonH; }

    static {
        GridSide = 22;
        GridTop = 20;
        IconSize = 58;
        DockIconSize = 60;
        LabelGap = 6;
        RowPitch = 96;
        DockSide = 10;
        DockPadV = 16;
        // DockBottom copies DockSide, so both are 10; DockSide must be assigned earlier in this
        // block.
        DockBottom = DockSide;
        SearchPillGap = 18;
        SheetInset = 14;
        // CardPad copies SearchPillGap, so both are 18.
        CardPad = SearchPillGap;
        RowHeight = 54;
        TopButtonH = 38;
        EditButton = 62;
        // TileGap copies DockPadV, so both are 16, and changing DockPadV changes TileGap too.
        TileGap = DockPadV;
        TileSmall = 68;
        TileWide = 154;
    }
}

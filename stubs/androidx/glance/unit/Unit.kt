// Stand-in for androidx.glance.unit: ColorProvider (a colour that may follow the device's
// day/night setting; nothing is drawn, so it is only kept) and Dimension (a width or height: a
// size in dp, or filling the parent).
package androidx.glance.unit

interface ColorProvider

sealed interface Dimension {
    class Dp(val dp: androidx.compose.ui.unit.Dp) : Dimension {
        override fun toString() = dp.toString()
    }

    object Fill : Dimension {
        override fun toString() = "fill"
    }
}

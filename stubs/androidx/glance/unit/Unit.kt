// Stand-in for androidx.glance.unit: ColorProvider (a colour that may follow the device's
// day/night setting) and Dimension (a width or height: a size in dp, or filling the parent).
package androidx.glance.unit

import android.content.Context
import androidx.compose.ui.graphics.Color

interface ColorProvider {
    fun getColor(context: Context): Color
}

sealed interface Dimension {
    class Dp(val dp: androidx.compose.ui.unit.Dp) : Dimension {
        override fun toString() = dp.toString()
    }

    object Fill : Dimension {
        override fun toString() = "fill"
    }
}

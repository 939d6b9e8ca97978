// Stand-in for the UI toolkit's colour constructors and constants as ThemeEngine reaches them:
// thin adapters onto the Compose stand-in's androidx.compose.ui.graphics.Color.
package graphics

import androidx.compose.ui.graphics.Color

object Colors {
    fun fromArgb(argb: Int): Color = Color(argb)

    /** A colour written as a 0xAARRGGBB literal. */
    fun fromLong(argb: Long): Color = Color(argb)
}

object ColorValues {
    val black: Color = Color.Black
}

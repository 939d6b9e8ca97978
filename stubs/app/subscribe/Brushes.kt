// Stand-in for the obfuscated names of Compose graphics' SolidColor and LinearGradient, as
// compiled-form Kotlin names and makes them (colours as packed values or boxed t_2).
package app.subscribe

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.TileMode

/** SolidColor(color) */
fun W_2(color: Long): Brush = SolidColor(Color(color.toULong()))

/** LinearGradient(colors, stops, start, end, tileMode) */
fun E_2(colors: List<*>, stops: List<Float>?, start: Long, end: Long, tileMode: Int): Brush {
    val c = colors.map { colorOf(it) }
    val mode = listOf(TileMode.Clamp, TileMode.Repeated, TileMode.Mirror, TileMode.Decal)[tileMode]
    return if (stops == null) Brush.linearGradient(c, Offset(start), Offset(end), mode)
    else Brush.linearGradient(*stops.zip(c).toTypedArray(), start = Offset(start), end = Offset(end), tileMode = mode)
}

/** The androidx Color of a colour as compiled-form code holds it: boxed (t_2, i1.t_2), packed, or a Color. */
fun colorOf(value: Any?): Color = when (value) {
    is t_2 -> Color(value.a.toULong())
    is i1.t_2 -> Color(value.a.toULong())
    is Long -> Color(value.toULong())
    is Color -> value
    else -> error("not a colour: $value")
}

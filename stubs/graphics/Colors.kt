// Stand-in for the UI toolkit's colour values as ThemeEngine passes them: a colour is its
// 0xAARRGGBB bits in a Long.
package graphics

object Colors {
    /** The ARGB Int's bits as an unsigned Long, so alpha 0xFF stays positive. */
    fun fromArgb(argb: Int): Long = argb.toLong() and 0xFFFFFFFFL

    /** A colour written as a 0xAARRGGBB literal. */
    fun fromLong(argb: Long): Long = argb and 0xFFFFFFFFL
}

object ColorValues {
    val black: Long = Colors.fromLong(0xFF000000)
}

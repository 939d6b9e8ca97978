/*
 * A one-argument function whose kind picks a conversion for its input: a null test, bare casts, a
 * settings transform or a number formatter. Any kind of 9 or above builds an item key.
 */
package app.functions

import com.solnetia.camera.camera.CameraEngine
import com.solnetia.camera.camera.MediaItem
import com.solnetia.camera.data.LumenSettings
import com.solnetia.camera.ui.common.formatTwoDecimals
import com.solnetia.camera.ui.editor.formatDegrees
import com.solnetia.camera.ui.editor.formatPercent
import com.solnetia.camera.ui.gallery.itemKey
import com.solnetia.camera.ui.gallery.headerSpan
import e.h_2
import x0.l_2

class SwitchFunction1(val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? =
        when (kind) {
            0 -> h_2.k.invoke()
            1 -> input == null
            2 -> {
                // Only the cast matters here: input of the wrong type fails, and anything else
                // yields Unit.
                input as O4.a_2
                Unit
            }
            3 -> {
                input as Void?
                X.g_2.b
            }
            4 -> CameraEngine.flip2(input as LumenSettings)
            5 -> formatTwoDecimals(input as Float)
            6 -> formatDegrees(input as Float)
            7 -> formatPercent(input as Float)
            8 -> headerSpan(input as l_2)
            else -> itemKey(input as MediaItem)
        }
}

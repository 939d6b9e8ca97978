// Stand-in for the obfuscated facade of androidx.compose.animation.core's animateFloatAsState as
// compiled code calls it: (targetValue, animationSpec, label, composer, changed, defaults mask);
// the mask keeps the bits of the full parameter list (1 spec, 2 threshold, 3 label, 4 listener),
// the shrinker having dropped the threshold and listener every caller left at their default.
package p0

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

object g_2 {
    @JvmStatic fun b(targetValue: Float, animationSpec: AnimationSpec<Float>?, label: String?, composer: Composer?, changed: Int, mask: Int): State<Float> {
        val state = if (mask and 2 != 0 || animationSpec == null) animateFloatAsState(targetValue, label = label.orDefault(mask))
        else animateFloatAsState(targetValue, animationSpec, label = label.orDefault(mask))
        return state
    }

    private fun String?.orDefault(mask: Int) = if (mask and 8 != 0 || this == null) "FloatAnimation" else this
}

// Stand-in for the obfuscated facade of androidx.compose.material3's buttons as compiled code calls
// them. d: IconButton (onClick, modifier, enabled, colors, interactionSource, content, composer,
// changed, defaults mask). g: TextButton (onClick, modifier, enabled, shape, colors, elevation,
// border, contentPadding, interactionSource, content, composer, changed, defaults mask). f: Button
// with the same parameters and no mask: all its callers give a modifier and leave the rest at
// their defaults, so the shrinker folded that one mask in and the values passed at those places
// are never read. Content lambdas are compiled ones: (composer, changed), or (RowScope, composer,
// changed) for g and f.
package M0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonNode
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object u0_2 {
    @JvmStatic fun d(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?,
                     content: Function2<*, *, *>, composer: Composer?, changed: Int, mask: Int) =
        IconButton({ onClick() }, modifier.orDefault(mask, 1), if (mask.default(2)) true else enabled,
            content = content2(content, composer))

    @JvmStatic fun g(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
                     contentPadding: Any?, interactionSource: Any?, content: Function3<*, *, *, *>, composer: Composer?, changed: Int, mask: Int) =
        ButtonNode("TextButton", { onClick() }, modifier.orDefault(mask, 1),
            if (mask.default(2)) true else enabled, ButtonDefaults.textButtonColors(), content3<RowScope>(content, composer))

    @JvmStatic fun f(onClick: Function0<*>, modifier: Modifier, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
                     contentPadding: Any?, interactionSource: Any?, content: Function3<*, *, *, *>, composer: Composer?, changed: Int) =
        ButtonNode("Button", { onClick() }, modifier, true, ButtonDefaults.buttonColors(), content3<RowScope>(content, composer))
}

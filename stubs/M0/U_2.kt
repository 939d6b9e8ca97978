// Stand-in for the obfuscated facade of androidx.compose.material3.FilterChip as compiled code
// calls it: (selected, onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors,
// elevation, border, interactionSource, composer, changed, changed1, defaults mask); label and
// icons are compiled lambdas (composer, changed).
package M0

import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object U_2 {
    @JvmStatic fun a(selected: Boolean, onClick: Function0<*>, label: Function2<*, *, *>, modifier: Modifier?, enabled: Boolean,
                     leadingIcon: Function2<*, *, *>?, trailingIcon: Function2<*, *, *>?, shape: androidx.compose.ui.graphics.Shape?,
                     colors: Any?, elevation: Any?, border: Any?, interactionSource: Any?, composer: Composer?, changed: Int, changed1: Int, mask: Int) =
        FilterChip(
            selected, { onClick() }, content2(label, composer),
            modifier.orDefault(mask, 3),
            if (mask.default(4)) true else enabled,
            if (mask.default(5)) null else leadingIcon?.let { content2(it, composer) },
            if (mask.default(6)) null else trailingIcon?.let { content2(it, composer) },
        )
}

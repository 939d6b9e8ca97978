// Stand-in for the obfuscated facade of androidx.compose.material3.SegmentedButton as compiled code
// calls it: (row scope, selected, onClick, shape, modifier, enabled, colors, border,
// interactionSource, icon, label, composer, changed, changed1, defaults mask, its bits counting
// the parameters after the scope); icon and label are compiled lambdas (composer, changed).
package M0

import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object P1_2 {
    @JvmStatic fun a(scope: SingleChoiceSegmentedButtonRowScope, selected: Boolean, onClick: Function0<*>, shape: Shape, modifier: Modifier?, enabled: Boolean,
                     colors: Any?, border: Any?, interactionSource: Any?, icon: Function2<*, *, *>?, label: Function2<*, *, *>,
                     composer: Composer?, changed: Int, changed1: Int, mask: Int) =
        scope.SegmentedButton(
            selected, { onClick() }, shape,
            modifier.orDefault(mask, 3),
            if (mask.default(4)) true else enabled,
            icon = if (mask.default(8) || icon == null) ({ SegmentedButtonDefaults.Icon(selected) }) else content2(icon, composer),
            label = content2(label, composer),
        )
}

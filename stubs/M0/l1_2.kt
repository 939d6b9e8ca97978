// Stand-in for the obfuscated facade of androidx.compose.material3.OutlinedTextField as compiled
// code calls it: (value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder,
// leadingIcon, trailingIcon, prefix, suffix, supportingText, isError, visualTransformation,
// keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource, shape,
// colors, composer, changed, changed1, changed2, defaults mask); the slots are compiled lambdas
// (composer, changed).
package M0

import androidx.compose.material3.TextFieldNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object l1_2 {
    @JvmStatic fun a(
        value: String, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean, textStyle: Any?,
        label: Function2<*, *, *>?, placeholder: Function2<*, *, *>?, leadingIcon: Function2<*, *, *>?, trailingIcon: Function2<*, *, *>?,
        prefix: Function2<*, *, *>?, suffix: Function2<*, *, *>?, supportingText: Function2<*, *, *>?, isError: Boolean,
        visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
        interactionSource: Any?, shape: Any?, colors: Any?, composer: Composer?, changed: Int, changed1: Int, changed2: Int, mask: Int,
    ) {
        fun slot(n: Int, f: Function2<*, *, *>?) = if (mask.default(n) || f == null) null else content2(f, composer)
        val onChange: Function1<Any?, Any?> = erased(onValueChange)
        TextFieldNode(
            "OutlinedTextField", value, { onChange(it) },
            modifier.orDefault(mask, 2),
            if (mask.default(3)) true else enabled,
            if (mask.default(4)) false else readOnly,
            slot(6, label), slot(7, placeholder), slot(8, leadingIcon), slot(9, trailingIcon), slot(12, supportingText),
            if (mask.default(13)) false else isError,
            if (mask.default(17)) false else singleLine,
        )
    }
}

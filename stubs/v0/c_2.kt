// Stand-in for obfuscated foundation.layout facades (BoxWithConstraints, Spacer, window-insets
// padding) under the short names compiled-form code calls.
package v0

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object c_2 {
    /** BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints, content) */
    @JvmStatic
    fun a(modifier: Modifier, alignment: Alignment, propagateMinConstraints: Boolean, content: Function3<*, *, *, *>,
          composer: Composer?, @Suppress("UNUSED_PARAMETER") changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val c: Function3<Any?, Any?, Any?, Any?> = M0.erased(content)
        // This stub ignores changed and always hands the content 0, whereas compiled Compose code
        // uses these flags to decide skipping.
        BoxWithConstraints(modifier, alignment, propagateMinConstraints) { c(this, composer, 0) }
    }

    /** Spacer(modifier) */
    @JvmStatic
    fun b(@Suppress("UNUSED_PARAMETER") composer: Composer?, modifier: Modifier) = Spacer(modifier)

    /** navigationBarsPadding() */
    @JvmStatic fun i(modifier: Modifier): Modifier = modifier.navigationBarsPadding()

    /** statusBarsPadding() */
    @JvmStatic fun j(modifier: Modifier): Modifier = modifier.statusBarsPadding()
}

// Stand-in for an obfuscated androidx.glance.action facade: E is actionParametersOf.
package q1

import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf

object c_2 {
    /** actionParametersOf(pairs) */
    @JvmStatic fun E(vararg pairs: ActionParameters.Pair<out Any>): ActionParameters = actionParametersOf(*pairs)
}

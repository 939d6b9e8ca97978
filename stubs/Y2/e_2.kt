// Stand-in for the obfuscated name of androidx.glance.unit.Dimension.Fill; a is the instance.
package Y2

import androidx.glance.unit.Dimension

object e_2 {
    @JvmField val a: Dimension = Dimension.Fill
}

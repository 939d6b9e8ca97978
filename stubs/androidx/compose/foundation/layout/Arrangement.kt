// Stand-in for androidx.compose.foundation.layout.Arrangement: named arrangements (no layout is
// computed; the dump may show them).
package androidx.compose.foundation.layout

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

@Immutable
object Arrangement {
    /**
     * Unlike Compose, these interfaces have no arrange function, so an arrangement here is only a
     * name and a spacing.
     */
    @Stable interface Horizontal { val spacing: Dp get() = Dp(0f) }
    @Stable interface Vertical { val spacing: Dp get() = Dp(0f) }
    @Stable interface HorizontalOrVertical : Horizontal, Vertical { override val spacing: Dp get() = Dp(0f) }

    private data class Named(val name: String, override val spacing: Dp = Dp(0f)) : HorizontalOrVertical {
        override fun toString() = name
    }

    val Start: Horizontal = Named("Start")
    val End: Horizontal = Named("End")
    val Top: Vertical = Named("Top")
    val Bottom: Vertical = Named("Bottom")
    val Center: HorizontalOrVertical = Named("Center")
    val SpaceEvenly: HorizontalOrVertical = Named("SpaceEvenly")
    val SpaceBetween: HorizontalOrVertical = Named("SpaceBetween")
    val SpaceAround: HorizontalOrVertical = Named("SpaceAround")

    @Stable fun spacedBy(space: Dp): HorizontalOrVertical = Named("spacedBy($space)", space)
    @Stable fun spacedBy(space: Dp, alignment: Alignment.Horizontal): Horizontal = Named("spacedBy($space, $alignment)", space)
    @Stable fun spacedBy(space: Dp, alignment: Alignment.Vertical): Vertical = Named("spacedBy($space, $alignment)", space)
}

/*
 * Lists one selectable entry per Fx.names pair and marks the entry whose key equals the effect of
 * the current FilterSpec in filterState. Selecting an entry writes back a copy of the spec with
 * that key as its effect. Each entry's label is a FilterEditorLabel holding the pair's value.
 */
package com.solnetia.camera.ui.settings

import M0.U_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import P0.r_2
import X0.b_2
import com.solnetia.camera.data.FilterSpec
import com.solnetia.camera.data.Fx
import androidx.compose.foundation.layout.FlowRowScope

internal class EffectChipRow(
    private val filterState: MutableState<Any?>
) : (FlowRowScope, Composer, Int) -> Unit {
    override fun invoke(
        this_FlowRow: FlowRowScope,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as r_2
        // This check uses mask 17 against 16 rather than 3 against 2. The body is skipped only
        // when that check holds and B() returns true.
        if ((changed and 17) != 16 || !composerImpl.B()) {
            val filterState = this.filterState
            for ((key, value) in Fx.INSTANCE.names) {
                val selected = editedFilter(filterState).effect == key
                composerImpl.V(-428436664)
                val keyChanged = composerImpl.d(key)
                var selectEffect = composerImpl.K()
                // The lambda is rebuilt when d(key) returns true or nothing is stored, and each
                // build captures this loop's key.
                if (keyChanged || selectEffect === Composer.Empty) {
                    selectEffect = { updateFilterEffect(key, filterState) }
                    composerImpl.f0(selectEffect)
                }
                composerImpl.p(false)
                U_2.a(selected, selectEffect as () -> Unit, b_2.c(1463045069, FilterEditorLabel(value), composer),
                    null, false, null, null, null, null, null, null, null, composer, 384, 0, 4088)
            }
        } else {
            composerImpl.P()
        }
    }

    companion object {
        private fun updateFilterEffect(
            effect: Int,
            filterState: MutableState<Any?>,
        ) {
            // The spec is read at call time and only effect is replaced, keeping every other
            // field. For example, a spec with effect 0 and key 3 becomes the same spec with effect
            // 3.
            setEditedFilter(filterState, editedFilter(filterState).copy(effect = effect))
        }
    }
}

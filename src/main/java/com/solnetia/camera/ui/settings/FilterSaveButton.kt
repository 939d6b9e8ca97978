/*
 * Supplies the save action for the filter editor: a lambda that reads the current FilterSpec from
 * filterState, files it under category "Custom" and hands it to onSave. That lambda is passed to u0_2.g
 * together with `ComposableSingletons$SettingsScreenKt`.lambda_19.
 */
package com.solnetia.camera.ui.settings

import M0.u0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import P0.r_2
import com.solnetia.camera.data.FilterSpec

internal class FilterSaveButton(
    private val onSave: (FilterSpec) -> Unit,
    private val filterState: MutableState<Any?>,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as r_2
        if ((changed and 3) != 2 || !composerImpl.B()) {
            composerImpl.V(-394388937)
            val onSaveChanged = composerImpl.f(this.onSave)
            val onSave = this.onSave
            val filterState = this.filterState
            var saveAsCustom = composerImpl.K()
            // The lambda is rebuilt when f(onSave) returns true or nothing is stored. filterState
            // is not checked, so the first captured one stays in use.
            if (onSaveChanged || saveAsCustom === Composer.Empty) {
                // The spec is read when the lambda runs, not when it is built, so edits made after
                // this pass are included in the saved copy.
                saveAsCustom = { onSave.invoke(editedFilter(filterState).copy(category = "Custom")) }
                composerImpl.f0(saveAsCustom)
            }
            composerImpl.p(false)
            u0_2.g(saveAsCustom as () -> Unit, null, false, null, null, null, null, null, null,
                `ComposableSingletons$SettingsScreenKt`.lambda_19, composer, 805306368, 510)
        } else {
            composerImpl.P()
        }
    }
}

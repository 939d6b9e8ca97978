/*
 * Builds the custom-filter section of the looks settings: a hint when `look.custom` is empty, then
 * one row per spec with its name, an edit button and a delete button, then a full-width create
 * button. Each click handler is a lambda held by `composerImpl` and built again only when its spec
 * changes. Tapping the name and tapping edit do the same thing: both hand the spec and
 * `editingDelegate` to `SettingsScreenKt.openInEditor`. Delete writes a transformed
 * `LookSettings` through `SettingsStore.look`. Create passes a brand-new spec to the same editing
 * call without adding it to `look.custom`.
 */
package com.solnetia.camera.ui.settings

import M0.N2_2
import M0.u0_2
import androidx.compose.runtime.MutableState
import P0.q0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.solnetia.camera.data.FilterSpec
import com.solnetia.camera.data.LookSettings
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.ui.common.ComponentsKt
import outline.Outlines
import v0.m0_2
import androidx.compose.ui.layout.MeasurePolicy
import v0.p0_2

/**
 * Rows for the custom filters, each with its name (tap to edit) and edit and
 * delete buttons. A hint is shown while there are none. The button at the end
 * creates a new custom filter and opens it for editing.
 */
internal class LooksFilterRowsContent(private val look: LookSettings, private val editingDelegate: MutableState<Any?>) :
    (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Only the value 2 in the low two bits of `changed` allows the early return. For example,
        // `changed` = 6 gives 6 and 3 = 2, so `B()` is consulted, while `changed` = 1 always runs
        // the full body.
        if ((changed and 3) == 2) {
            val skipping = composer as P0.r_2
            if (skipping.B()) {
                skipping.P()
                return
            }
        }

        val composerImpl = composer as P0.r_2
        composerImpl.V(-1695651396)
        // With an empty list the hint is shown and the loop below runs zero times, so only the
        // create button follows it.
        if (look.custom.isEmpty()) {
            ComponentsKt.Hint("Build your own look from scratch or start from any built-in filter.", composerImpl, 6)
        }

        composerImpl.p(false)
        composerImpl.V(-1695647087)
        // `empty` is the marker compared by identity below; a read-back value equal to it means no
        // lambda has been stored yet at that point.
        val empty = Composer.Empty
        val modifier: Modifier = Modifier

        // Rows follow the order of `look.custom`. A spec that appears twice gets two rows, and
        // both rows act on equal specs.
        for (spec in look.custom) {
            // Row node: measure policy, composition locals and modifier.
            val rowPolicy: MeasurePolicy = m0_2.b(v0.k_2.a, b1.b_2.m0, composerImpl, 48)
            val keyHash: Int = composerImpl.P
            val localMap: q0_2 = composerImpl.m()
            val rowModifier: Modifier = b1.a_2.d(composerImpl, modifier)
            val nodeFactory = y1.j_2.b
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.i0()
            }

            P0.e_2.c0(composerImpl, rowPolicy, y1.j_2.f)
            P0.e_2.c0(composerImpl, localMap, y1.j_2.e)
            val setKeyHash = y1.j_2.g
            // The key-hash call is skipped when `O` is false and the stored value already equals
            // `keyHash`.
            if (composerImpl.O || composerImpl.K() != keyHash) {
                Outlines.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }

            P0.e_2.c0(composerImpl, rowModifier, y1.j_2.d)
            val rowScope: p0_2 = p0_2.a
            val name = spec.name
            val nameModifier: Modifier = rowScope.a(modifier, true)
            composerImpl.V(1736886051)
            val selectChanged = composerImpl.f(spec)
            var onSelect: Any? = composerImpl.K()
            // The stored lambda is reused across calls until the check on `spec` reports true, so
            // a row never keeps a lambda that captured an earlier spec.
            if (selectChanged || onSelect === empty) {
                onSelect = { selectFilterFromRow(editingDelegate, spec) }
                composerImpl.f0(onSelect)
            }

            val onSelectClick = onSelect as () -> Unit
            composerImpl.p(false)
            // The name text itself is the click target for `onSelectClick`, so tapping the label
            // has the same effect as the edit button.
            N2_2.b(
                name,
                androidx.compose.foundation.a_2.f(nameModifier, false, null, onSelectClick, 7),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composerImpl,
                0,
                0,
                131068
            )
            composerImpl.V(1736887779)
            val editChanged = composerImpl.f(spec)
            var onEdit: Any? = composerImpl.K()
            if (editChanged || onEdit === empty) {
                // The result is identical to `onSelect`; it is kept in its own slot with a
                // separate key.
                onEdit = { selectFilterForEditing(editingDelegate, spec) }
                composerImpl.f0(onEdit)
            }

            val onEditClick = onEdit as () -> Unit
            composerImpl.p(false)
            // The edit and delete button contents come from shared singleton lambdas 14 and 15, so
            // every row reuses the same content objects.
            val singletons = `ComposableSingletons$SettingsScreenKt`
            u0_2.d(
                onEditClick,
                null,
                false,
                null,
                null,
                singletons.lambda_14,
                composerImpl,
                196608,
                30
            )
            composerImpl.V(1736890789)
            val deleteChanged = composerImpl.f(spec)
            var onDelete: Any? = composerImpl.K()
            if (deleteChanged || onDelete === empty) {
                // Deleting needs no delegate, so `spec` is the only input checked before the
                // lambda is rebuilt.
                onDelete = { deleteCustomFilter(spec) }
                composerImpl.f0(onDelete)
            }

            val onDeleteClick = onDelete as () -> Unit
            composerImpl.p(false)
            u0_2.d(
                onDeleteClick,
                null,
                false,
                null,
                null,
                singletons.lambda_15,
                composerImpl,
                196608,
                30
            )
            composerImpl.p(true)
        }

        composerImpl.p(false)
        composerImpl.V(-1695631186)
        var onCreate: Any? = composerImpl.K()
        // No input is checked here, so the lambda is built only on the first pass, when the
        // read-back value is still `empty`; it is reused after that.
        if (onCreate === empty) {
            onCreate = { createCustomFilter(editingDelegate) }
            composerImpl.f0(onCreate)
        }

        val onCreateClick = onCreate as () -> Unit
        composerImpl.p(false)
        // The 1.0f passed to `c_2.c` on the base modifier is the only layout argument given to
        // this button.
        u0_2.f(
            onCreateClick,
            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            `ComposableSingletons$SettingsScreenKt`.lambda_16,
            composerImpl,
            805306422
        )
    }

    companion object {
        private fun selectFilterFromRow(editing: MutableState<Any?>, sp: FilterSpec) {
            SettingsScreenKt.openInEditor(editing, sp)
        }

        private fun selectFilterForEditing(editing: MutableState<Any?>, sp: FilterSpec) {
            // This has the same body as `selectFilterFromRow`, so editing and selecting from a row
            // cannot diverge.
            SettingsScreenKt.openInEditor(editing, sp)
        }

        private fun deleteCustomFilter(sp: FilterSpec) {
            // `SettingsStore.look` is given a transform rather than a finished value, and
            // `withoutCustomFilter` computes the new settings from its argument `it`.
            SettingsStore.look { withoutCustomFilter(sp, it) }
        }

        /**
         * Returns a copy of [look] without [sp] in its custom filter list; if [sp]
         * was the selected filter, the selection falls back to "none".
         */
        private fun withoutCustomFilter(sp: FilterSpec, look: LookSettings): LookSettings {
            // The Kotlin list `minus` removes only the first element equal to `sp`. If `sp` is
            // absent, the result is an unchanged copy of the list.
            val custom = look.custom - sp
            // The selection is compared by id. With `filter` = "custom_rs" and `sp.id` =
            // "custom_rs", the filter becomes "none"; any other selection is kept as it was.
            return look.copy(
                filter = if (look.filter == sp.id) "none" else look.filter,
                custom = custom
            )
        }

        private fun createCustomFilter(editing: MutableState<Any?>) {
            // The id is built from the creation time in base 36.
            val id = System.currentTimeMillis().toString(36)
            // The new spec only reaches the editing path here; nothing in this class puts it into
            // `look.custom`.
            SettingsScreenKt.openInEditor(editing, FilterSpec("custom_$id", "My look"))
        }
    }
}

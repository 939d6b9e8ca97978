package com.solnetia.camera.ui.settings

import M0.N2_2
import M0.X2_2
import M0.Y2_2
import M0.Y_2
import M0.u0_2
import androidx.compose.runtime.MutableState
import P0.q0_2
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.solnetia.camera.data.LookSettings
import com.solnetia.camera.data.LutRef
import com.solnetia.camera.data.Luts
import com.solnetia.camera.data.SettingsStore
import com.solnetia.camera.ui.common.ComponentsKt
import outline.Outlines
import v0.m0_2
import androidx.compose.ui.layout.MeasurePolicy
import v0.p0_2
import androidx.activity.result.ActivityResultLauncher

/**
 * Imported `.cube` LUTs, each with a delete button, plus an import button.
 * The last import error, if any, is shown below.
 */
internal class LooksLutRowsContent(
    private val look: LookSettings,
    private val importLut: ActivityResultLauncher<Array<String>>,
    private val ctx: Context,
    private val lutErrorDelegate: MutableState<Any?>
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            val skipping = composer as P0.r_2
            if (skipping.B()) {
                skipping.P()
                return
            }
        }

        // Unlike the custom-filter hint, this one is drawn on every pass, whether or not any LUTs
        // exist.
        ComponentsKt.Hint(
            "Import .cube colour grades from Lightroom, Resolve, Premiere or anywhere else.",
            composer,
            6
        )
        val composerImpl = composer as P0.r_2
        composerImpl.V(-1695618291)
        val context: Context = ctx
        val empty = Composer.Empty
        val modifier: Modifier = Modifier

        // Rows follow the order of `look.luts`; with an empty list only the hint, the import
        // button and any error appear.
        for (ref in look.luts) {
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
            if (composerImpl.O || composerImpl.K() != keyHash) {
                Outlines.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }

            P0.e_2.c0(composerImpl, rowModifier, y1.j_2.d)
            val rowScope: p0_2 = p0_2.a
            N2_2.b(
                ref.name + "  ·  " + ref.size + "³",
                rowScope.a(modifier, true),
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
            composerImpl.V(1736916578)
            // `or` does not short-circuit, so both the context check and the ref check run on
            // every pass before the lambda is rebuilt.
            val deleteChanged = composerImpl.h(context) or composerImpl.f(ref)
            var onDelete: Any? = composerImpl.K()
            if (deleteChanged || onDelete === empty) {
                onDelete = { deleteLut(context, ref) }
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
                `ComposableSingletons$SettingsScreenKt`.lambda_17,
                composerImpl,
                196608,
                30
            )
            composerImpl.p(true)
        }

        composerImpl.p(false)
        composerImpl.V(-1695606534)
        // The import lambda depends only on `importLut`, so a new launcher leads to a new lambda
        // and a stale one is never invoked.
        val launcherChanged = composerImpl.h(importLut)
        val launcher: ActivityResultLauncher<Array<String>> = importLut
        var onImport: Any? = composerImpl.K()
        if (launcherChanged || onImport === empty) {
            onImport = { launchLutPicker(launcher) }
            composerImpl.f0(onImport)
        }

        val onImportClick = onImport as () -> Unit
        composerImpl.p(false)
        u0_2.f(
            onImportClick,
            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            `ComposableSingletons$SettingsScreenKt`.lambda_18,
            composerImpl,
            805306416
        )
        // The error value is read fresh each time, so clearing it in `lutErrorDelegate` removes
        // the text on the next pass.
        val error: String? = SettingsScreenKt.lastLutError(lutErrorDelegate)
        if (error != null) {
            N2_2.b(
                error,
                null,
                (composerImpl.k(Y_2.a) as M0.W_2).w,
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
                (composerImpl.k(Y2_2.a) as X2_2).l,
                composerImpl,
                0,
                0,
                65530
            )
        }
    }

    companion object {
        private fun deleteLut(ctx: Context, ref: LutRef) {
            // The file is removed before the settings update; if `Luts.delete` throws, the next
            // line never runs and the ref stays in `look.luts`.
            Luts.delete(ctx, ref.id)
            SettingsStore.look { withoutLut(ref, it) }
        }

        /** Returns the [look] with [ref] removed from its imported-`.cube` list. */
        private fun withoutLut(ref: LutRef, look: LookSettings): LookSettings {
            // The Kotlin list `minus` drops only the first entry equal to `ref`; a ref that is not
            // in the list leaves it unchanged.
            return look.copy(luts = look.luts - ref)
        }

        private fun launchLutPicker(importLut: ActivityResultLauncher<Array<String>>) {
            importLut.launch(arrayOf("*/*"))
        }
    }
}

/*
 * Builds two Photo settings rows from the PhotoSettings in p: a full-width text field bound to
 * p.folder and a ToggleRow bound to p.saveOriginalToo. Each row's change callback is created on
 * the first pass and then reused. Both callbacks send edits through updatePhotoPage with a copy of
 * the settings, so p itself is never modified here.
 */
package com.solnetia.camera.ui.settings

import M0.l1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.solnetia.camera.data.PhotoSettings
import com.solnetia.camera.ui.common.ComponentsKt

/**
 * Photo page rows: the save-folder text field and the "keep the original" toggle.
 */
internal class SavingSection(
    private val p: PhotoSettings,
) : Function2<Any?, Any?, Any?> {
    /**
     * Casts the untyped arguments and hands them to the typed invoke, so a caller passing other
     * types gets a ClassCastException. It always returns f4.o_2.a.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        invoke(o1 as Composer, (o2 as Number).toInt())
        return f4.o_2.a
    }

    fun invoke(composer: Composer, changed: Int) {
        // skipping.B() is consulted only when the low two bits of changed equal 2, for example 6,
        // since 6 and 3 is 2; if B() is true, P() is called and nothing is drawn.
        if ((changed and 3) == 2) {
            val skipping = composer as P0.r_2
            if (skipping.B()) {
                skipping.P()
                return
            }
        }
        val folder = p.folder
        val modifier = androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f)
        val impl = composer as P0.r_2
        impl.V(67828589)
        var onFolderChange = impl.K()
        val empty = Composer.Empty
        // A new callback is built only when impl.K() returns the sentinel Composer.Empty; otherwise the
        // object K returned is reused.
        if (onFolderChange === empty) {
            onFolderChange = object : Function1<Any?, Any?> {
                override fun invoke(o: Any?): Any? = onFolderChanged(o as String)
            }
            impl.f0(onFolderChange)
        }
        impl.p(false)
        l1_2.a(
            folder, onFolderChange as Function1<Any?, Any?>, modifier, false, false, null,
            `ComposableSingletons$SettingsScreenKt`.lambda_5, null, null, null, null, null,
            null, false, null, null, null, true, 0, 0, null, null, null, impl, 1573296, 12582912, 0, 8257464,
        )
        val saveOriginalToo = p.saveOriginalToo
        impl.V(67839424)
        var onSaveOriginalChange = impl.K()
        if (onSaveOriginalChange === empty) {
            onSaveOriginalChange = object : Function1<Any?, Any?> {
                override fun invoke(o: Any?): Any? = onSaveOriginalChanged(o as Boolean)
            }
            impl.f0(onSaveOriginalChange)
        }
        impl.p(false)
        ComponentsKt.ToggleRow(
            "Also keep the original",
            "Saves an unfiltered copy next to filtered photos",
            saveOriginalToo, false, onSaveOriginalChange as (Boolean) -> Unit, impl, 24630, 8,
        )
    }

    fun onSaveOriginalChanged(z: Boolean): f4.o_2 {
        updatePhotoPage { it.copy(saveOriginalToo = z) }
        return f4.o_2.a
    }

    /**
     * Filtering runs before take(30), so the limit counts only kept characters: "Trip #1: Beach"
     * becomes "Trip 1 Beach". isLetterOrDigit also accepts non-ASCII letters.
     */
    fun onFolderChanged(v: String): f4.o_2 {
        // Only letters, digits, space, '_' and '-' are kept, at most 30 characters.
        updatePhotoPage { it.copy(folder = v.filter { c -> c.isLetterOrDigit() || c == ' ' || c == '_' || c == '-' }.take(30)) }
        return f4.o_2.a
    }
}

/*
 * Maps each FontChoice to a Compose FontFamily, builds it once, and keeps it in an object-wide map
 * so later lookups return the same instance. Variable fonts get nine weight entries over one file.
 * System uses the platform default, and Bebas uses a single bold face.
 */
package com.solnetia.camera.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import com.solnetia.camera.R
import com.solnetia.camera.data.FontChoice

object Fonts {
    /**
     * Filled lazily by family and never cleared, so entries live as long as the object.
     */
    private val cache = HashMap<FontChoice, FontFamily>()

    /**
     * A variable-font family exposed as one Compose `FontFamily`: each weight from 100 to 900,
     * 100 apart, is backed by the *same* file at a *distinct* `'wght'` instance.
     */
    private fun variable(fontRes: Int): FontFamily = FontFamily(
        (100..900 step 100).map { w ->
            Font(
                resId = fontRes,
                weight = FontWeight(w),
                variationSettings = FontVariation.Settings(FontVariation.weight(w)),
            )
        },
    )

    /** The cached `FontFamily` for [f]. */
    fun family(f: FontChoice): FontFamily {
        // A hit returns the stored family, so repeated lookups reuse one instance; for example,
        // two calls with Inter return the same object.
        val cached = cache[f]
        if (cached != null) return cached
        // The when is an exhaustive expression over FontChoice, so adding an enum value without a
        // branch fails to compile.
        val fam = when (f) {
            FontChoice.System -> FontFamily.Default
            FontChoice.Inter -> variable(R.font.inter)
            FontChoice.Manrope -> variable(R.font.manrope)
            FontChoice.Outfit -> variable(R.font.outfit)
            FontChoice.Sora -> variable(R.font.sora)
            FontChoice.Lexend -> variable(R.font.lexend)
            FontChoice.DMSans -> variable(R.font.dmsans)
            FontChoice.SpaceGrotesk -> variable(R.font.spacegrotesk)
            FontChoice.Nunito -> variable(R.font.nunito)
            FontChoice.Quicksand -> variable(R.font.quicksand)
            FontChoice.Comfortaa -> variable(R.font.comfortaa)
            FontChoice.Playfair -> variable(R.font.playfair)
            FontChoice.Lora -> variable(R.font.lora)
            FontChoice.JetBrainsMono -> variable(R.font.jetbrainsmono)
            // Static Bebas Neue: it has no wght axis, so it is registered as a single font.
            FontChoice.Bebas -> FontFamily(
                Font(R.font.bebasneue, FontWeight.Bold, variationSettings = FontVariation.Settings()),
            )
        }
        // Stored only after a miss; System is cached too, as FontFamily.Default.
        cache[f] = fam
        return fam
    }
}

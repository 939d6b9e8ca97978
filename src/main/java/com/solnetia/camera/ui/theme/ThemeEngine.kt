/*
 * Builds the app's color themes from one of three sources: the platform's system colors, a user
 * seed, or the fixed DEFAULT_SEED. resolve is the entry point. It picks the source from
 * ThemeConfig, then either copies platform color resources role by role or calls scheme. scheme
 * asks dynamicScheme for a DynamicScheme and resolves every role through schemeColor. brandFrom
 * and tone reuse dynamicScheme to pull single palette tones, always from a dark scheme at zero
 * contrast. Black mode is applied last, by toBlack, and only to the dark scheme.
 */
package com.solnetia.camera.ui.theme

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.compose.ui.graphics.Color
import dynamiccolor.ColorFunction
import com.materialkolor.dynamiccolor.ContrastCurve
import dynamiccolor.DynamicColor
import dynamiccolor.DynamicColors
import dynamiccolor.DynamicScheme
import com.materialkolor.hct.Hct
import dynamiccolor.LinkedFunction
import dynamiccolor.MathUtils
import dynamiccolor.RoleFunction
import dynamiccolor.SchemeFunction
import dynamiccolor.SchemeVariant
import com.materialkolor.palettes.TonalPalette
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import material.SystemColorsProvider
import temperature.TemperatureCache
import kotlin.math.abs
import kotlin.math.max
import androidx.compose.material3.darkColorScheme
import com.materialkolor.dislike.DislikeAnalyzer

/**
 * Holds no fields besides the DEFAULT_SEED constant and systemColorsAvailable, which reads the API
 * level on every access, so each call computes its result from its arguments and the Context.
 */
object ThemeEngine {

    /** Seed used when neither the system palette nor a user seed is the color source. */
    private const val DEFAULT_SEED = ThemeEngineKt.LUMEN_SEED

    /**
     * Brand colors from a single seed: a dark vibrant scheme (monochrome stays monochrome)
     * supplies three primary tones and one tertiary tone.
     */
    fun brandFrom(seed: Int, style: PaletteStyle = PaletteStyle.TonalSpot): Brand {
        // Any style other than Monochrome is replaced by Vibrant, so the style argument only
        // changes the result for Monochrome. Contrast is fixed at 0 and the scheme is always dark,
        // so the brand colors are the same whether the UI shows light or dark mode.
        val s = dynamicScheme(seed, isDark = true, style = if (style == PaletteStyle.Monochrome) PaletteStyle.Monochrome else PaletteStyle.Vibrant, contrast = 0.0)
        // Tones rise from dark to light: deep is primary tone 20, vivid is 50, sky
        // is 70, and ice is tertiary tone 85. Each ARGB Int from the palette is wrapped through
        // Color(Int).
        return Brand(
            deep = Color(s.primaryPalette.tone(20)),
            vivid = Color(s.primaryPalette.tone(50)),
            sky = Color(s.primaryPalette.tone(70)),
            ice = Color(s.tertiaryPalette.tone(85)),
        )
    }

    /**
     * Maps each PaletteStyle to a SchemeVariant with five tonal palettes derived from the seed's
     * HCT hue and chroma. The variant number, dark flag and contrast level are passed through
     * unchanged. Styles differ only in how each palette's hue and chroma are derived. The when is
     * used as the return value with no else, so a new style needs its own branch here.
     */
    private fun dynamicScheme(seed: Int, isDark: Boolean, style: PaletteStyle, contrast: Double): DynamicScheme {
        // The seed is converted to HCT once, and every branch reads its hue and chroma.
        val sourceColorHct = Hct.fromInt(seed)
        return when (style) {
            // Fixed chromas on the seed hue, with tertiary rotated 60 degrees. sanitizeDegrees
            // wraps the sum, so source hue 330 gives tertiary hue 30.
            PaletteStyle.TonalSpot -> SchemeVariant(
                sourceColorHct = sourceColorHct, variant = 3, isDark = isDark, contrastLevel = contrast,
                primaryPalette = TonalPalette.fromHueAndChroma(sourceColorHct.hue, 36.0),
                secondaryPalette = TonalPalette.fromHueAndChroma(sourceColorHct.hue, 16.0),
                tertiaryPalette = TonalPalette.fromHueAndChroma(MathUtils.sanitizeDegrees(sourceColorHct.hue + 60.0), 24.0),
                neutralPalette = TonalPalette.fromHueAndChroma(sourceColorHct.hue, 6.0),
                neutralVariantPalette = TonalPalette.fromHueAndChroma(sourceColorHct.hue, 8.0),
            )
            // Primary chroma 200 is far above the fixed chromas the other styles use. Secondary
            // and tertiary hues come from DynamicScheme.rotatedHue, using the vibrant hue table
            // with its two rotation tables.
            PaletteStyle.Vibrant -> SchemeVariant(
                sourceColorHct = sourceColorHct, variant = 4, isDark = isDark, contrastLevel = contrast,
                primaryPalette = TonalPalette.fromHueAndChroma(sourceColorHct.hue, 200.0),
                secondaryPalette = TonalPalette.fromHueAndChroma(DynamicScheme.rotatedHue(sourceColorHct, SchemeVariant.vibrantHues, SchemeVariant.vibrantRotA), 24.0),
                tertiaryPalette = TonalPalette.fromHueAndChroma(DynamicScheme.rotatedHue(sourceColorHct, SchemeVariant.vibrantHues, SchemeVariant.vibrantRotB), 32.0),
                neutralPalette = TonalPalette.fromHueAndChroma(sourceColorHct.hue, 10.0),
                neutralVariantPalette = TonalPalette.fromHueAndChroma(sourceColorHct.hue, 12.0),
            )
            // Primary is moved 240 degrees around the wheel: source hue 200 gives 440, which wraps
            // to 80. Both neutral palettes are shifted by 15 degrees. Secondary and tertiary use
            // the expressive hue and rotation tables.
            PaletteStyle.Expressive -> SchemeVariant(
                sourceColorHct = sourceColorHct, variant = 5, isDark = isDark, contrastLevel = contrast,
                primaryPalette = TonalPalette.fromHueAndChroma(MathUtils.sanitizeDegrees(sourceColorHct.hue + 240.0), 40.0),
                secondaryPalette = TonalPalette.fromHueAndChroma(DynamicScheme.rotatedHue(sourceColorHct, SchemeVariant.expressiveHues, SchemeVariant.expressiveRotA), 24.0),
                tertiaryPalette = TonalPalette.fromHueAndChroma(DynamicScheme.rotatedHue(sourceColorHct, SchemeVariant.expressiveHues, SchemeVariant.expressiveRotB), 32.0),
                neutralPalette = TonalPalette.fromHueAndChroma(MathUtils.sanitizeDegrees(sourceColorHct.hue + 15.0), 8.0),
                neutralVariantPalette = TonalPalette.fromHueAndChroma(MathUtils.sanitizeDegrees(sourceColorHct.hue + 15.0), 12.0),
            )
            // Primary keeps the seed's own chroma instead of a fixed value, so a muted seed gives
            // a muted scheme. Tertiary is built from the temperature complement found below.
            PaletteStyle.Fidelity -> {
                // Tertiary comes from the color whose relative temperature is opposite the source's
                val temperatureCache = TemperatureCache(sourceColorHct)
                // The cache may already hold a complement. Only when it is null is the hue search
                // below run and its result stored.
                var complement = temperatureCache.complement
                if (complement == null) {
                    // The first entry of hctsByTemp is taken as the coldest color and warmest() as
                    // the warmest. Their temperature gap, range, rescales every candidate's
                    // temperature in the loop.
                    val coldestHue = temperatureCache.hctsByTemp()[0].hue
                    val coldestTemp = temperatureCache.tempsByHct()[temperatureCache.hctsByTemp()[0]]!!
                    val warmestHue = temperatureCache.warmest().hue
                    val range = temperatureCache.tempsByHct()[temperatureCache.warmest()]!! - coldestTemp
                    // The scan covers the arc between the two extremes that does not contain the
                    // source hue. If the source lies on the coldest-to-warmest arc, the scan
                    // starts at the warmest hue and ends at the coldest; otherwise the reverse.
                    val startHueIsColdestToWarmest = TemperatureCache.isBetween(sourceColorHct.hue, coldestHue, warmestHue)
                    val startHue = if (startHueIsColdestToWarmest) warmestHue else coldestHue
                    val endHue = if (startHueIsColdestToWarmest) coldestHue else warmestHue
                    // The starting answer is the table color at the rounded source hue. It stands
                    // only until the first in-range candidate with a comparable error is seen.
                    var answer = temperatureCache.hctsByHue()[Math.round(sourceColorHct.hue).toInt()]
                    // The target is the mirror of the source's relative temperature: a source at
                    // 0.3 asks for a color near 0.7.
                    val complementRelativeTemp = 1.0 - temperatureCache.relativeTemperature(sourceColorHct)
                    // Starting this high lets the first in-range candidate with a finite error
                    // replace the initial answer.
                    var smallestError = 1000.0
                    var hueAddend = 0.0
                    // Steps one degree at a time over offsets 0 through 360 inclusive, so the
                    // start hue is visited at both ends after wrapping.
                    while (hueAddend <= 360.0) {
                        val hue = MathUtils.sanitizeDegrees(hueAddend + startHue)
                        if (TemperatureCache.isBetween(hue, startHue, endHue)) {
                            val possibleAnswer = temperatureCache.hctsByHue()[Math.round(hue).toInt()]
                            // The candidate's temperature is rescaled between coldest and warmest.
                            // With coldest -1, warmest 3 and a candidate at 2, the result is (2 -
                            // -1) / 4 = 0.75.
                            val relativeTemp = (temperatureCache.tempsByHct()[possibleAnswer]!! - coldestTemp) / range
                            val error = abs(complementRelativeTemp - relativeTemp)
                            // The test is strictly smaller, so on a tie the hue reached earlier in
                            // the scan is kept.
                            if (error < smallestError) {
                                answer = possibleAnswer
                                smallestError = error
                            }
                        }
                        hueAddend += 1.0
                    }
                    // Writing the result back onto this cache instance lets later reads of its
                    // complement skip the search.
                    temperatureCache.complement = answer
                    complement = answer
                }
                // DislikeAnalyzer.fixIfDisliked is applied to the complement before its hue and chroma feed the
                // tertiary palette.
                val tertiaryHct = DislikeAnalyzer.fixIfDisliked(complement)
                // Secondary chroma is the larger of chroma minus 32 and half the chroma: 80 gives
                // max(48, 40) = 48, and 40 gives max(8, 20) = 20. The neutral palette uses an
                // eighth of the chroma, 10 for 80, and the neutral variant adds 4 to that.
                SchemeVariant(
                    sourceColorHct = sourceColorHct, variant = 6, isDark = isDark, contrastLevel = contrast,
                    primaryPalette = TonalPalette.fromHueAndChroma(sourceColorHct.hue, sourceColorHct.chroma),
                    secondaryPalette = TonalPalette.fromHueAndChroma(sourceColorHct.hue, max(sourceColorHct.chroma - 32.0, sourceColorHct.chroma * 0.5)),
                    tertiaryPalette = TonalPalette.fromHueAndChroma(tertiaryHct.hue, tertiaryHct.chroma),
                    neutralPalette = TonalPalette.fromHueAndChroma(sourceColorHct.hue, sourceColorHct.chroma / 8.0),
                    neutralVariantPalette = TonalPalette.fromHueAndChroma(sourceColorHct.hue, sourceColorHct.chroma / 8.0 + 4.0),
                )
            }
            PaletteStyle.Content -> {
                // Six colors spaced evenly by temperature around the hue wheel; the three around
                // the source are kept and the last of them becomes tertiary
                val temperatureCache = TemperatureCache(sourceColorHct)
                // Hues are whole degrees here so they can index hctsByHue. startHct is the table
                // color at the rounded source hue, not the source color itself.
                val startHue = Math.round(sourceColorHct.hue).toInt()
                val startHct = temperatureCache.hctsByHue()[startHue]
                var lastTemp = temperatureCache.relativeTemperature(startHct)
                val allColors = ArrayList<Hct>()
                allColors.add(startHct)
                var absoluteTotalTempDelta = 0.0
                // The first pass walks the full circle once from the start hue. It sums the
                // absolute change in relative temperature between neighbouring degrees. At i = 0
                // the start is compared with itself and adds nothing.
                for (i in 0 until 360) {
                    var hue = (startHue + i) % 360
                    if (hue < 0) hue += 360
                    val temp = temperatureCache.relativeTemperature(temperatureCache.hctsByHue()[hue])
                    absoluteTotalTempDelta = abs(temp - lastTemp) + absoluteTotalTempDelta
                    lastTemp = temp
                }
                // Dividing the total into six equal steps sets the temperature spacing between
                // picked colors. A total of 3.0 gives steps of 0.5.
                val tempStep = absoluteTotalTempDelta / 6
                // lastTemp is reset because the first pass left it at the temperature of the last
                // hue on the circle.
                lastTemp = temperatureCache.relativeTemperature(startHct)
                var hueAddend = 1
                var totalTempDelta = 0.0
                // The second pass walks forward from one degree past the start and accumulates the
                // same absolute deltas. allColors already holds startHct, so with steps of 0.5 the
                // next color is taken once the running total reaches 0.5, the one after at 1.0,
                // and so on until six are held.
                while (allColors.size < 6) {
                    var hue = (startHue + hueAddend) % 360
                    if (hue < 0) hue += 360
                    val hct = temperatureCache.hctsByHue()[hue]
                    val temp = temperatureCache.relativeTemperature(hct)
                    totalTempDelta = abs(temp - lastTemp) + totalTempDelta
                    var indexSatisfied = totalTempDelta >= allColors.size * tempStep
                    var indexAddend = 1
                    // One hue can be added more than once when a single jump in temperature
                    // crosses several thresholds. Each repeat compares against a threshold further
                    // out, the new size plus indexAddend.
                    while (indexSatisfied && allColors.size < 6) {
                        allColors.add(hct)
                        indexSatisfied = totalTempDelta >= (allColors.size + indexAddend) * tempStep
                        indexAddend++
                    }
                    // While no more than 360 offsets have been tried, the walk continues from this
                    // hue's temperature. After that, any empty slots are filled with the last
                    // color visited, so allColors always ends with exactly six entries.
                    if (++hueAddend <= 360) {
                        lastTemp = temp
                        continue
                    }
                    while (allColors.size < 6) {
                        allColors.add(hct)
                    }
                    break
                }
                // answers puts the source color in the middle, with neighbours from allColors
                // inserted before and appended after it.
                val answers = ArrayList<Hct>()
                answers.add(sourceColorHct)
                // With three colors wanted, ccwCount = floor(2.0 / 2.0) = 1 and cwCount = 3 - 1 =
                // 2. So one neighbour is taken on each side.
                val ccwCount = Math.floor((3 - 1.0) / 2.0).toInt()
                for (i in 1 until ccwCount + 1) {
                    // Index -1 wraps to 5, the last of six entries. That color is inserted in
                    // front of the source.
                    var index = 0 - i
                    while (index < 0) index += allColors.size
                    if (index >= allColors.size) index %= allColors.size
                    answers.add(0, allColors[index])
                }
                val cwCount = 3 - ccwCount
                // The loop runs only for i = 1 and appends allColors[1] after the source. With
                // these counts the wrap and modulo guards never change the index.
                for (i in 1 until cwCount) {
                    var index = i
                    while (index < 0) index += allColors.size
                    if (index >= allColors.size) index %= allColors.size
                    answers.add(allColors[index])
                }
                // answers is [allColors[5], source, allColors[1]]. Tertiary therefore comes from
                // allColors[1], the first color one temperature step past the start, refined
                // before use.
                val tertiaryHct = DislikeAnalyzer.fixIfDisliked(answers[2])
                // Apart from where tertiary comes from, these palettes match the Fidelity branch
                // exactly.
                SchemeVariant(
                    sourceColorHct = sourceColorHct, variant = 7, isDark = isDark, contrastLevel = contrast,
                    primaryPalette = TonalPalette.fromHueAndChroma(sourceColorHct.hue, sourceColorHct.chroma),
                    secondaryPalette = TonalPalette.fromHueAndChroma(sourceColorHct.hue, max(sourceColorHct.chroma - 32.0, sourceColorHct.chroma * 0.5)),
                    tertiaryPalette = TonalPalette.fromHueAndChroma(tertiaryHct.hue, tertiaryHct.chroma),
                    neutralPalette = TonalPalette.fromHueAndChroma(sourceColorHct.hue, sourceColorHct.chroma / 8.0),
                    neutralVariantPalette = TonalPalette.fromHueAndChroma(sourceColorHct.hue, sourceColorHct.chroma / 8.0 + 4.0),
                )
            }
            // Like TonalSpot, but primary chroma is 48 and both neutral palettes have zero chroma,
            // so they are pure grey ramps.
            PaletteStyle.Rainbow -> SchemeVariant(
                sourceColorHct = sourceColorHct, variant = 8, isDark = isDark, contrastLevel = contrast,
                primaryPalette = TonalPalette.fromHueAndChroma(sourceColorHct.hue, 48.0),
                secondaryPalette = TonalPalette.fromHueAndChroma(sourceColorHct.hue, 16.0),
                tertiaryPalette = TonalPalette.fromHueAndChroma(MathUtils.sanitizeDegrees(sourceColorHct.hue + 60.0), 24.0),
                neutralPalette = TonalPalette.fromHueAndChroma(sourceColorHct.hue, 0.0),
                neutralVariantPalette = TonalPalette.fromHueAndChroma(sourceColorHct.hue, 0.0),
            )
            PaletteStyle.FruitSalad -> {
                // Primary and secondary are rotated 50 degrees back, so hue 30 becomes 340, while
                // tertiary keeps the source hue.
                val hue = MathUtils.sanitizeDegrees(sourceColorHct.hue - 50.0)
                SchemeVariant(
                    sourceColorHct = sourceColorHct, variant = 9, isDark = isDark, contrastLevel = contrast,
                    primaryPalette = TonalPalette.fromHueAndChroma(hue, 48.0),
                    secondaryPalette = TonalPalette.fromHueAndChroma(hue, 36.0),
                    tertiaryPalette = TonalPalette.fromHueAndChroma(sourceColorHct.hue, 36.0),
                    neutralPalette = TonalPalette.fromHueAndChroma(sourceColorHct.hue, 10.0),
                    neutralVariantPalette = TonalPalette.fromHueAndChroma(sourceColorHct.hue, 16.0),
                )
            }
            // Every palette stays on the seed hue with chroma of at most 16, giving a scheme with
            // little color.
            PaletteStyle.Neutral -> SchemeVariant(
                sourceColorHct = sourceColorHct, variant = 2, isDark = isDark, contrastLevel = contrast,
                primaryPalette = TonalPalette.fromHueAndChroma(sourceColorHct.hue, 12.0),
                secondaryPalette = TonalPalette.fromHueAndChroma(sourceColorHct.hue, 8.0),
                tertiaryPalette = TonalPalette.fromHueAndChroma(sourceColorHct.hue, 16.0),
                neutralPalette = TonalPalette.fromHueAndChroma(sourceColorHct.hue, 2.0),
                neutralVariantPalette = TonalPalette.fromHueAndChroma(sourceColorHct.hue, 2.0),
            )
            // All five palettes have zero chroma, so the seed's hue has no visible effect and only
            // tones differ between roles.
            PaletteStyle.Monochrome -> SchemeVariant(
                sourceColorHct = sourceColorHct, variant = 1, isDark = isDark, contrastLevel = contrast,
                primaryPalette = TonalPalette.fromHueAndChroma(sourceColorHct.hue, 0.0),
                secondaryPalette = TonalPalette.fromHueAndChroma(sourceColorHct.hue, 0.0),
                tertiaryPalette = TonalPalette.fromHueAndChroma(sourceColorHct.hue, 0.0),
                neutralPalette = TonalPalette.fromHueAndChroma(sourceColorHct.hue, 0.0),
                neutralVariantPalette = TonalPalette.fromHueAndChroma(sourceColorHct.hue, 0.0),
            )
        }
    }

    /** Resolves a dynamic color against a scheme, caching the result on the color (at most a few schemes). */
    private fun schemeColor(s: DynamicScheme, dc: DynamicColor): Color {
        // The cache lives on the DynamicColor object itself and is keyed by the scheme, so a hit
        // needs the same color object resolved again against a matching scheme key.
        val cache = dc.cache
        val hct = cache[s] ?: run {
            // On a miss, the tone comes from the color's own tone logic for this scheme. Hue and
            // chroma come from the palette its toneFunction returns, and Hct.from combines the
            // three.
            val tone = dc.tone(s)
            val palette = dc.toneFunction.apply(s)
            Hct.from(palette.hue, palette.chroma, tone).also {
                // When the cache already holds more than four schemes it is emptied before the
                // insert, so it never holds more than five entries.
                if (cache.size > 4) cache.clear()
                cache[s] = it
            }
        }
        // The result is returned as a Color through Color(Int), the type every ColorScheme
        // field receives in scheme.
        return Color(hct.toInt())
    }

    /**
     * A tone of one palette of the dark scheme for [sourceArgb]:
     * role 0 primary, 1 tertiary, 2 secondary, anything else neutral.
     */
    fun tone(sourceArgb: Int, role: Int, tone: Int, style: PaletteStyle = PaletteStyle.Vibrant): Int {
        // A new dark scheme at zero contrast is built on every call. The default style here is
        // Vibrant, while brandFrom defaults to TonalSpot.
        val s = dynamicScheme(sourceArgb, isDark = true, style = style, contrast = 0.0)
        val p = when (role) {
            0 -> s.primaryPalette
            1 -> s.tertiaryPalette
            2 -> s.secondaryPalette
            else -> s.neutralPalette
        }
        // Returns the raw ARGB Int from the palette, unlike brandFrom, which wraps its tones
        // through Color(Int).
        return p.tone(tone)
    }

    /**
     * Black counts as dark, so the dark scheme applies; resolve replaces that scheme with its
     * black version. System mode reads the night bits of the given Context's current
     * configuration, so the answer follows that Context.
     */
    fun isDark(ctx: Context, mode: ThemeMode): Boolean = when (mode) {
        ThemeMode.Light -> false
        ThemeMode.Dark, ThemeMode.Black -> true
        ThemeMode.System -> (ctx.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Chooses the color source, builds a light and a dark scheme plus the seed that feeds
     * brandFrom, then applies black mode. The Context supplies both the platform colors and the
     * system accent.
     */
    fun resolve(ctx: Context, cfg: ThemeConfig): ResolvedTheme {
        val black = cfg.mode == ThemeMode.Black
        val contrast = cfg.contrast.toDouble()

        // The branches are checked in order. System colors are used only when the source is System
        // and the API has them; otherwise Seed is checked, then DEFAULT_SEED. A System source
        // below API 31 therefore falls to the default seed, not to cfg.seed.
        val (light, darkScheme, seedHint) = when {
            cfg.source == ColorSource.System && systemColorsAvailable -> {
                // systemSeed returns null only when systemColorsAvailable is false, and this
                // branch has already ruled that out.
                val seedInt = systemSeed(ctx)!!
                // Default style at standard contrast uses the platform's own colors
                if (cfg.style == PaletteStyle.TonalSpot && cfg.contrast == 0f) {
                    // Platform colors are copied only for TonalSpot at exactly zero contrast. From
                    // API 34 each role has its own platform color resource; on 31 to 33 roles come
                    // from SystemColorsProvider.colorSet instead.
                    val sdk = Build.VERSION.SDK_INT
                    // A local helper so every role read goes through Context.getColor with the
                    // same Context.
                    fun system(resId: Int) = Color(ctx.getColor(resId))
                    val lightColors = if (sdk >= 34) {
                        lightColorScheme(
                            primary = system(android.R.color.system_primary_light),
                            onPrimary = system(android.R.color.system_on_primary_light),
                            primaryContainer = system(android.R.color.system_primary_container_light),
                            onPrimaryContainer = system(android.R.color.system_on_primary_container_light),
                            inversePrimary = system(android.R.color.system_primary_dark),
                            secondary = system(android.R.color.system_secondary_light),
                            onSecondary = system(android.R.color.system_on_secondary_light),
                            secondaryContainer = system(android.R.color.system_secondary_container_light),
                            onSecondaryContainer = system(android.R.color.system_on_secondary_container_light),
                            tertiary = system(android.R.color.system_tertiary_light),
                            onTertiary = system(android.R.color.system_on_tertiary_light),
                            tertiaryContainer = system(android.R.color.system_tertiary_container_light),
                            onTertiaryContainer = system(android.R.color.system_on_tertiary_container_light),
                            background = system(android.R.color.system_background_light),
                            onBackground = system(android.R.color.system_on_background_light),
                            surface = system(android.R.color.system_surface_light),
                            onSurface = system(android.R.color.system_on_surface_light),
                            surfaceVariant = system(android.R.color.system_surface_variant_light),
                            onSurfaceVariant = system(android.R.color.system_on_surface_variant_light),
                            surfaceTint = system(android.R.color.system_primary_light),
                            inverseSurface = system(android.R.color.system_surface_dark),
                            inverseOnSurface = system(android.R.color.system_on_surface_dark),
                            outline = system(android.R.color.system_outline_light),
                            outlineVariant = system(android.R.color.system_outline_variant_light),
                            surfaceBright = system(android.R.color.system_surface_bright_light),
                            surfaceContainer = system(android.R.color.system_surface_container_light),
                            surfaceContainerHigh = system(android.R.color.system_surface_container_high_light),
                            surfaceContainerHighest = system(android.R.color.system_surface_container_highest_light),
                            surfaceContainerLow = system(android.R.color.system_surface_container_low_light),
                            surfaceContainerLowest = system(android.R.color.system_surface_container_lowest_light),
                            surfaceDim = system(android.R.color.system_surface_dim_light)
                        )
                    } else {
                        // The light scheme built before API 34 reuses some entries for several
                        // roles. For example, lightSurface fills background, surface and
                        // surfaceBright, and surfaceContainerHighest takes lightSurfaceVariant.
                        val palette = SystemColorsProvider.colorSet(ctx)
                        lightColorScheme(
                            primary = palette.lightPrimary,
                            onPrimary = palette.lightOnPrimary,
                            primaryContainer = palette.lightPrimaryContainer,
                            onPrimaryContainer = palette.lightOnPrimaryContainer,
                            inversePrimary = palette.darkPrimary,
                            secondary = palette.lightSecondary,
                            onSecondary = palette.lightOnSecondary,
                            secondaryContainer = palette.lightSecondaryContainer,
                            onSecondaryContainer = palette.lightOnSecondaryContainer,
                            tertiary = palette.lightTertiary,
                            onTertiary = palette.lightOnTertiary,
                            tertiaryContainer = palette.lightTertiaryContainer,
                            onTertiaryContainer = palette.lightOnTertiaryContainer,
                            background = palette.lightSurface,
                            onBackground = palette.lightOnSurface,
                            surface = palette.lightSurface,
                            onSurface = palette.lightOnSurface,
                            surfaceVariant = palette.lightSurfaceVariant,
                            onSurfaceVariant = palette.lightOnSurfaceVariant,
                            surfaceTint = palette.lightPrimary,
                            inverseSurface = palette.lightInverseSurface,
                            inverseOnSurface = palette.lightInverseOnSurface,
                            outline = palette.lightOutline,
                            outlineVariant = palette.lightOutlineVariant,
                            scrim = palette.scrim,
                            surfaceBright = palette.lightSurface,
                            surfaceContainer = palette.lightSurfaceContainer,
                            surfaceContainerHigh = palette.lightSurfaceContainerHigh,
                            surfaceContainerHighest = palette.lightSurfaceVariant,
                            surfaceContainerLow = palette.lightSurfaceContainerLow,
                            surfaceContainerLowest = palette.lightSurfaceContainerLowest,
                            surfaceDim = palette.lightSurfaceDim
                        )
                    }
                    // The dark scheme is chosen by the same API check and built separately from
                    // the light one.
                    val darkColors = if (sdk >= 34) {
                        darkColorScheme(
                            primary = system(android.R.color.system_primary_dark),
                            onPrimary = system(android.R.color.system_on_primary_dark),
                            primaryContainer = system(android.R.color.system_primary_container_dark),
                            onPrimaryContainer = system(android.R.color.system_on_primary_container_dark),
                            inversePrimary = system(android.R.color.system_primary_light),
                            secondary = system(android.R.color.system_secondary_dark),
                            onSecondary = system(android.R.color.system_on_secondary_dark),
                            secondaryContainer = system(android.R.color.system_secondary_container_dark),
                            onSecondaryContainer = system(android.R.color.system_on_secondary_container_dark),
                            tertiary = system(android.R.color.system_tertiary_dark),
                            onTertiary = system(android.R.color.system_on_tertiary_dark),
                            tertiaryContainer = system(android.R.color.system_tertiary_container_dark),
                            onTertiaryContainer = system(android.R.color.system_on_tertiary_container_dark),
                            background = system(android.R.color.system_background_dark),
                            onBackground = system(android.R.color.system_on_background_dark),
                            surface = system(android.R.color.system_surface_dark),
                            onSurface = system(android.R.color.system_on_surface_dark),
                            surfaceVariant = system(android.R.color.system_surface_variant_dark),
                            onSurfaceVariant = system(android.R.color.system_on_surface_variant_dark),
                            surfaceTint = system(android.R.color.system_primary_dark),
                            inverseSurface = system(android.R.color.system_surface_light),
                            inverseOnSurface = system(android.R.color.system_on_surface_light),
                            outline = system(android.R.color.system_outline_dark),
                            outlineVariant = system(android.R.color.system_outline_variant_dark),
                            surfaceBright = system(android.R.color.system_surface_bright_dark),
                            surfaceContainer = system(android.R.color.system_surface_container_dark),
                            surfaceContainerHigh = system(android.R.color.system_surface_container_high_dark),
                            surfaceContainerHighest = system(android.R.color.system_surface_container_highest_dark),
                            surfaceContainerLow = system(android.R.color.system_surface_container_low_dark),
                            surfaceContainerLowest = system(android.R.color.system_surface_container_lowest_dark),
                            surfaceDim = system(android.R.color.system_surface_dim_dark)
                        )
                    } else {
                        // The color set is read again here. Several dark roles are filled from
                        // light-named entries, for example onSurface from lightSurfaceVariant and
                        // surfaceContainerLow from lightOnSurface.
                        val palette = SystemColorsProvider.colorSet(ctx)
                        darkColorScheme(
                            primary = palette.darkPrimary,
                            onPrimary = palette.darkOnPrimary,
                            primaryContainer = palette.darkPrimaryContainer,
                            onPrimaryContainer = palette.lightPrimaryContainer,
                            inversePrimary = palette.lightPrimary,
                            secondary = palette.darkSecondary,
                            onSecondary = palette.darkOnSecondary,
                            secondaryContainer = palette.darkSecondaryContainer,
                            onSecondaryContainer = palette.lightSecondaryContainer,
                            tertiary = palette.darkTertiary,
                            onTertiary = palette.darkOnTertiary,
                            tertiaryContainer = palette.darkTertiaryContainer,
                            onTertiaryContainer = palette.lightTertiaryContainer,
                            background = palette.darkSurface,
                            onBackground = palette.lightSurfaceVariant,
                            surface = palette.darkSurface,
                            onSurface = palette.lightSurfaceVariant,
                            surfaceVariant = palette.lightOnSurfaceVariant,
                            onSurfaceVariant = palette.lightOutlineVariant,
                            surfaceTint = palette.darkPrimary,
                            inverseSurface = palette.lightSurfaceVariant,
                            inverseOnSurface = palette.lightInverseSurface,
                            outline = palette.darkOutline,
                            outlineVariant = palette.lightOnSurfaceVariant,
                            scrim = palette.scrim,
                            surfaceBright = palette.darkSurfaceBright,
                            surfaceContainer = palette.darkSurfaceContainer,
                            surfaceContainerHigh = palette.darkSurfaceContainerHigh,
                            surfaceContainerHighest = palette.darkSurfaceContainerHighest,
                            surfaceContainerLow = palette.lightOnSurface,
                            surfaceContainerLowest = palette.darkSurfaceContainerLowest,
                            surfaceDim = palette.darkSurface
                        )
                    }
                    // The platform accent is still returned as the seed hint, so brand colors
                    // follow it even when the schemes come straight from resources.
                    Triple(lightColors, darkColors, seedInt)
                } else {
                    // Any other style or nonzero contrast regenerates both modes from the platform
                    // accent, using the same style and contrast.
                    Triple(
                        scheme(seedInt, isDark = false, style = cfg.style, contrast = contrast),
                        scheme(seedInt, isDark = true, style = cfg.style, contrast = contrast),
                        seedInt,
                    )
                }
            }
            cfg.source == ColorSource.Seed -> {
                Triple(
                    scheme(cfg.seed, isDark = false, style = cfg.style, contrast = contrast),
                    scheme(cfg.seed, isDark = true, style = cfg.style, contrast = contrast),
                    cfg.seed,
                )
            }
            else -> {
                // Reached for ColorSource values other than System and Seed, and for System below
                // API 31.
                Triple(
                    scheme(DEFAULT_SEED, isDark = false, style = cfg.style, contrast = contrast),
                    scheme(DEFAULT_SEED, isDark = true, style = cfg.style, contrast = contrast),
                    DEFAULT_SEED,
                )
            }
        }
        // Brand colors always come from the chosen seed and cfg.style, whichever branch built the
        // schemes.
        val brand = brandFrom(seedHint, cfg.style)
        // Only the dark scheme is blackened; the light scheme is returned as built.
        val finalDark = if (black) darkScheme.toBlack() else darkScheme
        return ResolvedTheme(light, finalDark, brand, black)
    }

    /** Builds a full color scheme by resolving every role of the dynamic scheme for [seed]. */
    fun scheme(seed: Int, isDark: Boolean, style: PaletteStyle, contrast: Double): ColorScheme {
        // Every role is resolved against this one DynamicScheme, so a change of style or contrast
        // moves all roles together.
        val s = dynamicScheme(seed, isDark, style, contrast)
        // p supplies the built-in role colors and is passed into the linked, scheme and color
        // functions of the roles built inline below.
        val p = DynamicColors(0)
        // The default scheme for the mode is built but not used; every role is set below
        if (isDark) darkColorScheme() else lightColorScheme()
        // Some roles come straight from DynamicColors or p. The rest are DynamicColor objects
        // built here from a name, function objects, a boolean, an optional linked function and an
        // optional ContrastCurve of four ratios. Every role built with true passes no curve.
        return ColorScheme(
            primary = schemeColor(s, p.primary()),
            onPrimary = schemeColor(s, DynamicColor("on_primary", SchemeFunction(20), SchemeFunction(21), false, LinkedFunction(3, p), ContrastCurve(4.5, 7.0, 11.0, 21.0), null)),
            primaryContainer = schemeColor(s, p.primaryContainer()),
            onPrimaryContainer = schemeColor(s, DynamicColor("on_primary_container", SchemeFunction(27), LinkedFunction(5, p), false, LinkedFunction(6, p), ContrastCurve(4.5, 7.0, 11.0, 21.0), null)),
            inversePrimary = schemeColor(s, DynamicColor("inverse_primary", SchemeFunction(22), SchemeFunction(23), false, SchemeFunction(p, 24), ContrastCurve(3.0, 4.5, 7.0, 11.0), null)),
            secondary = schemeColor(s, p.secondary()),
            onSecondary = schemeColor(s, DynamicColor("on_secondary", RoleFunction(5), RoleFunction(6), false, LinkedFunction(9, p), ContrastCurve(4.5, 7.0, 11.0, 21.0), null)),
            secondaryContainer = schemeColor(s, p.secondaryContainer()),
            onSecondaryContainer = schemeColor(s, DynamicColor("on_secondary_container", RoleFunction(20), LinkedFunction(13, p), false, LinkedFunction(14, p), ContrastCurve(4.5, 7.0, 11.0, 21.0), null)),
            tertiary = schemeColor(s, p.tertiary()),
            onTertiary = schemeColor(s, DynamicColor("on_tertiary", SchemeFunction(19), SchemeFunction(28), false, LinkedFunction(8, p), ContrastCurve(4.5, 7.0, 11.0, 21.0), null)),
            tertiaryContainer = schemeColor(s, p.tertiaryContainer()),
            onTertiaryContainer = schemeColor(s, DynamicColor("on_tertiary_container", RoleFunction(19), LinkedFunction(11, p), false, LinkedFunction(12, p), ContrastCurve(4.5, 7.0, 11.0, 21.0), null)),
            background = schemeColor(s, DynamicColor("background", SchemeFunction(7), SchemeFunction(9), true, null, null, null)),
            onBackground = schemeColor(s, DynamicColor("on_background", SchemeFunction(12), SchemeFunction(13), false, SchemeFunction(p, 14), ContrastCurve(3.0, 3.0, 4.5, 7.0), null)),
            surface = schemeColor(s, DynamicColor("surface", SchemeFunction(0), SchemeFunction(8), true, null, null, null)),
            onSurface = schemeColor(s, DynamicColor("on_surface", RoleFunction(14), RoleFunction(21), false, ColorFunction(p), ContrastCurve(4.5, 7.0, 11.0, 21.0), null)),
            surfaceVariant = schemeColor(s, DynamicColor("surface_variant", SchemeFunction(29), RoleFunction(0), true, null, null, null)),
            onSurfaceVariant = schemeColor(s, DynamicColor("on_surface_variant", RoleFunction(26), RoleFunction(27), false, ColorFunction(p), ContrastCurve(3.0, 4.5, 7.0, 11.0), null)),
            surfaceTint = schemeColor(s, DynamicColor("surface_tint", RoleFunction(13), RoleFunction(15), true, null, null, null)),
            inverseSurface = schemeColor(s, DynamicColors.inverseSurface()),
            inverseOnSurface = schemeColor(s, DynamicColor("inverse_on_surface", RoleFunction(16), RoleFunction(17), false, RoleFunction(p), ContrastCurve(4.5, 7.0, 11.0, 21.0), null)),
            error = schemeColor(s, p.error()),
            onError = schemeColor(s, DynamicColor("on_error", SchemeFunction(25), SchemeFunction(26), false, LinkedFunction(4, p), ContrastCurve(4.5, 7.0, 11.0, 21.0), null)),
            errorContainer = schemeColor(s, p.errorContainer()),
            onErrorContainer = schemeColor(s, DynamicColor("on_error_container", ColorFunction(0), ColorFunction(2), false, LinkedFunction(16, p), ContrastCurve(4.5, 7.0, 11.0, 21.0), null)),
            outline = schemeColor(s, DynamicColor("outline", RoleFunction(11), RoleFunction(12), false, ColorFunction(p), ContrastCurve(1.5, 3.0, 4.5, 7.0), null)),
            outlineVariant = schemeColor(s, DynamicColor("outline_variant", SchemeFunction(15), SchemeFunction(16), false, ColorFunction(p), ContrastCurve(1.0, 1.0, 3.0, 7.0), null)),
            scrim = schemeColor(s, DynamicColor("scrim", ColorFunction(7), ColorFunction(8), false, null, null, null)),
            surfaceBright = schemeColor(s, DynamicColor("surface_bright", SchemeFunction(17), SchemeFunction(18), true, null, null, null)),
            surfaceDim = schemeColor(s, DynamicColor("surface_dim", ColorFunction(9), ColorFunction(12), true, null, null, null)),
            surfaceContainer = schemeColor(s, DynamicColor("surface_container", RoleFunction(24), RoleFunction(25), true, null, null, null)),
            surfaceContainerHigh = schemeColor(s, DynamicColor("surface_container_high", SchemeFunction(10), SchemeFunction(11), true, null, null, null)),
            surfaceContainerHighest = schemeColor(s, DynamicColor("surface_container_highest", RoleFunction(1), RoleFunction(2), true, null, null, null)),
            surfaceContainerLow = schemeColor(s, DynamicColor("surface_container_low", SchemeFunction(1), SchemeFunction(2), true, null, null, null)),
            surfaceContainerLowest = schemeColor(s, DynamicColor("surface_container_lowest", RoleFunction(9), RoleFunction(10), true, null, null, null))
        )
    }

    /** Pure black background, surface and dim surface, with near-black surface containers. */
    fun ColorScheme.toBlack(): ColorScheme {
        // The dark scheme is copied with only surface-family roles replaced. Primary, text,
        // outline and error roles keep their generated values.
        val black = Color.Black
        // The replacements rise in lightness from pure black at Lowest, through Low and the base
        // container, to High and Highest.
        val containerLow = Color(0xFF0B0B0F)
        return copy(
            background = black,
            surface = black,
            surfaceDim = black,
            surfaceContainer = Color(0xFF111116),
            surfaceContainerHigh = Color(0xFF18181E),
            surfaceContainerHighest = Color(0xFF202027),
            surfaceContainerLow = containerLow,
            surfaceContainerLowest = black,
        )
    }

    /**
     * Returns the HCT hue in degrees, narrowed to Float.
     */
    fun hueOf(argb: Int): Float {
        val hct = Hct.fromInt(argb)
        return hct.hue.toFloat()
    }

    /**
     * Chroma comes from its own HCT conversion, so calling hueOf and chromaOf on one color
     * converts it twice.
     */
    fun chromaOf(argb: Int): Float {
        val hct = Hct.fromInt(argb)
        return hct.chroma.toFloat()
    }

    /** System accent colors exist from API 31 on. */
    val systemColorsAvailable: Boolean get() = Build.VERSION.SDK_INT >= 31

    /** Seed color with the given hue and chroma at tone 50. */
    fun seedFrom(hue: Float, chroma: Float): Int =
        Hct.from(hue.toDouble(), chroma.toDouble(), 50.0).toInt()

    /**
     * Returns null below API 31; otherwise returns the platform's system_accent1_500 color read
     * through the given Context.
     */
    fun systemSeed(ctx: Context): Int? {
        if (!systemColorsAvailable) return null
        return ctx.getColor(android.R.color.system_accent1_500)
    }
}

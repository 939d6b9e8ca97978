/*
 * The built-in looks and the lookups over them. builtIn[0] is the identity look "none"; the other
 * ids are the ones LookSettings.favourites names by default and the "filter" extra and the
 * widgets carry. all adds the user's custom looks after the built-ins, then the imported LUTs as
 * looks; find falls back to "none" for an id that no longer exists (a deleted custom look or LUT).
 */
package com.solnetia.camera.data

/** Built-in looks, plus the lookups every screen uses to resolve a look id. */
object Filters {

    val builtIn: List<FilterSpec> = listOf(
        FilterSpec("none", "None", "Basic"),
        FilterSpec("film_gold", "Gold", "Film", warmth = 0.35f, contrast = 0.1f, saturation = 0.1f,
            highlights = -0.1f, fade = 0.08f, grain = 0.15f),
        FilterSpec("bw_classic", "Classic B&W", "Black & white", mono = 1f, contrast = 0.25f, grain = 0.2f),
        FilterSpec("cine_teal", "Teal & orange", "Cinematic", split = 0.6f, contrast = 0.15f,
            saturation = -0.05f, vignette = 0.2f),
        FilterSpec("vintage_70s", "70s", "Vintage", sepia = 0.25f, fade = 0.3f, warmth = 0.25f,
            saturation = -0.2f, vignette = 0.3f, leak = 0.2f),
        FilterSpec("warm", "Warm", "Colour", warmth = 0.4f, saturation = 0.05f),
    )

    /** Built-ins first, then the user's custom looks in their stored order, then each imported LUT as a look. */
    fun all(look: LookSettings): List<FilterSpec> =
        builtIn + look.custom + look.luts.map { FilterSpec("lut_${it.id}", it.name, "LUT", lut = it.id) }

    fun find(look: LookSettings, id: String): FilterSpec = all(look).firstOrNull { it.id == id } ?: builtIn[0]

    /**
     * True when drawing [spec] at [strength] leaves the image as it is: no effect (effects are
     * drawn whatever the strength), and either a zero strength or a grade with every value at
     * zero and no LUT.
     */
    fun isIdentity(spec: FilterSpec, strength: Float): Boolean = spec.effect == Fx.NONE && (strength == 0f ||
        spec.lut == null && listOf(
            spec.exposure, spec.contrast, spec.saturation, spec.vibrance, spec.warmth, spec.tint,
            spec.highlights, spec.shadows, spec.fade, spec.hue, spec.grain, spec.vignette, spec.sharpen,
            spec.mono, spec.sepia, spec.split, spec.leak,
        ).all { it == 0f })
}

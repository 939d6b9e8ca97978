// Stand-in for the colour library's tonal palette: the served
// com.materialkolor.palettes.TonalPalette itself (fromHueAndChroma, tone, hue, chroma).
package dynamiccolor

typealias TonalPalette = com.materialkolor.palettes.TonalPalette

/** A palette of exactly this hue and chroma; its tones depend on nothing else. */
fun TonalPalette(hue: Double, chroma: Double): TonalPalette = TonalPalette.fromHueAndChroma(hue, chroma)

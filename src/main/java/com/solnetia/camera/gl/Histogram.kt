package com.solnetia.camera.gl

/** Luma and per-channel RGB histograms with high and low clipping values. */
class Histogram(
    val luma: FloatArray,
    val r: FloatArray,
    val g: FloatArray,
    val b: FloatArray,
    val clipHigh: Float,
    val clipLow: Float,
)

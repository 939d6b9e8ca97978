/*
 * Grid choices, serialized by constant name, whose labels can differ from their names, so None
 * shows as Off.
 */
package com.solnetia.camera.data

import kotlinx.serialization.Serializable

@Serializable
enum class GridType(val label: String) { None("Off"), Thirds("Thirds"), Quarters("4 × 4"), Golden("Golden"), Square("Square"), Crosshair("Cross"), Diagonal("Diagonal") }

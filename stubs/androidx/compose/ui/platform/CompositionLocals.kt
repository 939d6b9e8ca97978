// Stand-in for androidx.compose.ui.platform's composition locals that the host provides
// (LocalContext, LocalView, LocalConfiguration, LocalDensity, LocalLifecycleOwner,
// LocalLayoutDirection).
package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.LifecycleOwner

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }
val LocalView = staticCompositionLocalOf<View> { error("CompositionLocal LocalView not present") }
val LocalConfiguration = compositionLocalOf<Configuration> { error("CompositionLocal LocalConfiguration not present") }
val LocalDensity = staticCompositionLocalOf<Density> { error("CompositionLocal LocalDensity not present") }
val LocalLifecycleOwner = staticCompositionLocalOf<LifecycleOwner> { error("CompositionLocal LocalLifecycleOwner not present") }
val LocalLayoutDirection = staticCompositionLocalOf { LayoutDirection.Ltr }

/** The window's size in pixels, for the composition running now (its LocalContext's display). */
fun windowSizePx(): IntSize {
    val dm = androidx.compose.runtime.Composition.composer().consume(LocalContext).resources.displayMetrics
    return IntSize(dm.widthPixels, dm.heightPixels)
}

// Stand-in for androidx.compose.animation's animateColorAsState: the colour animates by its
// components (androidx.compose.animation.core.animateValueAsState).
package androidx.compose.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.ColorToVector
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

private val colorDefaultSpring = spring<Color>()

/**
 * Animates the raw RGBA components; the library animates colours in the Oklab space.
 */
@Composable
fun animateColorAsState(
    targetValue: Color,
    animationSpec: AnimationSpec<Color> = colorDefaultSpring,
    label: String = "ColorAnimation",
    finishedListener: ((Color) -> Unit)? = null,
): State<Color> = animateValueAsState(targetValue, ColorToVector, animationSpec, null, label, finishedListener)

// Stand-in for androidx.compose.animation.AnimatedVisibilityScope under its obfuscated name: the
// receiver compiled content classes take; the scope AnimatedVisibility gives implements both names.
package o0

import androidx.compose.animation.AnimatedVisibilityScope

interface s_2 : AnimatedVisibilityScope

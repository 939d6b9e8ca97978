// Stand-in for androidx.compose.animation.AnimatedContentTransitionScope under its obfuscated
// name, which compiled code casts to without type arguments; the androidx interface extends it.
package o0

interface k_2

// Stand-in for the UI toolkit's Material colour scheme as ThemeEngine builds it: the Compose
// stand-in's material3 ColorScheme, one Color per Material role.
package material

typealias ColorScheme = androidx.compose.material3.ColorScheme

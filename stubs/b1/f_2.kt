// Stand-in for the obfuscated name of androidx.compose.ui.Alignment.Vertical.
package b1

typealias f_2 = androidx.compose.ui.Alignment.Vertical

// Stand-in for the obfuscated name of androidx.compose.ui.graphics.layer.GraphicsLayer, as the
// Java holders type it: every GraphicsLayer is a b_2.
package l1

interface b_2

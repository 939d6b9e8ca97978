// Stand-in for androidx.compose.foundation's Canvas and Image: a Canvas node keeps its draw block
// (the host's draw() runs it); an Image node shows its content description and bitmap size.
package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.emitLeaf

@Composable
fun Canvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) = emitLeaf("Canvas", modifier) { this.onDraw = onDraw }

@Composable
fun Canvas(modifier: Modifier, contentDescription: String, onDraw: DrawScope.() -> Unit) =
    emitLeaf("Canvas", modifier) { this.onDraw = onDraw; this.contentDescription = contentDescription }

/**
 * Alignment, content scale, alpha and colour filter are ignored; only the description and bitmap
 * size are recorded, and nothing is painted.
 */
@Composable
fun Image(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier = Modifier, alignment: Alignment = Alignment.Center,
          contentScale: ContentScale = ContentScale.Fit, alpha: Float = 1f, colorFilter: ColorFilter? = null) =
    emitLeaf("Image", modifier) { this.contentDescription = contentDescription; extras["size"] = "${bitmap.width}x${bitmap.height}" }

@Composable
fun Image(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, alignment: Alignment = Alignment.Center,
          contentScale: ContentScale = ContentScale.Fit, alpha: Float = 1f, colorFilter: ColorFilter? = null) =
    emitLeaf("Image", modifier) { this.contentDescription = contentDescription; extras["vector"] = imageVector.name }

// Stand-in for androidx.compose.ui.platform.testTag: the tag is recorded on the node.
package androidx.compose.ui.platform

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.record

fun Modifier.testTag(tag: String): Modifier = record("testTag($tag)") { it.testTag = tag }

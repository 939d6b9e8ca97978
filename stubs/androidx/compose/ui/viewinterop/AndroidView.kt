// Stand-in for androidx.compose.ui.viewinterop.AndroidView: the real View is made once by
// [factory] (kept while in the composition), added to the host's ComposeView, updated on every
// pass, and recorded on an AndroidView node.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitLeaf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

private class ViewHolder(val view: View, val host: View?) : RememberObserver {
    override fun onRemembered() {
        if (view.parent == null) (host as? ViewGroup)?.addView(view)
    }
    override fun onForgotten() { (view.parent as? ViewGroup)?.removeView(view) }
    override fun onAbandoned() {}
}

@Composable
fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) {
    val context = LocalContext.current
    val host = runCatching { LocalView.current }.getOrNull()
    @Suppress("UNCHECKED_CAST")
    val view = remember { ViewHolder(factory(context), host) }.view as T
    update(view)
    emitLeaf("AndroidView", modifier) { this.view = view; extras["view"] = view.javaClass.simpleName }
}

// Stand-in for androidx.compose.ui.platform.ComposeView: the Android view that holds a
// composition (its ComposeHost). Views of AndroidView nodes are added to it as children.
package androidx.compose.ui.platform

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ComposeView(context: Context) : FrameLayout(context) {
    var host: ComposeHost? = null; private set

    /** Composes [content] here now (a later call replaces the content). */
    fun setContent(content: @Composable () -> Unit) {
        host?.dispose()
        val h = ComposeHost(context, this, content)
        host = h
        (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, e ->
            if (e == Lifecycle.Event.ON_DESTROY) h.dispose()
        })
        h.composition.compose()
    }

    fun disposeComposition() { host?.dispose(); host = null }
}

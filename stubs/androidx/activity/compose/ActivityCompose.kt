// Stand-in for androidx.activity.compose: setContent (the activity's content is a ComposeView
// running the composition), BackHandler (a callback on the activity's OnBackPressedDispatcher while
// in the composition) and rememberLauncherForActivityResult (a registration with the activity's
// ActivityResultRegistry while in the composition).
package androidx.activity.compose

import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext

/** Composes [content] as this activity's content (replacing the content of an earlier call). */
fun ComponentActivity.setContent(parent: CompositionContext? = null, content: @Composable () -> Unit) {
    // The parent argument is ignored here, unlike the library, which sets it as the ComposeView's
    // parent composition context; the view-tree lifecycle, view-model and saved-state owners are
    // not set either.
    val existing = window.decorView.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ComposeView
    if (existing != null) { existing.setContent(content); return }
    val view = ComposeView(this)
    setContentView(view)
    view.setContent(content)
}

internal fun Context.componentActivity(): ComponentActivity {
    var c: Context? = this
    while (c != null) {
        if (c is ComponentActivity) return c
        c = (c as? ContextWrapper)?.baseContext
    }
    error("No ComponentActivity in LocalContext")
}

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val callback = remember {
        object : OnBackPressedCallback(enabled) {
            var action = onBack
            override fun handleOnBackPressed() = action()
        }
    }
    callback.action = onBack
    SideEffect { callback.isEnabled = enabled }
    val activity = LocalContext.current.componentActivity()
    DisposableEffect(activity) {
        activity.onBackPressedDispatcher.addCallback(activity, callback)
        onDispose { callback.remove() }
    }
}

class ManagedActivityResultLauncher<I, O> internal constructor(
    private val holder: LauncherHolder<I>,
    private val currentContract: () -> ActivityResultContract<I, O>,
) : ActivityResultLauncher<I>() {
    override val contract: ActivityResultContract<I, O> get() = currentContract()
    override fun launch(input: I) = holder.launcher?.launch(input) ?: error("Launcher has not been initialized")
    override fun unregister() = error("Registration is managed by the composition")
}

internal class LauncherHolder<I> { var launcher: ActivityResultLauncher<I>? = null }

@Composable
fun <I, O> rememberLauncherForActivityResult(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit): ManagedActivityResultLauncher<I, O> {
    val current = remember { arrayOf<Any?>(contract, onResult) }
    current[0] = contract; current[1] = onResult
    val registry = LocalContext.current.componentActivity().activityResultRegistry
    // This key comes from remember, unlike the library's rememberSaveable, so a recreated activity
    // registers under a new key and a result still pending for the old key is not delivered.
    val key = remember { java.util.UUID.randomUUID().toString() }
    val holder = remember { LauncherHolder<I>() }
    @Suppress("UNCHECKED_CAST")
    DisposableEffect(registry, key) {
        holder.launcher = registry.register(key, contract) { (current[1] as (O) -> Unit)(it) }
        onDispose { holder.launcher?.unregister(); holder.launcher = null }
    }
    @Suppress("UNCHECKED_CAST")
    return remember { ManagedActivityResultLauncher(holder) { current[0] as ActivityResultContract<I, O> } }
}

// Stand-in for androidx.activity.ComponentActivity: an Activity (Robolectric's real one under
// tests) that is a LifecycleOwner (its registry follows the activity's own lifecycle callbacks),
// has an OnBackPressedDispatcher and an ActivityResultRegistry. Permission requests go through
// Activity.requestPermissions / onRequestPermissionsResult, other launches through
// startActivityForResult / startIntentSenderForResult / onActivityResult.
package androidx.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * Unlike the library class, this one is not a ViewModelStoreOwner or SavedStateRegistryOwner, so
 * nothing here keeps view models or saved state across recreation.
 */
open class ComponentActivity : Activity(), LifecycleOwner, OnBackPressedDispatcherOwner, ActivityResultRegistryOwner {
    private val registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = registry

    override val onBackPressedDispatcher = OnBackPressedDispatcher { super.onBackPressed() }
    override val activityResultRegistry = ActivityResultRegistry(this)

    init {
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPostCreated(a: Activity, b: Bundle?) = registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            override fun onActivityPostStarted(a: Activity) = registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            override fun onActivityPostResumed(a: Activity) = registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            override fun onActivityPrePaused(a: Activity) = registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            override fun onActivityPreStopped(a: Activity) = registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            override fun onActivityPreDestroyed(a: Activity) = registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            override fun onActivityCreated(a: Activity, b: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
    }

    @Deprecated("Back goes through onBackPressedDispatcher")
    override fun onBackPressed() = onBackPressedDispatcher.onBackPressed()

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val data = Intent()
            .putExtra(ActivityResultRegistry.EXTRA_PERMISSIONS, permissions)
            .putExtra(ActivityResultRegistry.EXTRA_PERMISSION_GRANT_RESULTS, grantResults)
        if (!activityResultRegistry.dispatchResult(requestCode, RESULT_OK, data))
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @Deprecated("Results go through the ActivityResultRegistry")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * This registers at any lifecycle state and never unregisters on destroy, unlike the library,
     * which ties the registration to the activity's lifecycle and throws once the activity is
     * started.
     */
    fun <I, O> registerForActivityResult(
        contract: androidx.activity.result.contract.ActivityResultContract<I, O>,
        callback: androidx.activity.result.ActivityResultCallback<O>,
    ): androidx.activity.result.ActivityResultLauncher<I> =
        activityResultRegistry.register("activity_rq#" + nextLocalKey++, contract, callback)

    private var nextLocalKey = 0
}

/** Draws the content behind the system bars, which become transparent. */
fun ComponentActivity.enableEdgeToEdge() {
    // Unlike the library version, this takes no SystemBarStyle arguments and leaves the light or
    // dark appearance of the system bar icons unchanged.
    window.setDecorFitsSystemWindows(false)
    @Suppress("DEPRECATION") window.statusBarColor = Color.TRANSPARENT
    @Suppress("DEPRECATION") window.navigationBarColor = Color.TRANSPARENT
}

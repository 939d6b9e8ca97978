// Stand-in for androidx.core.view.WindowInsetsControllerCompat: hands on to the platform's
// android.view.WindowInsetsController of the window (API 30+).
package androidx.core.view

import android.view.View
import android.view.Window
import android.view.WindowInsetsController

class WindowInsetsControllerCompat(window: Window, view: View) {
    /**
     * This stub needs the API 30+ platform controller and throws when neither source gives one,
     * unlike the compat class, which also works below API 30.
     */
    private val controller: WindowInsetsController = window.insetsController ?: view.windowInsetsController!!

    fun show(types: Int) = controller.show(types)

    var systemBarsBehavior: Int
        get() = controller.systemBarsBehavior
        set(value) { controller.systemBarsBehavior = value }

    companion object {
        const val BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

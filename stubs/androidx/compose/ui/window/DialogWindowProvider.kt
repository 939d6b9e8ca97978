// Stand-in for androidx.compose.ui.window.DialogWindowProvider: a view that gives its dialog's window.
package androidx.compose.ui.window

import android.view.Window

interface DialogWindowProvider {
    val window: Window
}

// Stand-in for androidx.core.view.WindowInsetsCompat: its inset type masks are the platform's
// android.view.WindowInsets.Type masks.
package androidx.core.view

import android.view.WindowInsets

class WindowInsetsCompat private constructor() {
    object Type {
        @JvmStatic
        fun systemBars(): Int = WindowInsets.Type.systemBars()
    }
}

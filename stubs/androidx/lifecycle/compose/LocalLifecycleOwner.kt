// Stand-in for androidx.lifecycle.compose.LocalLifecycleOwner: the same local as
// androidx.compose.ui.platform.LocalLifecycleOwner, which the host provides.
package androidx.lifecycle.compose

val LocalLifecycleOwner = androidx.compose.ui.platform.LocalLifecycleOwner

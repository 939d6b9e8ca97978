// Stand-in for the obfuscated name of androidx.activity.compose.ManagedActivityResultLauncher:
// the launcher rememberLauncherForActivityResult gives is one; a is launch.
package c

interface h_2 {
    /** launch(input) */
    fun a(input: Any?)
}

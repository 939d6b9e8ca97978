// Stand-in for the obfuscated name of androidx.activity.compose.ManagedActivityResultLauncher as
// compiled-form code uses it: a(input) launches (the launcher implements it).
package c

interface h_2 {
    fun a(input: Any?)
}

// Stand-in for the obfuscated name of androidx.compose.runtime.Composer, the type compiled-form
// composables take; its one implementation is P0.r_2.
package P0

interface n_2 : androidx.compose.runtime.Composer

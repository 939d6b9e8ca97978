// Stand-in for the obfuscated name of kotlinx.coroutines.CoroutineScope: the same interface.
package J4

interface e_2 : kotlinx.coroutines.CoroutineScope

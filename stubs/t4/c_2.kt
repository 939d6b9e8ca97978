// Stand-in for the obfuscated name of kotlin.jvm.functions.Function1: the same function type (raw, as every caller names it), so
// Java classes can implement it and Kotlin can pass it wherever a function type is taken.
package t4

fun interface c_2 : Function1<Any?, Any?>
